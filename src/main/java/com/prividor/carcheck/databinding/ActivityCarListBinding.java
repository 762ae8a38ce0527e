/*
 * Typed references to the five id-bearing views of the activity_car_list layout, plus the static
 * inflate and bind entry points for that layout. Every entry point ends in ViewDataBinding, which
 * builds a concrete subclass for R.layout.activity_car_list. That subclass finds the views and
 * passes them to the protected constructor, which stores each in the final field of the same name.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.prividor.carcheck.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCarListBinding extends ViewDataBinding {
    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadiusTextView rtvExit;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Subclasses pass the views by position in this parameter order, which is name order;
     * _localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected ActivityCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingLayout loadingLayout,
            RecyclerView recycler,
            SmartRefreshLayout refreshLayout,
            RadiusTextView rtvExit,
            TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.rtvExit = rtvExit;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set; with
        // attachToRoot false, root only supplies layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and the caller must
        // attach it, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an already inflated activity_car_list layout.
     */
    public static ActivityCarListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here; the layout id fixed in this call decides which views the
        // binding expects.
        return ViewDataBinding.<ActivityCarListBinding>inflateInternal(inflater, R.layout.activity_car_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above with a null parent and no attaching.
        return ViewDataBinding.<ActivityCarListBinding>inflateInternal(inflater, R.layout.activity_car_list, null, false, component);
    }

    @Deprecated
    public static ActivityCarListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the activity_car_list layout id, then casts it; the cast
        // assumes the lookup yields this type.
        return (ActivityCarListBinding)bind(component, view, R.layout.activity_car_list);
    }
}
