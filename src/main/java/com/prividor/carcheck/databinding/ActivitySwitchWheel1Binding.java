/*
 * Binding for activity_switch_wheel1 holding 17 views: a title bar and, for each of four positions
 * (LF, LR, RF, RR), a ConstraintLayout panel, a wheel ImageView, a sensor-id TextView and a
 * wheel-state TextView. The static factories resolve a component, defaulting to
 * DataBindingUtil.getDefaultComponent(). They then call ViewDataBinding.bind on an existing view
 * or inflateInternal for a new tree, each with R.layout.activity_switch_wheel1, and cast the
 * result to this type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

/**
 * Abstract: the concrete instance comes from the factories below, keyed by the layout id.
 */
public abstract class ActivitySwitchWheel1Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clLFPanel;

    @NonNull
    public final ConstraintLayout clLRPanel;

    @NonNull
    public final ConstraintLayout clRFPanel;

    @NonNull
    public final ConstraintLayout clRRPanel;

    @NonNull
    public final ImageView ivLFWheel;

    @NonNull
    public final ImageView ivLRWheel;

    @NonNull
    public final ImageView ivRFWheel;

    @NonNull
    public final ImageView ivRRWheel;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvLFSensorId;

    @NonNull
    public final TextView tvLFWheelState;

    @NonNull
    public final TextView tvLRSensorId;

    @NonNull
    public final TextView tvLRWheelState;

    @NonNull
    public final TextView tvRFSensorId;

    @NonNull
    public final TextView tvRFWheelState;

    @NonNull
    public final TextView tvRRSensorId;

    @NonNull
    public final TextView tvRRWheelState;

    /**
     * Fields are assigned once here, in parameter order. Because the parameters come in runs of
     * the same type, a subclass that passes views in a different order still compiles but puts the
     * wrong view in each field. _localFieldCount tells the base class how many observable fields
     * the subclass watches.
     */
    protected ActivitySwitchWheel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clLFPanel,
            ConstraintLayout clLRPanel,
            ConstraintLayout clRFPanel,
            ConstraintLayout clRRPanel,
            ImageView ivLFWheel,
            ImageView ivLRWheel,
            ImageView ivRFWheel,
            ImageView ivRRWheel,
            TitleBarView titleBar,
            TextView tvLFSensorId,
            TextView tvLFWheelState,
            TextView tvLRSensorId,
            TextView tvLRWheelState,
            TextView tvRFSensorId,
            TextView tvRFWheelState,
            TextView tvRRSensorId,
            TextView tvRRWheelState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLFPanel = clLFPanel;
        this.clLRPanel = clLRPanel;
        this.clRFPanel = clRFPanel;
        this.clRRPanel = clRRPanel;
        this.ivLFWheel = ivLFWheel;
        this.ivLRWheel = ivLRWheel;
        this.ivRFWheel = ivRFWheel;
        this.ivRRWheel = ivRRWheel;
        this.titleBar = titleBar;
        this.tvLFSensorId = tvLFSensorId;
        this.tvLFWheelState = tvLFWheelState;
        this.tvLRSensorId = tvLRSensorId;
        this.tvLRWheelState = tvLRWheelState;
        this.tvRFSensorId = tvRFSensorId;
        this.tvRFWheelState = tvRFWheelState;
        this.tvRRSensorId = tvRRSensorId;
        this.tvRRWheelState = tvRRWheelState;
    }

    /**
     * The default component may be null when none has been installed.
     */
    public static ActivitySwitchWheel1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchWheel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchWheel1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters are taken from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySwitchWheel1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the layout id resolves to this binding's class.
        return (ActivitySwitchWheel1Binding)bind(component, view, R.layout.activity_switch_wheel1);
    }

    @Deprecated
    @NonNull
    public static ActivitySwitchWheel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // getRoot() on the result is the layout's root view even when attachToRoot added it to
        // root.
        return (ActivitySwitchWheel1Binding)inflateInternal(inflater, R.layout.activity_switch_wheel1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySwitchWheel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ActivitySwitchWheel1Binding)inflateInternal(inflater, R.layout.activity_switch_wheel1, null, false, component);
    }
}
