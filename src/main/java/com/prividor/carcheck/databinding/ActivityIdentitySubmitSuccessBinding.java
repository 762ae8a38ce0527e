/*
 * Holds the single RadiusTextView of the activity_identity_submit_success layout and gives static
 * inflate and bind entry points. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent and delegate. The deprecated ones pass the layout id to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityIdentitySubmitSuccessBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView rtvGoToHome;

    /**
     * The subclass passes the view it found plus its observed-field count, which the superclass
     * keeps.
     */
    protected ActivityIdentitySubmitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusTextView rtvGoToHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvGoToHome = rtvGoToHome;
    }

    @NonNull
    public static ActivityIdentitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false gives the view root's layout params without
        // adding it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentitySubmitSuccessBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdentitySubmitSuccessBinding>inflateInternal(inflater, R.layout.activity_identity_submit_success, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIdentitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and false, the view is built with no parent layout params.
        return ViewDataBinding.<ActivityIdentitySubmitSuccessBinding>inflateInternal(inflater, R.layout.activity_identity_submit_success, null, false, component);
    }

    @Deprecated
    public static ActivityIdentitySubmitSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_identity_submit_success inflation.
        return (ActivityIdentitySubmitSuccessBinding)bind(component, view, R.layout.activity_identity_submit_success);
    }
}
