/*
 * Exposes one field for the audit-list fragment layout: the binding of an included
 * load-and-refresh layout from the common module, rather than a plain view. Its views are reached
 * through that nested binding. Static bind and inflate overloads resolve
 * R.layout.fragment_audit_list. They add DataBindingUtil's default component where none is passed
 * and delegate to the @Deprecated forms.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.prividor.carcheck.R;

public abstract class FragmentAuditListBinding extends ViewDataBinding {
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    /**
     * Stores the included binding once; it is the only field, so this class adds no view
     * references of its own.
     */
    protected FragmentAuditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
    }

    public static FragmentAuditListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuditListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuditListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuditListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuditListBinding)bind(component, view, R.layout.fragment_audit_list);
    }

    @Deprecated
    @NonNull
    public static FragmentAuditListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts inflateInternal's result; a layout id not tied to this class would throw here.
        return (FragmentAuditListBinding)inflateInternal(inflater, R.layout.fragment_audit_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAuditListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentAuditListBinding)inflateInternal(inflater, R.layout.fragment_audit_list, null, false, component);
    }
}
