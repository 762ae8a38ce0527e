/*
 * Declares the typed binding for the home fragment layout, exposing nine views as public final
 * fields: an ImageView, a SmartRefreshLayout, an XBanner, three RadiusTextViews, a TextView and
 * two RecyclerViews. The constructor only stores them and hands the component, root and local
 * field count to ViewDataBinding. FragmentHomeBindingImpl decides which layout slot fills each
 * field. All static factories end in the library's bind or inflateInternal for
 * R.layout.fragment_home, using DataBindingUtil's default component when none is supplied.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHomeSetting;

    @NonNull
    public final RecyclerView recyclerDynamic;

    @NonNull
    public final RecyclerView recyclerRanking;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadiusTextView rtvBleConnect;

    @NonNull
    public final RadiusTextView rtvDataManager;

    @NonNull
    public final RadiusTextView rtvProgramming;

    @NonNull
    public final TextView tvRankingMore;

    @NonNull
    public final XBanner xbanner;

    /**
     * Parameters come in alphabetical order of the field names, not layout order. For example,
     * recyclerDynamic precedes recyclerRanking here even though the subclass reads them from slots
     * 9 and 8.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHomeSetting,
            RecyclerView recyclerDynamic,
            RecyclerView recyclerRanking,
            SmartRefreshLayout refreshLayout,
            RadiusTextView rtvBleConnect,
            RadiusTextView rtvDataManager,
            RadiusTextView rtvProgramming,
            TextView tvRankingMore,
            XBanner xbanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeSetting = ivHomeSetting;
        this.recyclerDynamic = recyclerDynamic;
        this.recyclerRanking = recyclerRanking;
        this.refreshLayout = refreshLayout;
        this.rtvBleConnect = rtvBleConnect;
        this.rtvDataManager = rtvDataManager;
        this.rtvProgramming = rtvProgramming;
        this.tvRankingMore = tvRankingMore;
        this.xbanner = xbanner;
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot to the four-argument overload unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the library builds, and the cast narrows it to this
        // type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root before
        // binding.
        return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view.
        return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
}
