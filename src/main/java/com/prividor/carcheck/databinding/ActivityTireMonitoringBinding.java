/*
 * Holds typed references to the views of the tire-monitoring layout and provides the static ways
 * to obtain them. ActivityTireMonitoringBindingImpl finds the views and passes them to the
 * protected constructor, which stores each in a final field. The bind and inflate overloads
 * without a component fetch DataBindingUtil's default one and forward to the @Deprecated
 * overloads. Those name R.layout.activity_tire_monitoring and cast the library's result to this
 * type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.layout.SettingBar;
import com.prividor.carcheck.R;

public abstract class ActivityTireMonitoringBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheckAll;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RadiusTextView rtvSetAll;

    /**
     * This is a SeekBar, unlike sbbAlarm below, which is a SettingBar; the two names differ by one
     * letter.
     */
    @NonNull
    public final SeekBar sbAlarm;

    @NonNull
    public final SettingBar sbTemp;

    @NonNull
    public final SettingBar sbTire;

    @NonNull
    public final SettingBar sbbAlarm;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvCheckAll;

    /**
     * Each argument is stored once and never reassigned. Callers must pass views in this exact
     * parameter order: several share a type, so a swap would not be caught.
     */
    protected ActivityTireMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheckAll,
            RecyclerView recycler,
            RadiusTextView rtvSetAll,
            SeekBar sbAlarm,
            SettingBar sbTemp,
            SettingBar sbTire,
            SettingBar sbbAlarm,
            TitleBarView titleBar,
            TextView tvAlarm,
            TextView tvCheckAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckAll = ivCheckAll;
        this.recycler = recycler;
        this.rtvSetAll = rtvSetAll;
        this.sbAlarm = sbAlarm;
        this.sbTemp = sbTemp;
        this.sbTire = sbTire;
        this.sbbAlarm = sbbAlarm;
        this.titleBar = titleBar;
        this.tvAlarm = tvAlarm;
        this.tvCheckAll = tvCheckAll;
    }

    /**
     * Wraps a view already inflated from this layout; DataBindingUtil returns the existing binding
     * if the view already has one.
     */
    public static ActivityTireMonitoringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params for the inflated view, and attachToRoot decides whether the view
     * is also added to root.
     */
    @NonNull
    public static ActivityTireMonitoringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is not attached anywhere.
     */
    @NonNull
    public static ActivityTireMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTireMonitoringBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTireMonitoringBinding)bind(component, view, R.layout.activity_tire_monitoring);
    }

    @Deprecated
    @NonNull
    public static ActivityTireMonitoringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout id resolves to this binding class; a different layout would
        // fail here with ClassCastException.
        return (ActivityTireMonitoringBinding)inflateInternal(inflater, R.layout.activity_tire_monitoring, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTireMonitoringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityTireMonitoringBinding)inflateInternal(inflater, R.layout.activity_tire_monitoring, null, false, component);
    }
}
