/*
 * Typed data-binding handle for the activity_car_info layout that exposes no view fields; callers
 * reach views through the root held by ViewDataBinding. The component-free inflate and bind
 * overloads add DataBindingUtil's default component and forward to deprecated overloads. Those
 * pass R.layout.activity_car_info to the base inflate or bind helper and cast the result.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public abstract class ActivityCarInfoBinding extends ViewDataBinding {
    /**
     * Only passes the component, root and observed-field count to ViewDataBinding; there are no
     * views to store.
     */
    protected ActivityCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the tree is added to it only when root is given and attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, null, false, component);
    }

    @Deprecated
    public static ActivityCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarInfoBinding)bind(component, view, R.layout.activity_car_info);
    }
}
