/*
 * Typed data-binding handle for the activity_ble_connect layout, exposing nine views as final
 * fields: two images, a recycler list, a frame container, a rounded text view and four text views.
 * The default-component inflate and bind overloads forward to deprecated overloads. Those pass
 * R.layout.activity_ble_connect to ViewDataBinding's inflate or bind helper and cast the returned
 * binding.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityBleConnectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivConnectError;

    @NonNull
    public final ImageView ivVci;

    /**
     * This class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FrameLayout rflScanBle;

    @NonNull
    public final RadiusTextView rtvStartScan;

    @NonNull
    public final TextView tvCurrentName;

    @NonNull
    public final TextView tvCurrentState;

    @NonNull
    public final TextView tvDisconnect;

    @NonNull
    public final TextView tvNoDevices;

    /**
     * Nine views in parameter order, each stored once; four share the TextView type, so passing
     * them out of order would compile but wire the wrong text views.
     */
    protected ActivityBleConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivConnectError,
            ImageView ivVci,
            RecyclerView recycler,
            FrameLayout rflScanBle,
            RadiusTextView rtvStartScan,
            TextView tvCurrentName,
            TextView tvCurrentState,
            TextView tvDisconnect,
            TextView tvNoDevices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConnectError = ivConnectError;
        this.ivVci = ivVci;
        this.recycler = recycler;
        this.rflScanBle = rflScanBle;
        this.rtvStartScan = rtvStartScan;
        this.tvCurrentName = tvCurrentName;
        this.tvCurrentState = tvCurrentState;
        this.tvDisconnect = tvDisconnect;
        this.tvNoDevices = tvNoDevices;
    }

    @NonNull
    public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBleConnectBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_ble_connect, again with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBleConnectBinding>inflateInternal(inflater, R.layout.activity_ble_connect, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<ActivityBleConnectBinding>inflateInternal(inflater, R.layout.activity_ble_connect, null, false, component);
    }

    @Deprecated
    public static ActivityBleConnectBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base helper which binding type to build before the cast.
        return (ActivityBleConnectBinding)bind(component, view, R.layout.activity_ble_connect);
    }
}
