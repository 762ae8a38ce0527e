/*
 * Binding for activity_scan_ble_qr_codet holding its one id'd view, a ZXingView, plus static
 * factories that create or attach it. The forms without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding.bind or inflateInternal with this layout's id and cast the result.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public abstract class ActivityScanBleQrCodetBinding extends ViewDataBinding {
    @NonNull
    public final ZXingView zxingView;

    /**
     * The ZXingView is fixed here for the binding's lifetime; _localFieldCount tells the base
     * class how many observable fields a subclass watches.
     */
    protected ActivityScanBleQrCodetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ZXingView zxingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zxingView = zxingView;
    }

    public static ActivityScanBleQrCodetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBleQrCodetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBleQrCodetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanBleQrCodetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when this layout id resolves to this binding's class.
        return (ActivityScanBleQrCodetBinding)bind(component, view, R.layout.activity_scan_ble_qr_codet);
    }

    @Deprecated
    @NonNull
    public static ActivityScanBleQrCodetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityScanBleQrCodetBinding)inflateInternal(inflater, R.layout.activity_scan_ble_qr_codet, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityScanBleQrCodetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and no layout parameters from one.
        return (ActivityScanBleQrCodetBinding)inflateInternal(inflater, R.layout.activity_scan_ble_qr_codet, null, false, component);
    }
}
