/*
 * Binding for activity_scan_qr_code exposing four views: a CameraX PreviewView, a ViewfinderView,
 * a TitleBarView and a flashlight ImageView. Its static factories follow the same path as the
 * other bindings. The one-argument forms take DataBindingUtil.getDefaultComponent() and fall
 * through to overloads that call ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_scan_qr_code.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.king.view.viewfinderview.ViewfinderView;
import com.prividor.carcheck.R;

public abstract class ActivityScanQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlashlight;

    /**
     * CameraX draws frames here only once a Preview use case is given this view's surface
     * provider.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * Arguments are positional; any subclass's super call must pass the views in this order, or
     * fields point at the wrong views.
     */
    protected ActivityScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFlashlight,
            PreviewView previewView,
            TitleBarView titleBar,
            ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlashlight = ivFlashlight;
        this.previewView = previewView;
        this.titleBar = titleBar;
        this.viewfinderView = viewfinderView;
    }

    public static ActivityScanQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes R.layout.activity_scan_qr_code maps to this class; another layout id
        // would yield a different binding type.
        return (ActivityScanQrCodeBinding)bind(component, view, R.layout.activity_scan_qr_code);
    }

    @Deprecated
    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityScanQrCodeBinding)inflateInternal(inflater, R.layout.activity_scan_qr_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Root null and attachToRoot false: the tree comes back detached.
        return (ActivityScanQrCodeBinding)inflateInternal(inflater, R.layout.activity_scan_qr_code, null, false, component);
    }
}
