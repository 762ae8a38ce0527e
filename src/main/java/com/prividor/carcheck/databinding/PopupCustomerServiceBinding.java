/*
 * Holds typed references to the views of the popup_customer_service layout: a back image and three
 * RadiusTextView tags. The non-deprecated bind and inflate overloads add DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass R.layout.popup_customer_service to
 * ViewDataBinding and cast the result. PopupCustomerServiceBindingImpl extends this class and
 * fills the four fields from the views it maps.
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

public abstract class PopupCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    /**
     * rtvTag1 to rtvTag3 share one type and differ only by position, which follows the bindings
     * array indices 2, 3 and 4 in PopupCustomerServiceBindingImpl.
     */
    @NonNull
    public final RadiusTextView rtvTag1;

    @NonNull
    public final RadiusTextView rtvTag2;

    @NonNull
    public final RadiusTextView rtvTag3;

    /**
     * PopupCustomerServiceBindingImpl passes 0 for _localFieldCount, since the layout observes no
     * fields.
     */
    protected PopupCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            RadiusTextView rtvTag1,
            RadiusTextView rtvTag2,
            RadiusTextView rtvTag3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rtvTag1 = rtvTag1;
        this.rtvTag2 = rtvTag2;
        this.rtvTag3 = rtvTag3;
    }

    /**
     * Attaches to an existing view instead of inflating one.
     */
    public static PopupCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupCustomerServiceBinding)bind(component, view, R.layout.popup_customer_service);
    }

    @Deprecated
    @NonNull
    public static PopupCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupCustomerServiceBinding)inflateInternal(inflater, R.layout.popup_customer_service, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PopupCustomerServiceBinding)inflateInternal(inflater, R.layout.popup_customer_service, null, false, component);
    }
}
