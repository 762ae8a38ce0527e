/*
 * Holds typed references to the views of the maintain-store identity layout and offers static
 * factories that inflate that layout or wrap an already inflated root. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_identity_maintain_store. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them to the
 * protected constructor, which only stores them in final fields that stay fixed for the life of
 * the binding.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.widget.RequiredTextView;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public abstract class ActivityIdentityMaintainStoreBinding extends ViewDataBinding {

    /**
     * Typed as TextView rather than EditText, unlike the other et-prefixed fields, so no editable
     * text is reachable through this field's type.
     */
    @NonNull
    public final TextView etAddress;
    @NonNull
    public final EditText etGuishuName;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etServiceCoding;
    @NonNull
    public final EditText etTaxNumber;
    @NonNull
    public final EditText etTime;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivIdCardFront;
    @NonNull
    public final ImageView ivIdCardReverse;
    /**
     * Only the RecyclerView itself is held here; any adapter or layout manager has to be set on it
     * by the caller.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RadiusLinearLayout rllIdCardFront;
    @NonNull
    public final RadiusLinearLayout rllIdCardReverse;
    @NonNull
    public final RadiusLinearLayout rllUploadCover;
    @NonNull
    public final RadiusTextView rtvEndTime;
    @NonNull
    public final RequiredTextView rtvIdCard;
    @NonNull
    public final RadiusTextView rtvLocation;
    @NonNull
    public final RadiusTextView rtvStatTime;
    @NonNull
    public final RadiusTextView rtvSubmit;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDistrict;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final TextView tvStreetId;
    /**
     * A plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewFg;
    @NonNull
    public final ZzImageBox zibLicense;

    /**
     * Parameters are in alphabetical order by field name, not layout order. A subclass must pass
     * its views in exactly this order: six EditText parameters sit in a row, so a swap still
     * compiles but stores the wrong view.
     */
    protected ActivityIdentityMaintainStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView etAddress
            , EditText etGuishuName
            , EditText etName
            , EditText etPhone
            , EditText etServiceCoding
            , EditText etTaxNumber
            , EditText etTime
            , ImageView ivCover
            , ImageView ivIdCardFront
            , ImageView ivIdCardReverse
            , RecyclerView recycler
            , RadiusLinearLayout rllIdCardFront
            , RadiusLinearLayout rllIdCardReverse
            , RadiusLinearLayout rllUploadCover
            , RadiusTextView rtvEndTime
            , RequiredTextView rtvIdCard
            , RadiusTextView rtvLocation
            , RadiusTextView rtvStatTime
            , RadiusTextView rtvSubmit
            , TextView tvCity
            , TextView tvDistrict
            , TextView tvProvince
            , TextView tvStreetId
            , View viewFg
            , ZzImageBox zibLicense
    ) {
        // ViewDataBinding is set up with the component, root and local field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etGuishuName = etGuishuName;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etServiceCoding = etServiceCoding;
        this.etTaxNumber = etTaxNumber;
        this.etTime = etTime;
        this.ivCover = ivCover;
        this.ivIdCardFront = ivIdCardFront;
        this.ivIdCardReverse = ivIdCardReverse;
        this.recycler = recycler;
        this.rllIdCardFront = rllIdCardFront;
        this.rllIdCardReverse = rllIdCardReverse;
        this.rllUploadCover = rllUploadCover;
        this.rtvEndTime = rtvEndTime;
        this.rtvIdCard = rtvIdCard;
        this.rtvLocation = rtvLocation;
        this.rtvStatTime = rtvStatTime;
        this.rtvSubmit = rtvSubmit;
        this.tvCity = tvCity;
        this.tvDistrict = tvDistrict;
        this.tvProvince = tvProvince;
        this.tvStreetId = tvStreetId;
        this.viewFg = viewFg;
        this.zibLicense = zibLicense;
    }

    @NonNull
    public static ActivityIdentityMaintainStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityMaintainStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the data binding framework and returns it as
        // this binding type.
        return ViewDataBinding.<ActivityIdentityMaintainStoreBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_identity_maintain_store, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityMaintainStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root view comes back with no parent layout parameters,
        // so the caller must add it to a container.
        return ViewDataBinding.<ActivityIdentityMaintainStoreBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_identity_maintain_store, null, false, component);
    }

    /**
     * view must be the root of an already inflated activity_identity_maintain_store tree; no new
     * views are inflated.
     */
    public static ActivityIdentityMaintainStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentityMaintainStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIdentityMaintainStoreBinding)bind(component, view, com.prividor.carcheck.R.layout.activity_identity_maintain_store);
    }

    @NonNull
    public static ActivityIdentityMaintainStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
