/*
 * Exposes R.layout.activity_program_record as an IncludeLoadRefreshBinding and two
 * RadiusTextViews, rtvStatTime and rtvEndTime. Static bind and inflate calls build the binding.
 * The overloads without a component add DataBindingUtil's default one and forward to deprecated
 * forms, which apply an explicit cast to the result of inflateInternal or bind.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.prividor.carcheck.R;

public abstract class ActivityProgramRecordBinding extends ViewDataBinding {
    /**
     * An included layout's binding rather than a view, so the views inside it are reached through
     * this object.
     */
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    @NonNull
    public final RadiusTextView rtvEndTime;

    @NonNull
    public final RadiusTextView rtvStatTime;

    /**
     * Stores the three arguments in the matching fields; _localFieldCount passes to
     * ViewDataBinding.
     */
    protected ActivityProgramRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh,
            RadiusTextView rtvEndTime,
            RadiusTextView rtvStatTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
        this.rtvEndTime = rtvEndTime;
        this.rtvStatTime = rtvStatTime;
    }

    public static ActivityProgramRecordBinding bind(@NonNull View view) {
        // Attaches to an existing view tree from this layout rather than creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgramRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgramRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProgramRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProgramRecordBinding)bind(component, view, R.layout.activity_program_record);
    }

    @Deprecated
    @NonNull
    public static ActivityProgramRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is checked at run time, so the library must return a subclass of this type for
        // R.layout.activity_program_record.
        return (ActivityProgramRecordBinding)inflateInternal(inflater, R.layout.activity_program_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProgramRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so nothing is attached and the caller places the root view.
        return (ActivityProgramRecordBinding)inflateInternal(inflater, R.layout.activity_program_record, null, false, component);
    }
}
