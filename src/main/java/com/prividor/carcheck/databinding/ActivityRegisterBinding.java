/*
 * Holds typed references to the registration screen's inputs and controls, plus factories that
 * build the binding either by inflating activity_register or by attaching to a tree already
 * inflated. The class is abstract; ActivityRegisterBindingImpl supplies the views.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbAgreement;
    @NonNull
    public final com.belratro.common.widget.view.CountdownView cdGetCode;
    @NonNull
    public final com.belratro.common.widget.view.RegexEditText etCode;
    @NonNull
    public final com.belratro.common.widget.view.RegexEditText etImageCode;
    @NonNull
    public final com.aries.ui.view.radius.RadiusEditText etPhone;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.EditText etTwoPwd;
    @NonNull
    public final android.widget.ImageView imageCode;
    @NonNull
    public final android.widget.LinearLayout llAgreement;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvRegister;
    @NonNull
    public final android.widget.TextView tvAgreementUse;

    /**
     * Only stores what it is given; ActivityRegisterBindingImpl passes views cast from its mapped
     * slots in this parameter order, and _localFieldCount is the count of observable fields, 0
     * there.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbAgreement
        , com.belratro.common.widget.view.CountdownView cdGetCode
        , com.belratro.common.widget.view.RegexEditText etCode
        , com.belratro.common.widget.view.RegexEditText etImageCode
        , com.aries.ui.view.radius.RadiusEditText etPhone
        , android.widget.EditText etPwd
        , android.widget.EditText etTwoPwd
        , android.widget.ImageView imageCode
        , android.widget.LinearLayout llAgreement
        , com.aries.ui.view.radius.RadiusTextView rtvRegister
        , android.widget.TextView tvAgreementUse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.cdGetCode = cdGetCode;
        this.etCode = etCode;
        this.etImageCode = etImageCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etTwoPwd = etTwoPwd;
        this.imageCode = imageCode;
        this.llAgreement = llAgreement;
        this.rtvRegister = rtvRegister;
        this.tvAgreementUse = tvAgreementUse;
    }

    /**
     * Uses the default component; root lends layout parameters and becomes the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_register through the base class, which creates the binding for that layout
     * id; the result is typed as this class.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching, so the caller places the returned root view itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * As above, with an explicit component.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_register, null, false, component);
    }

    /**
     * For a view already inflated from activity_register, using the default component.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds view under the activity_register layout id and casts the result to this type.
     */
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding)bind(component, view, com.prividor.carcheck.R.layout.activity_register);
    }

}
