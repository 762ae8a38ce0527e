/*
 * Exposes the tab strip and view pager of the activity_coupon_manage layout as typed, non-null
 * fields. Each short overload supplies DataBindingUtil's default component and calls the matching
 * deprecated overload, which hands R.layout.activity_coupon_manage to ViewDataBinding's inflate or
 * bind helper. Any link between the tab strip and the pager is made by callers, not here.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class ActivityCouponManageBinding extends ViewDataBinding {
    /**
     * Tab strip view; its pages are not attached by this class.
     */
    @NonNull
    public final SlidingTabLayout stlCouponTab;

    /**
     * Pager shown under the tab strip; it holds no adapter until a caller sets one.
     */
    @NonNull
    public final ViewPager vpCouponPager;

    protected ActivityCouponManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout stlCouponTab,
            ViewPager vpCouponPager) {
        // The base constructor stores the root view and binding component before the view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.stlCouponTab = stlCouponTab;
        this.vpCouponPager = vpCouponPager;
    }

    @NonNull
    public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was registered with DataBindingUtil; the
        // overload passes it on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is left unattached and gets no layout
        // parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that DataBindingUtil creates for this layout id after inflating it.
        return ViewDataBinding.<ActivityCouponManageBinding>inflateInternal(inflater, R.layout.activity_coupon_manage, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponManageBinding>inflateInternal(inflater, R.layout.activity_coupon_manage, null, false, component);
    }

    @Deprecated
    public static ActivityCouponManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view tree already inflated from activity_coupon_manage; the cast narrows the
        // generic result of the base bind helper.
        return (ActivityCouponManageBinding)bind(component, view, R.layout.activity_coupon_manage);
    }
}
