/*
 * Exposes R.layout.activity_my_car through typed fields: an IncludeLoadRefreshBinding, two
 * LinearLayouts and a RadiusTextView. Static inflate and bind calls create or attach the binding.
 * The overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated forms, which call ViewDataBinding with the layout id.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.prividor.carcheck.R;

public abstract class ActivityMyCarBinding extends ViewDataBinding {
    /**
     * Holds the binding of an included layout, not a view; the views inside it are reached through
     * this object's own fields.
     */
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    @NonNull
    public final LinearLayout llAddNumber;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RadiusTextView rtvAddNumber;

    /**
     * Each argument is stored in the field of the same name; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityMyCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh,
            LinearLayout llAddNumber,
            LinearLayout llEmpty,
            RadiusTextView rtvAddNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
        this.llAddNumber = llAddNumber;
        this.llEmpty = llEmpty;
        this.rtvAddNumber = rtvAddNumber;
    }

    @NonNull
    public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect and the inflated root is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCarBinding bind(@NonNull View view) {
        // Binds to views inflated earlier from R.layout.activity_my_car instead of inflating new
        // ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCarBinding>inflateInternal(inflater, R.layout.activity_my_car, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCarBinding>inflateInternal(inflater, R.layout.activity_my_car, null, false, component);
    }

    @Deprecated
    public static ActivityMyCarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the library to produce this type for R.layout.activity_my_car.
        return (ActivityMyCarBinding)bind(component, view, R.layout.activity_my_car);
    }
}
