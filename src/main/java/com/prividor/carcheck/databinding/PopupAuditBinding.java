/*
 * Holds typed references to the four named views of the popup_audit layout: a text field, a close
 * image, a radio button and a text view. The non-deprecated bind and inflate overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass
 * R.layout.popup_audit to ViewDataBinding and cast the result. Fields are final and set once in
 * the constructor.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public abstract class PopupAuditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivCLose;

    /**
     * A caller reads the choice through this button's checked state, since it is the only
     * RadioButton field in the binding.
     */
    @NonNull
    public final RadioButton rbAgreeYes;

    @NonNull
    public final TextView tvAudit;

    protected PopupAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent,
            ImageView ivCLose,
            RadioButton rbAgreeYes,
            TextView tvAudit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivCLose = ivCLose;
        this.rbAgreeYes = rbAgreeYes;
        this.tvAudit = tvAudit;
    }

    /**
     * Attaches to a view already inflated from popup_audit instead of inflating a new one.
     */
    public static PopupAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns an unattached root, as no parent is given.
     */
    @NonNull
    public static PopupAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupAuditBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupAuditBinding)bind(component, view, R.layout.popup_audit);
    }

    @Deprecated
    @NonNull
    public static PopupAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root the layout parameters on the layout's top view are not resolved against
        // any parent.
        return (PopupAuditBinding)inflateInternal(inflater, R.layout.popup_audit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PopupAuditBinding)inflateInternal(inflater, R.layout.popup_audit, null, false, component);
    }
}
