/*
 * Declares the binding type for the activity_setting_tpms layout: twenty-five public final
 * references to its panels, labels, setting bars, seek bar and title bar, each set once by the
 * constructor. The static inflate and bind overloads all resolve to ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_setting_tpms, and the shorter ones add
 * DataBindingUtil's default component. ActivitySettingTpmsBindingImpl maps the views and passes
 * them in. Unlike the other settings bindings, the title bar here is a plain TitleBarView field
 * rather than an included binding.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.layout.SettingBar;

public abstract class ActivitySettingTpmsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBackPanel;

    @NonNull
    public final RadiusLinearLayout rllCheckVersion;

    @NonNull
    public final RadiusTextView rtvBackSet;

    @NonNull
    public final RadiusTextView rtvBroadcastMode;

    @NonNull
    public final RadiusTextView rtvCheckVersion;

    @NonNull
    public final RadiusTextView rtvExport;

    @NonNull
    public final RadiusTextView rtvHelp;

    @NonNull
    public final RadiusTextView rtvNewVersion;

    @NonNull
    public final RadiusTextView rtvPowerSet;

    @NonNull
    public final RadiusTextView rtvPushMessage;

    @NonNull
    public final RadiusTextView rtvSensor;

    @NonNull
    public final RadiusTextView rtvSupport;

    @NonNull
    public final RadiusTextView rtvTireMonitoring;

    @NonNull
    public final RadiusTextView rtvVehicle;

    @NonNull
    public final RadiusTextView rtvVoiceReminder;

    @NonNull
    public final SettingBar sbAppMode;

    @NonNull
    public final SettingBar sbSound;

    /**
     * sbYellow is a SeekBar, unlike sbbYellow just below, which is a SettingBar; the two names
     * differ by one letter, so check the type before using either.
     */
    @NonNull
    public final SeekBar sbYellow;

    @NonNull
    public final SettingBar sbbYellow;

    /**
     * A direct view of the layout, so there is no child binding to invalidate or give a lifecycle
     * owner.
     */
    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvHtyx;

    @NonNull
    public final TextView tvHtyxHint;

    @NonNull
    public final TextView tvSdms;

    @NonNull
    public final TextView tvSdmsHint;

    @NonNull
    public final TextView tvYellow;

    /**
     * Parameters are in the same alphabetical order as the fields, and
     * ActivitySettingTpmsBindingImpl must pass its slots in exactly this order; because most are
     * RadiusTextView, a swapped argument would still compile and quietly bind the wrong view.
     */
    protected ActivitySettingTpmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ConstraintLayout clBackPanel, RadiusLinearLayout rllCheckVersion,
          RadiusTextView rtvBackSet, RadiusTextView rtvBroadcastMode, RadiusTextView rtvCheckVersion,
          RadiusTextView rtvExport, RadiusTextView rtvHelp, RadiusTextView rtvNewVersion,
          RadiusTextView rtvPowerSet, RadiusTextView rtvPushMessage, RadiusTextView rtvSensor,
          RadiusTextView rtvSupport, RadiusTextView rtvTireMonitoring, RadiusTextView rtvVehicle,
          RadiusTextView rtvVoiceReminder, SettingBar sbAppMode, SettingBar sbSound,
          SeekBar sbYellow, SettingBar sbbYellow, TitleBarView titleBar, TextView tvHtyx,
          TextView tvHtyxHint, TextView tvSdms, TextView tvSdmsHint, TextView tvYellow) {
        // _localFieldCount is the number of observed fields passed to ViewDataBinding; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBackPanel = clBackPanel;
        this.rllCheckVersion = rllCheckVersion;
        this.rtvBackSet = rtvBackSet;
        this.rtvBroadcastMode = rtvBroadcastMode;
        this.rtvCheckVersion = rtvCheckVersion;
        this.rtvExport = rtvExport;
        this.rtvHelp = rtvHelp;
        this.rtvNewVersion = rtvNewVersion;
        this.rtvPowerSet = rtvPowerSet;
        this.rtvPushMessage = rtvPushMessage;
        this.rtvSensor = rtvSensor;
        this.rtvSupport = rtvSupport;
        this.rtvTireMonitoring = rtvTireMonitoring;
        this.rtvVehicle = rtvVehicle;
        this.rtvVoiceReminder = rtvVoiceReminder;
        this.sbAppMode = sbAppMode;
        this.sbSound = sbSound;
        this.sbYellow = sbYellow;
        this.sbbYellow = sbbYellow;
        this.titleBar = titleBar;
        this.tvHtyx = tvHtyx;
        this.tvHtyxHint = tvHtyxHint;
        this.tvSdms = tvSdms;
        this.tvSdmsHint = tvSdmsHint;
        this.tvYellow = tvYellow;
    }

    @NonNull
    public static ActivitySettingTpmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingTpmsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return ViewDataBinding.<ActivitySettingTpmsBinding>inflateInternal(inflater, R.layout.activity_setting_tpms, null, false, component);
    }

    @NonNull
    public static ActivitySettingTpmsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingTpmsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ActivitySettingTpmsBinding>inflateInternal(inflater, R.layout.activity_setting_tpms, root, attachToRoot, component);
    }

    public static ActivitySettingTpmsBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingTpmsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_setting_tpms and casts the generic binding
        // to this type.
        return (ActivitySettingTpmsBinding)bind(component, view, R.layout.activity_setting_tpms);
    }
}
