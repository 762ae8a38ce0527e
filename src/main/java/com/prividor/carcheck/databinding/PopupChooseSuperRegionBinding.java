/*
 * Holds typed references to the views of the popup_choose_super_region layout: a close image, four
 * RecyclerView lists, a selectedLine view, four matching title TextViews and tvComfirm. Lists and
 * titles pair up by name: tvProvince with rvProvinceList, tvCity with rvCityList, tvArea with
 * rvAreaList and tvStree with rvStreeList. How they are switched is left to the code that uses
 * this binding. The short bind and inflate overloads pass DataBindingUtil's default component to
 * the deprecated overloads, which give R.layout.popup_choose_super_region to ViewDataBinding and
 * cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prividor.carcheck.R;

public abstract class PopupChooseSuperRegionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvAreaList;

    @NonNull
    public final RecyclerView rvCityList;

    @NonNull
    public final RecyclerView rvProvinceList;

    @NonNull
    public final RecyclerView rvStreeList;

    /**
     * Typed as a plain View, so only View methods such as position, size or visibility are
     * available on it without a cast.
     */
    @NonNull
    public final View selectedLine;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCity;

    /**
     * Spelled tvComfirm here and in the constructor, so code that uses this binding must use that
     * exact name.
     */
    @NonNull
    public final TextView tvComfirm;

    @NonNull
    public final TextView tvProvince;

    @NonNull
    public final TextView tvStree;

    protected PopupChooseSuperRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose,
            RecyclerView rvAreaList,
            RecyclerView rvCityList,
            RecyclerView rvProvinceList,
            RecyclerView rvStreeList,
            View selectedLine,
            TextView tvArea,
            TextView tvCity,
            TextView tvComfirm,
            TextView tvProvince,
            TextView tvStree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvAreaList = rvAreaList;
        this.rvCityList = rvCityList;
        this.rvProvinceList = rvProvinceList;
        this.rvStreeList = rvStreeList;
        this.selectedLine = selectedLine;
        this.tvArea = tvArea;
        this.tvCity = tvCity;
        this.tvComfirm = tvComfirm;
        this.tvProvince = tvProvince;
        this.tvStree = tvStree;
    }

    /**
     * Binds to a view already inflated from popup_choose_super_region, and nothing is inflated
     * here.
     */
    public static PopupChooseSuperRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupChooseSuperRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root is not attached anywhere.
     */
    @NonNull
    public static PopupChooseSuperRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupChooseSuperRegionBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupChooseSuperRegionBinding)bind(component, view, R.layout.popup_choose_super_region);
    }

    @Deprecated
    @NonNull
    public static PopupChooseSuperRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupChooseSuperRegionBinding)inflateInternal(inflater, R.layout.popup_choose_super_region, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupChooseSuperRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PopupChooseSuperRegionBinding)inflateInternal(inflater, R.layout.popup_choose_super_region, null, false, component);
    }
}
