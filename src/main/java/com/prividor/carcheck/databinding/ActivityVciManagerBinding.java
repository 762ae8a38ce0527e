/*
 * Holds typed references to two RelativeLayout rows and a SwitchButton from the VCI manager
 * layout. A subclass passes the views to the protected constructor. The static bind and inflate
 * overloads reach R.layout.activity_vci_manager. The short ones add DataBindingUtil's default
 * component and forward to the @Deprecated ones that take it.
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

import com.belratro.common.widget.view.SwitchButton;
import com.prividor.carcheck.R;

public abstract class ActivityVciManagerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlConnectBlueTooth;

    @NonNull
    public final RelativeLayout rlVersionInfo;

    @NonNull
    public final SwitchButton sbAutoUpdate;

    /**
     * Fields are final and set only here, so the subclass must pass the two RelativeLayouts in the
     * order connect row, then version row.
     */
    protected ActivityVciManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlConnectBlueTooth,
            RelativeLayout rlVersionInfo,
            SwitchButton sbAutoUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlConnectBlueTooth = rlConnectBlueTooth;
        this.rlVersionInfo = rlVersionInfo;
        this.sbAutoUpdate = sbAutoUpdate;
    }

    /**
     * Returns the binding already attached to view if there is one; otherwise it binds the view as
     * this layout.
     */
    public static ActivityVciManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVciManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVciManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVciManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVciManagerBinding)bind(component, view, R.layout.activity_vci_manager);
    }

    @Deprecated
    @NonNull
    public static ActivityVciManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflated binding; the layout id must belong to this class or the cast throws.
        return (ActivityVciManagerBinding)inflateInternal(inflater, R.layout.activity_vci_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVciManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view is returned unattached.
        return (ActivityVciManagerBinding)inflateInternal(inflater, R.layout.activity_vci_manager, null, false, component);
    }
}
