/*
 * Typed data-binding handle for the activity_area_of_service layout, exposing the binding of an
 * included load-and-refresh layout and a settings row. The default-component overloads funnel into
 * deprecated ones that pass R.layout.activity_area_of_service to ViewDataBinding's inflate or bind
 * helper. ActivityAreaOfServiceBindingImpl is the concrete subclass that locates the views and
 * fills these fields.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.belratro.common.widget.layout.SettingBar;
import com.prividor.carcheck.R;

public abstract class ActivityAreaOfServiceBinding extends ViewDataBinding {
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    /**
     * Filled by the subclass from view slot 3, the slot mapped from R.id.sbCurrentName.
     */
    @NonNull
    public final SettingBar sbCurrentName;

    /**
     * Argument order must match the subclass call, which passes slot 2 as the included binding and
     * slot 3 as the settings row.
     */
    protected ActivityAreaOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh,
            SettingBar sbCurrentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
        this.sbCurrentName = sbCurrentName;
    }

    @NonNull
    public static ActivityAreaOfServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only given layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAreaOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAreaOfServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAreaOfServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAreaOfServiceBinding>inflateInternal(inflater, R.layout.activity_area_of_service, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAreaOfServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAreaOfServiceBinding>inflateInternal(inflater, R.layout.activity_area_of_service, null, false, component);
    }

    @Deprecated
    public static ActivityAreaOfServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAreaOfServiceBinding)bind(component, view, R.layout.activity_area_of_service);
    }
}
