/*
 * Holds typed references to the views of the fragment_oe_find layout and provides static factories
 * that either inflate that layout or attach to a view already inflated from it. The short bind and
 * inflate overloads pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads hand R.layout.fragment_oe_find to ViewDataBinding's bind or inflateInternal and cast
 * the result to this type. The constructor only stores the views it receives, so every public
 * field is fixed once the binding exists.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.prividor.carcheck.R;

public abstract class FragmentOeFindBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHistoryPanel;

    @NonNull
    public final EditText etSearch;

    /**
     * A nested binding for an included layout rather than a plain view, so the included layout's
     * own views are reached through this object.
     */
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivOcr;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView recyclerResult;

    protected FragmentOeFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHistoryPanel,
            EditText etSearch,
            IncludeLoadRefreshBinding includeLoadRefresh,
            ImageView ivClear,
            ImageView ivDelete,
            ImageView ivOcr,
            RecyclerView recycler,
            RecyclerView recyclerResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHistoryPanel = clHistoryPanel;
        this.etSearch = etSearch;
        this.includeLoadRefresh = includeLoadRefresh;
        this.ivClear = ivClear;
        this.ivDelete = ivDelete;
        this.ivOcr = ivOcr;
        this.recycler = recycler;
        this.recyclerResult = recyclerResult;
    }

    public static FragmentOeFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the inflated root is returned unattached, and the caller adds it to
     * root itself.
     */
    @NonNull
    public static FragmentOeFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container before it can be shown.
     */
    @NonNull
    public static FragmentOeFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOeFindBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOeFindBinding)bind(component, view, R.layout.fragment_oe_find);
    }

    /**
     * Every three-argument inflate call lands here with the default component filled in.
     */
    @Deprecated
    @NonNull
    public static FragmentOeFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOeFindBinding)inflateInternal(inflater, R.layout.fragment_oe_find, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentOeFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentOeFindBinding)inflateInternal(inflater, R.layout.fragment_oe_find, null, false, component);
    }
}
