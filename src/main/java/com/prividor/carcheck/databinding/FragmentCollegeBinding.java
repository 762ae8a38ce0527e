/*
 * Exposes the college fragment layout's search box, clear icon, tab strip and pager as final
 * fields, which a subclass assigns once through the protected constructor. Static bind and inflate
 * overloads all resolve R.layout.fragment_college. Those without a component take
 * DataBindingUtil's default and forward to the @Deprecated versions, which cast the library's
 * ViewDataBinding to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class FragmentCollegeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final SlidingTabLayout stlCollegeTab;

    @NonNull
    public final ViewPager vpCollegePager;

    /**
     * Each argument goes to the field of the same name with no checks, so the subclass must keep
     * this order.
     */
    protected FragmentCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch,
            ImageView ivClear,
            SlidingTabLayout stlCollegeTab,
            ViewPager vpCollegePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.stlCollegeTab = stlCollegeTab;
        this.vpCollegePager = vpCollegePager;
    }

    /**
     * If view already carries a binding it is returned; otherwise view is bound as this layout.
     */
    public static FragmentCollegeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCollegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCollegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollegeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCollegeBinding)bind(component, view, R.layout.fragment_college);
    }

    @Deprecated
    @NonNull
    public static FragmentCollegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to inflateInternal as given; this method only adds the layout
        // id and the cast.
        return (FragmentCollegeBinding)inflateInternal(inflater, R.layout.fragment_college, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCollegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above, with a null parent and no attachment.
        return (FragmentCollegeBinding)inflateInternal(inflater, R.layout.fragment_college, null, false, component);
    }
}
