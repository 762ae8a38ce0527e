/*
 * Holds typed references to the three text views of the popup_learn_process layout.
 * LearnProcessPopop binds them to fill in the step text and wire its cancel and confirm clicks.
 * The non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.popup_learn_process to ViewDataBinding and cast the result.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public abstract class PopupLearnProcessBinding extends ViewDataBinding {
    /**
     * LearnProcessPopop sets this text to common_cancel and makes a click dismiss the popup and
     * then call the listener's onCancel.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * LearnProcessPopop writes here either the text decoded from the VCI bytes or its default
     * string.
     */
    @NonNull
    public final TextView tvContent;

    protected PopupLearnProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel,
            TextView tvConfirm,
            TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    /**
     * Attaches to an already inflated popup_learn_process view.
     */
    public static PopupLearnProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupLearnProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns an unattached root, which the caller must place itself.
     */
    @NonNull
    public static PopupLearnProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupLearnProcessBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupLearnProcessBinding)bind(component, view, R.layout.popup_learn_process);
    }

    @Deprecated
    @NonNull
    public static PopupLearnProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupLearnProcessBinding)inflateInternal(inflater, R.layout.popup_learn_process, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupLearnProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PopupLearnProcessBinding)inflateInternal(inflater, R.layout.popup_learn_process, null, false, component);
    }
}
