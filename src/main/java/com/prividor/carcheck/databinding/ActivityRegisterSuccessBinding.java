/*
 * Gives typed access to the one view in the registration success layout, rtvGoLogin, and builds
 * the binding either by inflating activity_register_success or by attaching to a tree already
 * inflated; since the class is abstract, an extending class supplies the view.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterSuccessBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvGoLogin;

    /**
     * Stores the one view; _localFieldCount is how many observable fields the base class tracks.
     */
    protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aries.ui.view.radius.RadiusTextView rtvGoLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvGoLogin = rtvGoLogin;
    }

    /**
     * Uses the default component; root is the parent only when attachToRoot is true.
     */
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_register_success, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching, so the caller places the returned root view itself.
     */
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_register_success, null, false, component);
    }

    /**
     * For a view already inflated from activity_register_success, using the default component.
     */
    public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterSuccessBinding)bind(component, view, com.prividor.carcheck.R.layout.activity_register_success);
    }

}
