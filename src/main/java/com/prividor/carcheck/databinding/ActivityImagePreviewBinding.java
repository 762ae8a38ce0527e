/*
 * Holds the indicator TextView and the PhotoViewPager of the activity_image_preview layout and
 * provides static inflate and bind methods. The short overloads supply
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones. Those pass the layout
 * id to ViewDataBinding.inflateInternal or bind.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;
import com.prividor.carcheck.widget.PhotoViewPager;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvImageIndicator;

    @NonNull
    public final PhotoViewPager vpImagePreview;

    /**
     * A subclass passes both views found in the inflated tree along with its observed-field count.
     * The fields are final, so they never change after construction.
     */
    protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvImageIndicator,
            PhotoViewPager vpImagePreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvImageIndicator = tvImageIndicator;
        this.vpImagePreview = vpImagePreview;
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false gives the view layout params only; it is not
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the view has no parent layout params until it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
    }

    @Deprecated
    public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated activity_image_preview view instead of creating one.
        return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
    }
}
