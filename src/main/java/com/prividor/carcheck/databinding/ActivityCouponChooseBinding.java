/*
 * Gives typed access to the activity_coupon_choose layout, whose only exposed part is the binding
 * of an included load-refresh layout. The short inflate and bind overloads look up
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding's static inflate or bind helpers.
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

public abstract class ActivityCouponChooseBinding extends ViewDataBinding {
    /**
     * Nested binding for the included layout, supplied by the subclass constructor and fixed for
     * the life of this binding.
     */
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    protected ActivityCouponChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh) {
        // ViewDataBinding uses the local field count to reserve one slot per observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
    }

    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false root only supplies
        // layout parameters, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_coupon_choose through DataBindingUtil, which
        // picks the binding class for that layout id.
        return ViewDataBinding.<ActivityCouponChooseBinding>inflateInternal(inflater, R.layout.activity_coupon_choose, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponChooseBinding>inflateInternal(inflater, R.layout.activity_coupon_choose, null, false, component);
    }

    @Deprecated
    public static ActivityCouponChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind helper returns a plain ViewDataBinding, so the cast narrows it to this
        // type.
        return (ActivityCouponChooseBinding)bind(component, view, R.layout.activity_coupon_choose);
    }
}
