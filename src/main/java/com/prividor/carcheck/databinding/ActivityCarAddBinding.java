/*
 * Typed data-binding handle for the activity_car_add layout, exposing a grid list, a rounded text
 * view and a title bar. Short overloads supply DataBindingUtil's default component and forward to
 * deprecated overloads that inflate or bind R.layout.activity_car_add through ViewDataBinding.
 * ActivityCarAddBindingImpl supplies the concrete instance and the view lookup.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

public abstract class ActivityCarAddBinding extends ViewDataBinding {
    @NonNull
    public final GridView gvList;

    @NonNull
    public final RadiusTextView rtvCustom;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Parameters are in field-name order, while the subclass finds these views in slots 2, 3 and 1
     * respectively and reorders them to fit.
     */
    protected ActivityCarAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GridView gvList,
            RadiusTextView rtvCustom,
            TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvList = gvList;
        this.rtvCustom = rtvCustom;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCarAddBinding>inflateInternal(inflater, R.layout.activity_car_add, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and no attach: the caller places the returned root.
        return ViewDataBinding.<ActivityCarAddBinding>inflateInternal(inflater, R.layout.activity_car_add, null, false, component);
    }

    @Deprecated
    public static ActivityCarAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base helper's result to this type.
        return (ActivityCarAddBinding)bind(component, view, R.layout.activity_car_add);
    }
}
