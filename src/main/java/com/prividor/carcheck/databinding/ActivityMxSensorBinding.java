/*
 * Exposes a RadiusTextView and five TextViews of R.layout.activity_mx_sensor as public fields and
 * offers static inflate and bind calls for that layout. Each public overload without a component
 * argument fills in DataBindingUtil's default component and defers to a deprecated overload. Those
 * call ViewDataBinding with R.layout.activity_mx_sensor. The subclass reaches the constructor with
 * the views in parameter order.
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

public abstract class ActivityMxSensorBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView rtvRead;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTag3;

    @NonNull
    public final TextView tvTag4;

    @NonNull
    public final TextView tvTag5;

    /**
     * Parameters arrive in the order the subclass passes them, so tvTag1 to tvTag5 must stay in
     * the same sequence as the fields they fill.
     */
    protected ActivityMxSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusTextView rtvRead,
            TextView tvTag1,
            TextView tvTag2,
            TextView tvTag3,
            TextView tvTag4,
            TextView tvTag5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvRead = rtvRead;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        this.tvTag5 = tvTag5;
    }

    @NonNull
    public static ActivityMxSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMxSensorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMxSensorBinding bind(@NonNull View view) {
        // Attaches to a view that was already inflated from this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMxSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMxSensorBinding>inflateInternal(inflater, R.layout.activity_mx_sensor, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMxSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMxSensorBinding>inflateInternal(inflater, R.layout.activity_mx_sensor, null, false, component);
    }

    @Deprecated
    public static ActivityMxSensorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the library maps R.layout.activity_mx_sensor to a subclass of
        // this type.
        return (ActivityMxSensorBinding)bind(component, view, R.layout.activity_mx_sensor);
    }
}
