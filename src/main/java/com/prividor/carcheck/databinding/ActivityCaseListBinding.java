/*
 * Declares the search field, clear icon and load-refresh include of the case list layout as public
 * fields, with static bind and inflate helpers. Overloads that omit the component use
 * DataBindingUtil's default and delegate to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_case_list. The constructor stores what a subclass passes in.
 */
package com.prividor.carcheck.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

abstract public class ActivityCaseListBinding extends androidx.databinding.ViewDataBinding {
    @Deprecated() public static ActivityCaseListBinding bind(@androidx.annotation.NonNull android.view.View v, @androidx.annotation.Nullable java.lang.Object component) {
        return (ActivityCaseListBinding) ViewDataBinding.bind(component, v, R.layout.activity_case_list);
    }
    @Deprecated() @androidx.annotation.NonNull public static ActivityCaseListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching.
        return (ActivityCaseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_list, null, false, component);
    }
    @Deprecated() @androidx.annotation.NonNull public static ActivityCaseListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable java.lang.Object component) {
        return (ActivityCaseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_list, parent, attachToParent, component);
    }
    public static ActivityCaseListBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull public static ActivityCaseListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull public static ActivityCaseListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Unlike the plain views, includeLoadRefresh is itself a binding, which the subclass registers
     * as contained after this constructor returns.
     */
    protected ActivityCaseListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.EditText etSearch, com.belratro.common.databinding.IncludeLoadRefreshBinding includeLoadRefresh, android.widget.ImageView ivClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.includeLoadRefresh = includeLoadRefresh;
        this.ivClear = ivClear;
    }
    @androidx.annotation.NonNull()
    public final android.widget.EditText etSearch;
    /**
     * Held as a binding, so its own views and pending updates are reached through it.
     */
    @androidx.annotation.NonNull()
    public final com.belratro.common.databinding.IncludeLoadRefreshBinding includeLoadRefresh;
    @androidx.annotation.NonNull()
    public final android.widget.ImageView ivClear;
}
