/*
 * Exposes the vehicle layout's three EditTexts, two ImageViews and title bar as final fields,
 * which a subclass fills through the protected constructor. Static bind wraps an existing view,
 * and the inflate overloads create one from R.layout.activity_vehicle. Overloads without a
 * component use DataBindingUtil's default and forward to the @Deprecated overloads, which cast the
 * library result to this type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

public abstract class ActivityVehicleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLicense;

    @NonNull
    public final EditText etModel;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * The three EditText parameters share a type, so a caller that swaps license, model and name
     * still compiles but fills the wrong fields.
     */
    protected ActivityVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etLicense,
            EditText etModel,
            EditText etName,
            ImageView ivAvatar,
            ImageView ivCamera,
            TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLicense = etLicense;
        this.etModel = etModel;
        this.etName = etName;
        this.ivAvatar = ivAvatar;
        this.ivCamera = ivCamera;
        this.titleBar = titleBar;
    }

    public static ActivityVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null, its layout params size the new view. The view is only added to root
     * when attachToRoot is true.
     */
    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVehicleBinding)bind(component, view, R.layout.activity_vehicle);
    }

    @Deprecated
    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both @Deprecated inflate forms end in inflateInternal with this layout id and cast the
        // result.
        return (ActivityVehicleBinding)inflateInternal(inflater, R.layout.activity_vehicle, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityVehicleBinding)inflateInternal(inflater, R.layout.activity_vehicle, null, false, component);
    }
}
