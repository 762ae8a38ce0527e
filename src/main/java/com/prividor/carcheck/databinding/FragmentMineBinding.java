/*
 * Declares the typed binding for the mine fragment layout, exposing fourteen views as public final
 * fields. These include three ImageViews, a NoScrollListView, a SmartRefreshLayout, a
 * RadiusRelativeLayout, a RadiusTextView, a SimpleRatingBar and six TextViews. The constructor
 * only stores them and hands the component, root and local field count to ViewDataBinding.
 * FragmentMineBindingImpl decides which layout slot fills each field. Every static factory ends in
 * the library's bind or inflateInternal for R.layout.fragment_mine, using DataBindingUtil's
 * default component when none is given.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.belratro.common.widget.NoScrollListView;
import com.belratro.common.widget.view.SimpleRatingBar;
import com.prividor.carcheck.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivUpFile;

    @NonNull
    public final NoScrollListView nslvUserAction;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadiusRelativeLayout rrlChooseIdentity;

    @NonNull
    public final RadiusTextView rtvChooseIdentity;

    @NonNull
    public final SimpleRatingBar srbStarLevel;

    @NonNull
    public final TextView tvChooseIdentity;

    @NonNull
    public final TextView tvIdentityCode;

    @NonNull
    public final TextView tvMyCertificate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvToView;

    /**
     * Parameters arrive in alphabetical order of the field names, from ivHead to tvToView. Layout
     * order differs; for example, ivHead is slot 3 and refreshLayout is slot 1 in the subclass, so
     * adding a view shifts positions both here and there.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHead,
            ImageView ivSetting,
            ImageView ivUpFile,
            NoScrollListView nslvUserAction,
            SmartRefreshLayout refreshLayout,
            RadiusRelativeLayout rrlChooseIdentity,
            RadiusTextView rtvChooseIdentity,
            SimpleRatingBar srbStarLevel,
            TextView tvChooseIdentity,
            TextView tvIdentityCode,
            TextView tvMyCertificate,
            TextView tvName,
            TextView tvPhone,
            TextView tvToView) {
        // Only the component, root and local field count reach ViewDataBinding; the views are kept
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivSetting = ivSetting;
        this.ivUpFile = ivUpFile;
        this.nslvUserAction = nslvUserAction;
        this.refreshLayout = refreshLayout;
        this.rrlChooseIdentity = rrlChooseIdentity;
        this.rtvChooseIdentity = rtvChooseIdentity;
        this.srbStarLevel = srbStarLevel;
        this.tvChooseIdentity = tvChooseIdentity;
        this.tvIdentityCode = tvIdentityCode;
        this.tvMyCertificate = tvMyCertificate;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvToView = tvToView;
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the library builds for view, and the cast narrows it
        // to this type.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root
        // before binding.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return a detached view.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
}
