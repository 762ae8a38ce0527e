/*
 * Gives typed access to the SlidingTabLayout and ViewPager of R.layout.activity_programming_learn,
 * with static calls that produce a binding for that layout. The overloads without a component
 * supply DataBindingUtil's default one and forward to deprecated forms. Those call inflateInternal
 * or bind with the layout id and cast the result to this type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class ActivityProgrammingLearnBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout stlProLearnTab;

    @NonNull
    public final ViewPager vpProLearnPager;

    /**
     * Stores the two views found by the subclass; _localFieldCount is forwarded to
     * ViewDataBinding.
     */
    protected ActivityProgrammingLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout stlProLearnTab,
            ViewPager vpProLearnPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stlProLearnTab = stlProLearnTab;
        this.vpProLearnPager = vpProLearnPager;
    }

    public static ActivityProgrammingLearnBinding bind(@NonNull View view) {
        // Wraps an existing view tree from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgrammingLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot is ignored and the new root view is returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgrammingLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProgrammingLearnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProgrammingLearnBinding)bind(component, view, R.layout.activity_programming_learn);
    }

    @Deprecated
    @NonNull
    public static ActivityProgrammingLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is checked at run time and needs the library to map this layout to a subclass
        // of this type.
        return (ActivityProgrammingLearnBinding)inflateInternal(inflater, R.layout.activity_programming_learn, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProgrammingLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityProgrammingLearnBinding)inflateInternal(inflater, R.layout.activity_programming_learn, null, false, component);
    }
}
