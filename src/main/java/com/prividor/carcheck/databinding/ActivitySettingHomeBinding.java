/*
 * Declares the binding type for the activity_setting_home layout: five public final view
 * references for the language, version and video-help rows and the two current-value labels, each
 * set once by the constructor. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_setting_home. The shorter overloads fill in
 * DataBindingUtil's default component. ActivitySettingHomeBindingImpl supplies the mapped views
 * and the rebinding logic.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivitySettingHomeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final RelativeLayout rlVersion;

    @NonNull
    public final RelativeLayout rlVideoHelp;

    @NonNull
    public final RadiusTextView rtvCurrentLanguage;

    @NonNull
    public final RadiusTextView rtvCurrentVersion;

    /**
     * Views are stored exactly as the subclass passes them. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields, and the Impl passes 0.
     */
    protected ActivitySettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
          RelativeLayout rlLanguage, RelativeLayout rlVersion, RelativeLayout rlVideoHelp,
          RadiusTextView rtvCurrentLanguage, RadiusTextView rtvCurrentVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLanguage = rlLanguage;
        this.rlVersion = rlVersion;
        this.rlVideoHelp = rlVideoHelp;
        this.rtvCurrentLanguage = rtvCurrentLanguage;
        this.rtvCurrentVersion = rtvCurrentVersion;
    }

    @NonNull
    public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached, and its root
        // layout attributes have no parent to be resolved against.
        return ViewDataBinding.<ActivitySettingHomeBinding>inflateInternal(inflater, R.layout.activity_setting_home, null, false, component);
    }

    @NonNull
    public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root before the binding is
        // returned.
        return ViewDataBinding.<ActivitySettingHomeBinding>inflateInternal(inflater, R.layout.activity_setting_home, root, attachToRoot, component);
    }

    public static ActivitySettingHomeBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from activity_setting_home and casts the generic
        // binding to this type.
        return (ActivitySettingHomeBinding)bind(component, view, R.layout.activity_setting_home);
    }
}
