/*
 * Exposes the three views of activity_splash as final fields: an ImageView, a RadiusTextView and a
 * SlantedTextView. Static bind and inflate methods, which default to
 * DataBindingUtil.getDefaultComponent(), reach ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_splash and cast the result to this type. The constructor only records the
 * views, so the subclass must find them in the tree.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.view.SlantedTextView;

/**
 * Abstract so that a subclass resolves the views; callers read the fields rather than searching by
 * id.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lavSplashLottie;

    @NonNull
    public final RadiusTextView rtvSkip;

    @NonNull
    public final SlantedTextView splashTvDebug;

    /**
     * Stores the three views exactly as given; the subclass supplies them in this parameter order.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView lavSplashLottie, RadiusTextView rtvSkip, SlantedTextView splashTvDebug) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lavSplashLottie = lavSplashLottie;
        this.rtvSkip = rtvSkip;
        this.splashTvDebug = splashTvDebug;
    }

    /**
     * Binds an existing view, which must be the root of an inflated activity_splash tree.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the tree stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree; the caller places getRoot() in a window or container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the data binding mapper yields this type for activity_splash.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so root layout parameters from the XML are not resolved.
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
}
