/*
 * Typed data-binding handle for the activity_address_add layout, exposing three text inputs, two
 * rounded text views and a switch as final fields. The component-free inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads. Those inflate or bind
 * R.layout.activity_address_add through the ViewDataBinding helpers and cast the result to this
 * type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.belratro.common.widget.view.SwitchButton;
import com.prividor.carcheck.R;

public abstract class ActivityAddressAddBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final RadiusTextView rtvRegion;

    @NonNull
    public final RadiusTextView rtvSaveAddress;

    @NonNull
    public final SwitchButton sbDefault;

    /**
     * The three EditText parameters share one type, so a subclass passing them out of order would
     * still compile but leave etAddress, etName and etPhone holding the wrong inputs.
     */
    protected ActivityAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAddress,
            EditText etName,
            EditText etPhone,
            RadiusTextView rtvRegion,
            RadiusTextView rtvSaveAddress,
            SwitchButton sbDefault) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.rtvRegion = rtvRegion;
        this.rtvSaveAddress = rtvSaveAddress;
        this.sbDefault = sbDefault;
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressAddBinding bind(@NonNull View view) {
        // Attaches this binding type to a view already inflated from activity_address_add, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressAddBinding>inflateInternal(inflater, R.layout.activity_address_add, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no layout parameters from a container and is not
        // attached.
        return ViewDataBinding.<ActivityAddressAddBinding>inflateInternal(inflater, R.layout.activity_address_add, null, false, component);
    }

    @Deprecated
    public static ActivityAddressAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddressAddBinding)bind(component, view, R.layout.activity_address_add);
    }
}
