/*
 * Gives typed access to four views of R.layout.activity_my_balance: a LoadingLayout, a
 * RecyclerView, a SmartRefreshLayout and the tvPrice TextView. Callers obtain an instance through
 * inflate or bind. The short overloads supply DataBindingUtil's default component, and the
 * deprecated long overloads pass the layout id to ViewDataBinding, which returns the subclass
 * registered for it. Each field is final and set once in the constructor.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.widget.LoadingLayout;
import com.prividor.carcheck.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyBalanceBinding extends ViewDataBinding {
    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvPrice;

    /**
     * Stores the four views handed over by the subclass; _localFieldCount sizes the library's
     * tracking of observable fields.
     */
    protected ActivityMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingLayout loadingLayout,
            RecyclerView recycler,
            SmartRefreshLayout refreshLayout,
            TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBalanceBinding bind(@NonNull View view) {
        // Reuses an existing view tree; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, null, false, component);
    }

    @Deprecated
    public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the library to map R.layout.activity_my_balance to this binding type.
        return (ActivityMyBalanceBinding)bind(component, view, R.layout.activity_my_balance);
    }
}
