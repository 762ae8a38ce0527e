/*
 * Holds typed references to the views of the popup_ocr_car_list layout: a RecyclerView list and
 * cancel and confirm text views. The non-deprecated bind and inflate overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those hand
 * R.layout.popup_ocr_car_list to ViewDataBinding and cast the result. Fields are set once in the
 * constructor and never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prividor.carcheck.R;

public abstract class PopupOcrCarListBinding extends ViewDataBinding {
    /**
     * The binding holds only the RecyclerView reference and no adapter, so the code using it must
     * supply one.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    protected PopupOcrCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList,
            TextView tvCancel,
            TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Attaches to an existing popup_ocr_car_list view rather than inflating a new one.
     */
    public static PopupOcrCarListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root at once; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static PopupOcrCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupOcrCarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupOcrCarListBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupOcrCarListBinding)bind(component, view, R.layout.popup_ocr_car_list);
    }

    @Deprecated
    @NonNull
    public static PopupOcrCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupOcrCarListBinding)inflateInternal(inflater, R.layout.popup_ocr_car_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupOcrCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PopupOcrCarListBinding)inflateInternal(inflater, R.layout.popup_ocr_car_list, null, false, component);
    }
}
