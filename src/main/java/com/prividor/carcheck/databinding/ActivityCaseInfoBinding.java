/*
 * Declares the typed view handles for the case info layout and the static ways to obtain them,
 * either by binding an existing view or by inflating the layout. The overloads without a component
 * argument fetch DataBindingUtil's default component. They then fall through to the deprecated
 * overloads that take one explicitly, which call ViewDataBinding with the layout id. The
 * constructor only stores the four views a subclass has already located.
 */
package com.prividor.carcheck.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

abstract public class ActivityCaseInfoBinding extends androidx.databinding.ViewDataBinding {
    @Deprecated() public static ActivityCaseInfoBinding bind(@androidx.annotation.NonNull android.view.View v, @androidx.annotation.Nullable java.lang.Object component) {
        // The binding ViewDataBinding returns for v under the activity_case_info layout is cast to
        // this type.
        return (ActivityCaseInfoBinding) ViewDataBinding.bind(component, v, R.layout.activity_case_info);
    }
    @Deprecated() @androidx.annotation.NonNull public static ActivityCaseInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent is given, so the inflated root is not attached to any view group.
        return (ActivityCaseInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_info, null, false, component);
    }
    @Deprecated() @androidx.annotation.NonNull public static ActivityCaseInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable java.lang.Object component) {
        return (ActivityCaseInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_info, parent, attachToParent, component);
    }
    public static ActivityCaseInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Same as the two-argument bind, using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull public static ActivityCaseInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull public static ActivityCaseInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Stores the views passed in by a subclass constructor; _localFieldCount goes to the
     * superclass as the number of observed fields.
     */
    protected ActivityCaseInfoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.LinearLayout llVideoPanel, android.widget.TextView tvTitle, com.prividor.carcheck.widget.LandLayoutVideo videoPlayer, com.belratro.common.widget.view.BrowserView wvBrowserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVideoPanel = llVideoPanel;
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
        this.wvBrowserView = wvBrowserView;
    }
    /**
     * The four public fields below are final and set once by the constructor.
     */
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout llVideoPanel;
    @androidx.annotation.NonNull()
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull()
    public final com.prividor.carcheck.widget.LandLayoutVideo videoPlayer;
    @androidx.annotation.NonNull()
    public final com.belratro.common.widget.view.BrowserView wvBrowserView;
}
