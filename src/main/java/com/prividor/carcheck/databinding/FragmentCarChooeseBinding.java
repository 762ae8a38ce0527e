/*
 * Collects typed references to the car-selection fragment's views. These are a search box with a
 * clear button, image buttons, a selection button, four RecyclerViews, a side sort bar and a
 * RadiusTextView named tvDialog. FragmentCarChooeseBindingImpl hands the found views to the
 * protected constructor, which stores each in a final field. Static bind and inflate overloads
 * target R.layout.fragment_car_chooese. The component-free versions add DataBindingUtil's default
 * component before forwarding to the @Deprecated versions.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.prividor.carcheck.widget.spell.SideSortBarView;

public abstract class FragmentCarChooeseBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivNextPro;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final RadiusTextView rtvSelectCar;

    @NonNull
    public final RecyclerView rvBrandList;

    @NonNull
    public final RecyclerView rvCarTypeList;

    @NonNull
    public final RecyclerView rvCarYearList;

    @NonNull
    public final RecyclerView rvLeftRecycler;

    @NonNull
    public final SideSortBarView sideView;

    /**
     * Declared as RadiusTextView, the same type as rtvSelectCar.
     */
    @NonNull
    public final RadiusTextView tvDialog;

    /**
     * Views of the same type must arrive in this parameter order: three ImageViews, two
     * RadiusTextViews and four RecyclerViews. A swap still compiles but points fields at the wrong
     * views.
     */
    protected FragmentCarChooeseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch,
            ImageView ivClear,
            ImageView ivNextPro,
            ImageView ivUpdate,
            RadiusTextView rtvSelectCar,
            RecyclerView rvBrandList,
            RecyclerView rvCarTypeList,
            RecyclerView rvCarYearList,
            RecyclerView rvLeftRecycler,
            SideSortBarView sideView,
            RadiusTextView tvDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.ivNextPro = ivNextPro;
        this.ivUpdate = ivUpdate;
        this.rtvSelectCar = rtvSelectCar;
        this.rvBrandList = rvBrandList;
        this.rvCarTypeList = rvCarTypeList;
        this.rvCarYearList = rvCarYearList;
        this.rvLeftRecycler = rvLeftRecycler;
        this.sideView = sideView;
        this.tvDialog = tvDialog;
    }

    /**
     * Reuses a binding already attached to view, or binds the view as this layout.
     */
    public static FragmentCarChooeseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarChooeseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and returns the unattached root for the caller to place.
     */
    @NonNull
    public static FragmentCarChooeseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarChooeseBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCarChooeseBinding)bind(component, view, R.layout.fragment_car_chooese);
    }

    @Deprecated
    @NonNull
    public static FragmentCarChooeseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout id belongs to FragmentCarChooeseBinding; otherwise
        // it throws ClassCastException.
        return (FragmentCarChooeseBinding)inflateInternal(inflater, R.layout.fragment_car_chooese, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCarChooeseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentCarChooeseBinding)inflateInternal(inflater, R.layout.fragment_car_chooese, null, false, component);
    }
}
