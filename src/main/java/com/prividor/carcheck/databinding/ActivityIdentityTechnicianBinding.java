/*
 * Gives typed access to the views of activity_identity_technician: three EditText fields, a
 * RecyclerView and a RadiusTextView. A subclass constructor receives them from the inflated tree
 * and stores each in a final field. Static inflate and bind methods create instances with either
 * the default DataBindingComponent or a given one.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityIdentityTechnicianBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etShopCoding;

    @NonNull
    public final EditText etShopName;

    /**
     * Nothing here sets an adapter or layout manager on this view.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RadiusTextView rtvSubmit;

    /**
     * The three EditText parameters share a type, so their order (name, shop coding, shop name)
     * alone decides which field each view fills.
     */
    protected ActivityIdentityTechnicianBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etName,
            EditText etShopCoding,
            EditText etShopName,
            RecyclerView recycler,
            RadiusTextView rtvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etShopCoding = etShopCoding;
        this.etShopName = etShopName;
        this.recycler = recycler;
        this.rtvSubmit = rtvSubmit;
    }

    @NonNull
    public static ActivityIdentityTechnicianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default component on every call, so later setDefaultComponent changes affect
        // later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentityTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityTechnicianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityTechnicianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return ViewDataBinding.<ActivityIdentityTechnicianBinding>inflateInternal(inflater, R.layout.activity_identity_technician, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityTechnicianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityIdentityTechnicianBinding>inflateInternal(inflater, R.layout.activity_identity_technician, null, false, component);
    }

    @Deprecated
    public static ActivityIdentityTechnicianBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_identity_technician; the cast narrows the binding for
        // that id.
        return (ActivityIdentityTechnicianBinding)bind(component, view, R.layout.activity_identity_technician);
    }
}
