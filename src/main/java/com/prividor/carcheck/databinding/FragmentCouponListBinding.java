/*
 * Declares the typed binding for the coupon list fragment layout, which exposes only the included
 * load-and-refresh binding. Each static factory ends in one of two library calls. bind wraps an
 * existing view tree, while the inflate overloads first inflate R.layout.fragment_coupon_list.
 * Overloads without a component argument pass DataBindingUtil's default component.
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
import com.prividor.carcheck.R;

public abstract class FragmentCouponListBinding extends ViewDataBinding {
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    /**
     * The component, root and local field count go to ViewDataBinding unchanged; the include
     * binding is only stored.
     */
    protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
    }

    public static FragmentCouponListBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view, and the cast narrows
        // the result to this type.
        return (FragmentCouponListBinding)bind(component, view, R.layout.fragment_coupon_list);
    }

    @Deprecated
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root
        // before binding.
        return (FragmentCouponListBinding)inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is returned without being attached
        // to any ViewGroup.
        return (FragmentCouponListBinding)inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
    }
}
