/*
 * Holds typed references to the views of the activity_courier_number layout: a company text view,
 * a number input and a submit button. The one- and three-argument inflate overloads and the
 * one-argument bind fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding's inflate or bind helper with
 * R.layout.activity_courier_number and return the result as this type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityCourierNumberBinding extends ViewDataBinding {
    /**
     * Declared as a plain TextView, so callers get only TextView methods on it, not EditText ones.
     */
    @NonNull
    public final TextView etCompany;

    /**
     * Editable input; read its current text through getText().
     */
    @NonNull
    public final EditText etNumber;

    /**
     * Submit control; any click handling is attached by callers.
     */
    @NonNull
    public final RadiusTextView rtvSubmit;

    protected ActivityCourierNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView etCompany,
            EditText etNumber,
            RadiusTextView rtvSubmit) {
        // The parent records root and component first; the three views are then kept in final
        // fields so they cannot be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCompany = etCompany;
        this.etNumber = etNumber;
        this.rtvSubmit = rtvSubmit;
    }

    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout joins root or only borrows its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root stays detached until the caller adds it
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourierNumberBinding bind(@NonNull View view) {
        // bind expects a view already inflated from this layout and returns its binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourierNumberBinding>inflateInternal(inflater, R.layout.activity_courier_number, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityCourierNumberBinding>inflateInternal(inflater, R.layout.activity_courier_number, null, false, component);
    }

    @Deprecated
    public static ActivityCourierNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind helper returns ViewDataBinding; the cast gives callers this subtype.
        return (ActivityCourierNumberBinding)bind(component, view, R.layout.activity_courier_number);
    }
}
