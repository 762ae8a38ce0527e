/*
 * Abstract binding for the activity_feed_back layout that exposes a text input and a submit
 * button. ActivityFeedBackBindingImpl is the concrete subclass whose constructor supplies both
 * views after walking the inflated tree. The short overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding's inflate or bind helper with
 * R.layout.activity_feed_back.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    /**
     * Input field whose text is read by callers.
     */
    @NonNull
    public final RadiusEditText retFeedBack;

    /**
     * Submit control; click handling is attached by callers.
     */
    @NonNull
    public final RadiusTextView rtvSubmit;

    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusEditText retFeedBack,
            RadiusTextView rtvSubmit) {
        // Called from the subclass constructor with the views it found at binding indexes 2 and 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.retFeedBack = retFeedBack;
        this.rtvSubmit = rtvSubmit;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; then no layout parameters come from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedBackBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // DataBindingUtil inflates the layout id and returns the matching binding, here an
        // ActivityFeedBackBindingImpl.
        return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
    }

    @Deprecated
    public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the generic result of the base bind helper.
        return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
    }
}
