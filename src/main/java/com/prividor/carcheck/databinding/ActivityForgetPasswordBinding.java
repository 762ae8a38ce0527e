/*
 * Binding for the activity_forget_password layout, exposing seven typed views: a countdown view,
 * two RegexEditText fields, a phone field, a password field, an image view and an update button.
 * The short overloads look up DataBindingUtil's default component and call the deprecated
 * overloads, which pass R.layout.activity_forget_password to ViewDataBinding's inflate or bind
 * helper. The class holds no logic of its own; callers attach listeners, validation and countdown
 * handling.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.belratro.common.widget.view.CountdownView;
import com.belratro.common.widget.view.RegexEditText;
import com.prividor.carcheck.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    /**
     * CountdownView from the common widget package; its timing behaviour lives in that class.
     */
    @NonNull
    public final CountdownView cdGetCode;

    /**
     * RegexEditText from the common widget package; what input it accepts is defined there, not
     * here.
     */
    @NonNull
    public final RegexEditText etCode;

    /**
     * Second RegexEditText, paired with the imageCode view.
     */
    @NonNull
    public final RegexEditText etImageCode;

    /**
     * Phone number input, a RadiusEditText.
     */
    @NonNull
    public final RadiusEditText etPhone;

    /**
     * Password input, typed as a plain EditText.
     */
    @NonNull
    public final EditText etPwd;

    /**
     * Image view that callers fill; this class loads nothing into it.
     */
    @NonNull
    public final ImageView imageCode;

    /**
     * Update button; its click action is set by callers.
     */
    @NonNull
    public final RadiusTextView rtvUpdate;

    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CountdownView cdGetCode,
            RegexEditText etCode,
            RegexEditText etImageCode,
            RadiusEditText etPhone,
            EditText etPwd,
            ImageView imageCode,
            RadiusTextView rtvUpdate) {
        // The base class records root and component; then all seven views are stored in parameter
        // order, and since etCode and etImageCode share one type, swapped arguments would not be
        // caught at compile time.
        super(_bindingComponent, _root, _localFieldCount);
        this.cdGetCode = cdGetCode;
        this.etCode = etCode;
        this.etImageCode = etImageCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.imageCode = imageCode;
        this.rtvUpdate = rtvUpdate;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only given its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with null parent, leaving the root detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from activity_forget_password.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
    }

    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind helper returns ViewDataBinding; the cast narrows it.
        return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
    }
}
