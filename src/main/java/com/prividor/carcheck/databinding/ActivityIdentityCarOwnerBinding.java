/*
 * Keeps typed references to four views of the activity_identity_car_owner layout so screens can
 * use them without lookups. Instances come only from the static methods. The non-deprecated ones
 * add the default DataBindingComponent and delegate, and the deprecated ones pass the layout id to
 * ViewDataBinding.inflateInternal or bind.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityIdentityCarOwnerBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivDriving;

    @NonNull
    public final RadiusLinearLayout rllUploadDriving;

    @NonNull
    public final RadiusTextView rtvSubmit;

    /**
     * Each view argument is stored as given in its final field. A subclass supplies views found in
     * the inflated layout, along with its count of observed fields.
     */
    protected ActivityIdentityCarOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etName,
            ImageView ivDriving,
            RadiusLinearLayout rllUploadDriving,
            RadiusTextView rtvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivDriving = ivDriving;
        this.rllUploadDriving = rllUploadDriving;
        this.rtvSubmit = rtvSubmit;
    }

    @NonNull
    public static ActivityIdentityCarOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent, so a component set globally with
        // setDefaultComponent also applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentityCarOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent, so it carries no parent layout params until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityCarOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityCarOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: the view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivityIdentityCarOwnerBinding>inflateInternal(inflater, R.layout.activity_identity_car_owner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityCarOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityIdentityCarOwnerBinding>inflateInternal(inflater, R.layout.activity_identity_car_owner, null, false, component);
    }

    @Deprecated
    public static ActivityIdentityCarOwnerBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already inflated view instead of inflating a new one; the cast narrows the
        // binding found for that layout id.
        return (ActivityIdentityCarOwnerBinding)bind(component, view, R.layout.activity_identity_car_owner);
    }
}
