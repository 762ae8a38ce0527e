/*
 * Holds typed references to the two views of the popup_scan_sensor layout, a RecyclerView list and
 * a confirm text view, with no cancel field. The non-deprecated bind and inflate overloads add
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.popup_scan_sensor to ViewDataBinding and cast the result.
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

public abstract class PopupScanSensorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvConfirm;

    protected PopupScanSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList,
            TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Attaches to an existing popup_scan_sensor view instead of inflating one.
     */
    public static PopupScanSensorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupScanSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static PopupScanSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupScanSensorBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupScanSensorBinding)bind(component, view, R.layout.popup_scan_sensor);
    }

    @Deprecated
    @NonNull
    public static PopupScanSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupScanSensorBinding)inflateInternal(inflater, R.layout.popup_scan_sensor, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so layout parameters on the layout's top view are not applied.
     */
    @Deprecated
    @NonNull
    public static PopupScanSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PopupScanSensorBinding)inflateInternal(inflater, R.layout.popup_scan_sensor, null, false, component);
    }
}
