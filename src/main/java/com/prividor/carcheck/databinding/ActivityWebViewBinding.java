/*
 * Gives typed access to the web-view layout's ProgressBar and BrowserView, which a subclass stores
 * through the protected constructor. The static bind and inflate overloads all resolve
 * R.layout.activity_web_view. The ones without a component fill in DataBindingUtil's default and
 * delegate to the @Deprecated forms, which cast the library's result to this class.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.widget.view.BrowserView;
import com.prividor.carcheck.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbBrowserProgress;

    @NonNull
    public final BrowserView wvBrowserView;

    /**
     * Stores the progress bar and browser view exactly once; nothing else in this class writes
     * them.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pbBrowserProgress,
            BrowserView wvBrowserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbBrowserProgress = pbBrowserProgress;
        this.wvBrowserView = wvBrowserView;
    }

    /**
     * Looks up or creates the binding for an already-inflated view of this layout.
     */
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root is unattached and the caller must add it, for
     * example through setContentView.
     */
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWebViewBinding)inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false match the single-argument inflate above.
        return (ActivityWebViewBinding)inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }
}
