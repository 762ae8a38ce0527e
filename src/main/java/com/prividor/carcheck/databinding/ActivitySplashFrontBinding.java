/*
 * Exposes the six views of activity_splash_front as final fields: two image views, two
 * RadiusConstraintLayout panels and two text tags. Static bind and inflate methods, defaulting to
 * DataBindingUtil.getDefaultComponent(), pass R.layout.activity_splash_front to ViewDataBinding's
 * bind or inflateInternal and cast the result. Views arrive only through the constructor, which
 * expects them in paired order.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;
import com.belratro.common.widget.RadiusConstraintLayout;

/**
 * Abstract so that a subclass locates the views in the tree; callers then use the fields directly.
 */
public abstract class ActivitySplashFrontBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivApp1;

    @NonNull
    public final ImageView ivApp2;

    @NonNull
    public final RadiusConstraintLayout rclPanel1;

    @NonNull
    public final RadiusConstraintLayout rclPanel2;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    /**
     * The arguments arrive in pairs of the same type, such as ivApp1 and ivApp2, so the compiler
     * cannot detect swapped arguments; each is stored as given.
     */
    protected ActivitySplashFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivApp1, ImageView ivApp2, RadiusConstraintLayout rclPanel1,
            RadiusConstraintLayout rclPanel2, TextView tvTag1, TextView tvTag2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivApp1 = ivApp1;
        this.ivApp2 = ivApp2;
        this.rclPanel1 = rclPanel1;
        this.rclPanel2 = rclPanel2;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
    }

    /**
     * The view must be the root of an inflated activity_splash_front tree.
     */
    public static ActivitySplashFrontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashFrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or only sized by it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashFrontBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree with no parent, so the caller must attach getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashFrontBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the data binding mapper returning this type for this layout id.
        return (ActivitySplashFrontBinding)bind(component, view, R.layout.activity_splash_front);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashFrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySplashFrontBinding)inflateInternal(inflater, R.layout.activity_splash_front, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashFrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root's XML layout parameters
        // unresolved.
        return (ActivitySplashFrontBinding)inflateInternal(inflater, R.layout.activity_splash_front, null, false, component);
    }
}
