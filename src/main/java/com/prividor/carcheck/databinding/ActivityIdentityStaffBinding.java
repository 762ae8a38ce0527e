/*
 * Keeps typed references to seven views of the activity_identity_staff layout: two edit fields,
 * two ImageView and RadiusLinearLayout pairs, and a RadiusTextView. A subclass constructor stores
 * the views it found in the inflated tree. Callers get instances through the static inflate and
 * bind methods, and only the deprecated forms name the layout id.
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

public abstract class ActivityIdentityStaffBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCoding;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivIdCardFront;

    @NonNull
    public final ImageView ivIdCardReverse;

    @NonNull
    public final RadiusLinearLayout rllIdCardFront;

    @NonNull
    public final RadiusLinearLayout rllIdCardReverse;

    @NonNull
    public final RadiusTextView rtvSubmit;

    /**
     * etCoding and etName are both EditText, and the front and reverse views come in same-typed
     * pairs, so swapped arguments compile yet fill the wrong field.
     */
    protected ActivityIdentityStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCoding,
            EditText etName,
            ImageView ivIdCardFront,
            ImageView ivIdCardReverse,
            RadiusLinearLayout rllIdCardFront,
            RadiusLinearLayout rllIdCardReverse,
            RadiusTextView rtvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCoding = etCoding;
        this.etName = etName;
        this.ivIdCardFront = ivIdCardFront;
        this.ivIdCardReverse = ivIdCardReverse;
        this.rllIdCardFront = rllIdCardFront;
        this.rllIdCardReverse = rllIdCardReverse;
        this.rtvSubmit = rtvSubmit;
    }

    @NonNull
    public static ActivityIdentityStaffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, giving the same result as the
        // four-argument form called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentityStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the inflated view has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityStaffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout params.
        return ViewDataBinding.<ActivityIdentityStaffBinding>inflateInternal(inflater, R.layout.activity_identity_staff, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityStaffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityIdentityStaffBinding>inflateInternal(inflater, R.layout.activity_identity_staff, null, false, component);
    }

    @Deprecated
    public static ActivityIdentityStaffBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_identity_staff; the cast narrows the binding
        // returned for that id.
        return (ActivityIdentityStaffBinding)bind(component, view, R.layout.activity_identity_staff);
    }
}
