/*
 * Gives typed access to seventeen views of the activity_login layout: a checkbox, a CountdownView,
 * FrameLayouts, an ImageView, LinearLayouts, RadiusEditText inputs, a RadiusTextView and several
 * TextViews. A subclass constructor receives them from the inflated tree and stores each in a
 * final field. Callers obtain instances through the static inflate and bind methods. The short
 * forms add DataBindingUtil.getDefaultComponent and delegate to the deprecated forms, and only
 * those pass the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.belratro.common.widget.view.CountdownView;
import com.prividor.carcheck.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cbAgreement;

    @NonNull
    public final CountdownView cdGetCode;

    @NonNull
    public final FrameLayout fmCodeLogin;

    @NonNull
    public final FrameLayout fmImageCodeLogin;

    @NonNull
    public final ImageView imageCode;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llLoginBody;

    /**
     * rtvAccount, rtvCode, rtvImageCode and rtvPassWord are RadiusEditText inputs, while rtvLogin
     * is a RadiusTextView, so the shared prefix does not mean a shared type.
     */
    @NonNull
    public final RadiusEditText rtvAccount;

    @NonNull
    public final RadiusEditText rtvCode;

    @NonNull
    public final RadiusEditText rtvImageCode;

    @NonNull
    public final RadiusTextView rtvLogin;

    @NonNull
    public final RadiusEditText rtvPassWord;

    @NonNull
    public final TextView tvAgreementUse;

    @NonNull
    public final TextView tvCodeLogin;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvPwdLogin;

    @NonNull
    public final TextView tvRegister;

    /**
     * Parameters are in alphabetical order of name rather than grouped by type. Same-typed ones
     * (four RadiusEditText, five TextView, two FrameLayout, two LinearLayout) are spread out, and
     * a swap between them compiles yet wires the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox cbAgreement,
            CountdownView cdGetCode,
            FrameLayout fmCodeLogin,
            FrameLayout fmImageCodeLogin,
            ImageView imageCode,
            LinearLayout llAgreement,
            LinearLayout llLoginBody,
            RadiusEditText rtvAccount,
            RadiusEditText rtvCode,
            RadiusEditText rtvImageCode,
            RadiusTextView rtvLogin,
            RadiusEditText rtvPassWord,
            TextView tvAgreementUse,
            TextView tvCodeLogin,
            TextView tvForgetPwd,
            TextView tvPwdLogin,
            TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.cdGetCode = cdGetCode;
        this.fmCodeLogin = fmCodeLogin;
        this.fmImageCodeLogin = fmImageCodeLogin;
        this.imageCode = imageCode;
        this.llAgreement = llAgreement;
        this.llLoginBody = llLoginBody;
        this.rtvAccount = rtvAccount;
        this.rtvCode = rtvCode;
        this.rtvImageCode = rtvImageCode;
        this.rtvLogin = rtvLogin;
        this.rtvPassWord = rtvPassWord;
        this.tvAgreementUse = tvAgreementUse;
        this.tvCodeLogin = tvCodeLogin;
        this.tvForgetPwd = tvForgetPwd;
        this.tvPwdLogin = tvPwdLogin;
        this.tvRegister = tvRegister;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding the default component looked up at call
        // time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view carries no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout params.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an activity_login inflation; the cast narrows the binding for
        // that id.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
