/*
 * Typed data-binding handle for the activity_add_purchase layout, holding a floating action button
 * and the binding of an included load-and-refresh layout. Static inflate overloads without a
 * component use DataBindingUtil's default component and funnel into the deprecated ones, which
 * inflate R.layout.activity_add_purchase through ViewDataBinding.inflateInternal. The bind
 * overloads attach this type to an already inflated view and cast the result.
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
import com.belratro.common.widget.view.FloatActionButton;
import com.prividor.carcheck.R;

public abstract class ActivityAddPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final FloatActionButton floatCartCount;

    /**
     * A nested binding, not a view: the included layout's own views and pending work live in that
     * object.
     */
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    /**
     * The subclass finds the views and passes them in; they are stored once in final fields and
     * never reassigned.
     */
    protected ActivityAddPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatActionButton floatCartCount,
            IncludeLoadRefreshBinding includeLoadRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatCartCount = floatCartCount;
        this.includeLoadRefresh = includeLoadRefresh;
    }

    @NonNull
    public static ActivityAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddPurchaseBinding>inflateInternal(inflater, R.layout.activity_add_purchase, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAddPurchaseBinding>inflateInternal(inflater, R.layout.activity_add_purchase, null, false, component);
    }

    @Deprecated
    public static ActivityAddPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddPurchaseBinding)bind(component, view, R.layout.activity_add_purchase);
    }
}
