/*
 * Gives direct, typed access to twelve views of the activity_identity_head_office layout: text and
 * edit fields, two ImageView and RadiusLinearLayout pairs, a RequiredTextView, a RadiusTextView
 * and three ZzImageBox views. A subclass constructor receives those views and stores them in final
 * fields. Callers obtain instances through the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding.inflateInternal or bind with either a given component or the
 * default one.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.prividor.carcheck.widget.RequiredTextView;
import me.zhouzhuo.zzimagebox.ZzImageBox;

public abstract class ActivityIdentityHeadOfficeBinding extends ViewDataBinding {
    /**
     * etAddress and etSupplier are typed as TextView, not EditText, so only TextView methods are
     * available on them without a cast.
     */
    @NonNull
    public final TextView etAddress;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView etSupplier;

    @NonNull
    public final ImageView ivIdCardFront;

    @NonNull
    public final ImageView ivIdCardReverse;

    @NonNull
    public final RadiusLinearLayout rllIdCardFront;

    @NonNull
    public final RadiusLinearLayout rllIdCardReverse;

    @NonNull
    public final RequiredTextView rtvIdCard;

    @NonNull
    public final RadiusTextView rtvSubmit;

    /**
     * zibAnnex, zibContract and zibLicense share one type, so only the constructor order (annex,
     * contract, license) keeps each box in its own field.
     */
    @NonNull
    public final ZzImageBox zibAnnex;

    @NonNull
    public final ZzImageBox zibContract;

    @NonNull
    public final ZzImageBox zibLicense;

    /**
     * Views of one type sit side by side here: two ImageViews, two RadiusLinearLayouts and three
     * ZzImageBoxes. Swapped arguments in a subclass still compile but wire the wrong view.
     */
    protected ActivityIdentityHeadOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView etAddress,
            EditText etName,
            TextView etSupplier,
            ImageView ivIdCardFront,
            ImageView ivIdCardReverse,
            RadiusLinearLayout rllIdCardFront,
            RadiusLinearLayout rllIdCardReverse,
            RequiredTextView rtvIdCard,
            RadiusTextView rtvSubmit,
            ZzImageBox zibAnnex,
            ZzImageBox zibContract,
            ZzImageBox zibLicense) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etName = etName;
        this.etSupplier = etSupplier;
        this.ivIdCardFront = ivIdCardFront;
        this.ivIdCardReverse = ivIdCardReverse;
        this.rllIdCardFront = rllIdCardFront;
        this.rllIdCardReverse = rllIdCardReverse;
        this.rtvIdCard = rtvIdCard;
        this.rtvSubmit = rtvSubmit;
        this.zibAnnex = zibAnnex;
        this.zibContract = zibContract;
        this.zibLicense = zibLicense;
    }

    @NonNull
    public static ActivityIdentityHeadOfficeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on every call, not cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentityHeadOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIdentityHeadOfficeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityHeadOfficeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdentityHeadOfficeBinding>inflateInternal(inflater, R.layout.activity_identity_head_office, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityHeadOfficeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attaching, the view gets no parent layout params.
        return ViewDataBinding.<ActivityIdentityHeadOfficeBinding>inflateInternal(inflater, R.layout.activity_identity_head_office, null, false, component);
    }

    @Deprecated
    public static ActivityIdentityHeadOfficeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_identity_head_office rather than inflating a
        // new one.
        return (ActivityIdentityHeadOfficeBinding)bind(component, view, R.layout.activity_identity_head_office);
    }
}
