/*
 * Keeps typed references to an ImageView, two TextViews and a BrowserView from the
 * activity_image_txt layout. Instances come from the static inflate and bind methods, which hand
 * the layout id and a DataBindingComponent (the default unless one is given) to
 * ViewDataBinding.inflateInternal or bind. The subclass constructor then stores the views it
 * found.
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

import com.belratro.common.widget.view.BrowserView;
import com.prividor.carcheck.R;

public abstract class ActivityImageTxtBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final BrowserView wvBrowserView;

    /**
     * tvName and tvTime are both TextView, so only their order decides which field each view
     * fills.
     */
    protected ActivityImageTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage,
            TextView tvName,
            TextView tvTime,
            BrowserView wvBrowserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.wvBrowserView = wvBrowserView;
    }

    @NonNull
    public static ActivityImageTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component looked up at call time and forwards root and attachToRoot
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return ViewDataBinding.<ActivityImageTxtBinding>inflateInternal(inflater, R.layout.activity_image_txt, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImageTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root, the view has no parent layout params.
        return ViewDataBinding.<ActivityImageTxtBinding>inflateInternal(inflater, R.layout.activity_image_txt, null, false, component);
    }

    @Deprecated
    public static ActivityImageTxtBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an activity_image_txt root; the cast narrows the returned binding.
        return (ActivityImageTxtBinding)bind(component, view, R.layout.activity_image_txt);
    }
}
