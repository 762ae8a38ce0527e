/*
 * Holds the common-feed fragment layout's floating ImageView floatLxkf and the binding of an
 * included load-and-refresh layout. A subclass sets both once through the protected constructor.
 * Static bind and inflate overloads resolve R.layout.fragment_common_feed. The overloads without a
 * component add DataBindingUtil's default before delegating to the @Deprecated ones.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.prividor.carcheck.R;

public abstract class FragmentCommonFeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView floatLxkf;

    /**
     * This is a nested binding, not a View; reach the included layout's views through its own
     * fields.
     */
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    /**
     * Stores both references once; the subclass passes the image first and the included binding
     * second.
     */
    protected FragmentCommonFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView floatLxkf,
            IncludeLoadRefreshBinding includeLoadRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatLxkf = floatLxkf;
        this.includeLoadRefresh = includeLoadRefresh;
    }

    public static FragmentCommonFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root gives the layout params; attachToRoot true also adds the new view to root.
     */
    @NonNull
    public static FragmentCommonFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonFeedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommonFeedBinding)bind(component, view, R.layout.fragment_common_feed);
    }

    @Deprecated
    @NonNull
    public static FragmentCommonFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommonFeedBinding)inflateInternal(inflater, R.layout.fragment_common_feed, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCommonFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent with attachToRoot false and casts the result to this class.
        return (FragmentCommonFeedBinding)inflateInternal(inflater, R.layout.fragment_common_feed, null, false, component);
    }
}
