/*
 * Typed data-binding handle for the activity_audit layout, exposing a search box, a clear icon, a
 * sliding tab strip and a view pager. Component-free overloads pass DataBindingUtil's default
 * component to the deprecated overloads. Those inflate or bind R.layout.activity_audit through
 * ViewDataBinding and cast the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class ActivityAuditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final SlidingTabLayout stlAuditTab;

    @NonNull
    public final ViewPager vpAuditPager;

    /**
     * Each view is assigned once here and never replaced; the four parameters follow the field
     * order.
     */
    protected ActivityAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch,
            ImageView ivClear,
            SlidingTabLayout stlAuditTab,
            ViewPager vpAuditPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.stlAuditTab = stlAuditTab;
        this.vpAuditPager = vpAuditPager;
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root is nullable; when it is given and attachToRoot is true, the new tree is added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuditBinding bind(@NonNull View view) {
        // For a view already inflated from activity_audit; delegates with the default component
        // and returns the typed binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root is unattached.
        return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, null, false, component);
    }

    @Deprecated
    public static ActivityAuditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuditBinding)bind(component, view, R.layout.activity_audit);
    }
}
