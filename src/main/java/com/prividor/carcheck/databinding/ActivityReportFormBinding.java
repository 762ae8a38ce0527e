/*
 * Holds typed references to the 28 id'd views of the activity_report_form layout, and offers
 * static factories that create or attach a binding for it. Every factory funnels into one of two
 * ViewDataBinding helpers: bind(component, view, layoutId) for an existing view tree, or
 * inflateInternal(...) for a new one. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityReportFormBindingImpl locates the views and hands
 * them to the constructor, and the fields never change after that.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

/**
 * Abstract: callers get an instance only through bind or inflate, which return the layout's
 * concrete binding cast to this type.
 */
public abstract class ActivityReportFormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPanel1;

    @NonNull
    public final LinearLayout llPanel2;

    @NonNull
    public final LinearLayout llPanel3;

    @NonNull
    public final LinearLayout llPanel4;

    @NonNull
    public final RecyclerView recycler1;

    @NonNull
    public final RadiusTextView rtvEndTime;

    @NonNull
    public final RadiusTextView rtvFilter2;

    @NonNull
    public final RadiusTextView rtvIdentityFilter;

    @NonNull
    public final RadiusTextView rtvStatTime;

    @NonNull
    public final RadiusTextView rtvTag1;

    @NonNull
    public final RadiusTextView rtvTag2;

    @NonNull
    public final RadiusTextView rtvTag3;

    /**
     * The digit after tv pairs these texts with llPanel1 to llPanel4; in layout order each group
     * follows its panel, as in slot 9 for llPanel1 and then slots 10 to 12 for tv1Text1 to
     * tv1Text3.
     */
    @NonNull
    public final TextView tv1Text1;

    @NonNull
    public final TextView tv1Text2;

    @NonNull
    public final TextView tv1Text3;

    @NonNull
    public final TextView tv2Text1;

    @NonNull
    public final TextView tv2Text2;

    @NonNull
    public final TextView tv2Text3;

    @NonNull
    public final TextView tv2Text4;

    @NonNull
    public final TextView tv2Text5;

    @NonNull
    public final TextView tv3Text1;

    @NonNull
    public final TextView tv3Text2;

    @NonNull
    public final TextView tv3Text3;

    @NonNull
    public final TextView tv3Text4;

    @NonNull
    public final TextView tv3Text5;

    @NonNull
    public final TextView tv4Text1;

    @NonNull
    public final TextView tv4Text2;

    @NonNull
    public final TextView tv4Text3;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and
     * ActivityReportFormBindingImpl passes 0. The view parameters are positional and many share a
     * type, so swapping two TextView arguments still compiles but points a field at the wrong
     * view; this order must stay in step with the subclass's super(...) call.
     */
    protected ActivityReportFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llPanel1,
            LinearLayout llPanel2,
            LinearLayout llPanel3,
            LinearLayout llPanel4,
            RecyclerView recycler1,
            RadiusTextView rtvEndTime,
            RadiusTextView rtvFilter2,
            RadiusTextView rtvIdentityFilter,
            RadiusTextView rtvStatTime,
            RadiusTextView rtvTag1,
            RadiusTextView rtvTag2,
            RadiusTextView rtvTag3,
            TextView tv1Text1,
            TextView tv1Text2,
            TextView tv1Text3,
            TextView tv2Text1,
            TextView tv2Text2,
            TextView tv2Text3,
            TextView tv2Text4,
            TextView tv2Text5,
            TextView tv3Text1,
            TextView tv3Text2,
            TextView tv3Text3,
            TextView tv3Text4,
            TextView tv3Text5,
            TextView tv4Text1,
            TextView tv4Text2,
            TextView tv4Text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPanel1 = llPanel1;
        this.llPanel2 = llPanel2;
        this.llPanel3 = llPanel3;
        this.llPanel4 = llPanel4;
        this.recycler1 = recycler1;
        this.rtvEndTime = rtvEndTime;
        this.rtvFilter2 = rtvFilter2;
        this.rtvIdentityFilter = rtvIdentityFilter;
        this.rtvStatTime = rtvStatTime;
        this.rtvTag1 = rtvTag1;
        this.rtvTag2 = rtvTag2;
        this.rtvTag3 = rtvTag3;
        this.tv1Text1 = tv1Text1;
        this.tv1Text2 = tv1Text2;
        this.tv1Text3 = tv1Text3;
        this.tv2Text1 = tv2Text1;
        this.tv2Text2 = tv2Text2;
        this.tv2Text3 = tv2Text3;
        this.tv2Text4 = tv2Text4;
        this.tv2Text5 = tv2Text5;
        this.tv3Text1 = tv3Text1;
        this.tv3Text2 = tv3Text2;
        this.tv3Text3 = tv3Text3;
        this.tv3Text4 = tv3Text4;
        this.tv3Text5 = tv3Text5;
        this.tv4Text1 = tv4Text1;
        this.tv4Text2 = tv4Text2;
        this.tv4Text3 = tv4Text3;
    }

    /**
     * Uses whatever component DataBindingUtil.setDefaultComponent installed, which may be null,
     * then resolves through the deprecated overload below.
     */
    public static ActivityReportFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because R.layout.activity_report_form resolves to this binding's
        // class; another layout id would yield a different binding type.
        return (ActivityReportFormBinding)bind(component, view, R.layout.activity_report_form);
    }

    @Deprecated
    @NonNull
    public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Shares inflateInternal with the other overloads; the component is passed untyped and may
        // be null.
        return (ActivityReportFormBinding)inflateInternal(inflater, R.layout.activity_report_form, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ActivityReportFormBinding)inflateInternal(inflater, R.layout.activity_report_form, null, false, component);
    }
}
