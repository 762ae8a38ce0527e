/*
 * Declares the typed binding for the live fragment layout, exposing only the included
 * load-and-refresh binding. bind wraps a view tree that already exists, and the inflate overloads
 * first inflate R.layout.fragment_live. Overloads that take no component fall back to
 * DataBindingUtil's default component.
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

public abstract class FragmentLiveBinding extends ViewDataBinding {
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    /**
     * The component, root and local field count are passed on to ViewDataBinding; the include
     * binding is just stored.
     */
    protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
    }

    public static FragmentLiveBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding the library creates, and the cast narrows it to this
        // type.
        return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
    }

    @Deprecated
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal.
        return (FragmentLiveBinding)inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the inflated view is not attached anywhere.
        return (FragmentLiveBinding)inflateInternal(inflater, R.layout.fragment_live, null, false, component);
    }
}
