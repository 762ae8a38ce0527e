/*
 * Exposes the title bar of the activity_help layout and supplies static inflate and bind methods
 * for it. The short overloads add the default DataBindingComponent and call the deprecated ones,
 * which pass the layout id to ViewDataBinding.inflateInternal or bind. The object returned is a
 * subclass instance whose constructor has already filled titleBar.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarView titleBar;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and titleBar is the
     * view the subclass found in the inflated tree.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params, and the new view
        // is not added to it.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }

    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an activity_help inflation; the cast narrows the general binding
        // returned for that layout id.
        return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
    }
}
