/*
 * Wraps the activity_crash layout in a binding with four typed view fields: a restart button and
 * three text views labelled info, message and title. The convenience overloads obtain
 * DataBindingUtil's default component and call the deprecated variants, which pass
 * R.layout.activity_crash to ViewDataBinding's inflate or bind helper. The constructor receives
 * the views in the same order as the fields are declared.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityCrashBinding extends ViewDataBinding {
    /**
     * Restart control; what a press does is set by callers.
     */
    @NonNull
    public final RadiusTextView rtvCrashRestart;

    /**
     * Text view for crash details, filled in by callers.
     */
    @NonNull
    public final TextView tvCrashInfo;

    /**
     * Text view for the crash message.
     */
    @NonNull
    public final TextView tvCrashMessage;

    /**
     * Text view for the title of the crash screen.
     */
    @NonNull
    public final TextView tvCrashTitle;

    protected ActivityCrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusTextView rtvCrashRestart,
            TextView tvCrashInfo,
            TextView tvCrashMessage,
            TextView tvCrashTitle) {
        // The base class records root view and component; the four views follow in parameter
        // order, so a mix-up of argument order would put views in the wrong fields without error
        // at compile time, since three share one type.
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvCrashRestart = rtvCrashRestart;
        this.tvCrashInfo = tvCrashInfo;
        this.tvCrashMessage = tvCrashMessage;
        this.tvCrashTitle = tvCrashTitle;
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCrashBinding bind(@NonNull View view) {
        // Returns the binding for a view tree inflated from activity_crash.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, null, false, component);
    }

    @Deprecated
    public static ActivityCrashBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base helper's ViewDataBinding result to this type.
        return (ActivityCrashBinding)bind(component, view, R.layout.activity_crash);
    }
}
