/*
 * Binding for the activity_feed_record layout, giving typed fields for a search box, a clear icon,
 * a filter button, a tab strip and a view pager. The short inflate and bind overloads read
 * DataBindingUtil's default component and call the deprecated overloads, which pass
 * R.layout.activity_feed_record to ViewDataBinding's inflate or bind helper. The fields are only
 * references; listeners, adapters and tab setup are all added by callers.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class ActivityFeedRecordBinding extends ViewDataBinding {
    /**
     * Search input; text watchers, if any, are added by callers.
     */
    @NonNull
    public final EditText etSearch;

    /**
     * Clear icon beside the search box; this class gives it no behaviour.
     */
    @NonNull
    public final ImageView ivClear;

    /**
     * Filter button; behaviour is set by callers.
     */
    @NonNull
    public final RadiusTextView rtvFilter;

    /**
     * Tab strip; it is not tied to the pager here.
     */
    @NonNull
    public final SlidingTabLayout stlRecordTab;

    /**
     * Pager holding the pages under the tab strip once a caller sets an adapter.
     */
    @NonNull
    public final ViewPager vpRecordPager;

    protected ActivityFeedRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch,
            ImageView ivClear,
            RadiusTextView rtvFilter,
            SlidingTabLayout stlRecordTab,
            ViewPager vpRecordPager) {
        // The base class records root and component; then the five views are stored in parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.rtvFilter = rtvFilter;
        this.stlRecordTab = stlRecordTab;
        this.vpRecordPager = vpRecordPager;
    }

    @NonNull
    public static ActivityFeedRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree joins root; with false root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, the usual form for a layout passed to setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedRecordBinding bind(@NonNull View view) {
        // Returns the binding for a view tree inflated from activity_feed_record.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedRecordBinding>inflateInternal(inflater, R.layout.activity_feed_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFeedRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<ActivityFeedRecordBinding>inflateInternal(inflater, R.layout.activity_feed_record, null, false, component);
    }

    @Deprecated
    public static ActivityFeedRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base helper's result to this type.
        return (ActivityFeedRecordBinding)bind(component, view, R.layout.activity_feed_record);
    }
}
