/*
 * Declares the typed binding for the learn fragment layout, exposing eleven views as public final
 * fields: four RadiusTextViews and seven TextViews. The constructor only stores them and hands the
 * component, root and local field count to ViewDataBinding. FragmentLearnBindingImpl maps each
 * layout slot to a field. All static factories reach the library's bind or inflateInternal for
 * R.layout.fragment_learn, with DataBindingUtil's default component filled in where the caller
 * passes none.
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

public abstract class FragmentLearnBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView rtvClearCode;

    @NonNull
    public final RadiusTextView rtvObdLearn;

    @NonNull
    public final RadiusTextView rtvReadCode;

    @NonNull
    public final RadiusTextView rtvReadId;

    @NonNull
    public final TextView tvFreq;

    @NonNull
    public final TextView tvLearnType;

    @NonNull
    public final TextView tvMethod;

    @NonNull
    public final TextView tvPn;

    @NonNull
    public final TextView tvPressFigure;

    @NonNull
    public final TextView tvSupplier;

    @NonNull
    public final TextView tvTorqueValues;

    /**
     * Parameters follow alphabetical order of the field names, from rtvClearCode to
     * tvTorqueValues. Layout order differs; for example, rtvClearCode is slot 11 and tvSupplier is
     * slot 1 in the subclass.
     */
    protected FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusTextView rtvClearCode,
            RadiusTextView rtvObdLearn,
            RadiusTextView rtvReadCode,
            RadiusTextView rtvReadId,
            TextView tvFreq,
            TextView tvLearnType,
            TextView tvMethod,
            TextView tvPn,
            TextView tvPressFigure,
            TextView tvSupplier,
            TextView tvTorqueValues) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvClearCode = rtvClearCode;
        this.rtvObdLearn = rtvObdLearn;
        this.rtvReadCode = rtvReadCode;
        this.rtvReadId = rtvReadId;
        this.tvFreq = tvFreq;
        this.tvLearnType = tvLearnType;
        this.tvMethod = tvMethod;
        this.tvPn = tvPn;
        this.tvPressFigure = tvPressFigure;
        this.tvSupplier = tvSupplier;
        this.tvTorqueValues = tvTorqueValues;
    }

    public static FragmentLearnBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the library builds, and the cast narrows it to this
        // type.
        return (FragmentLearnBinding)bind(component, view, R.layout.fragment_learn);
    }

    @Deprecated
    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root together with attachToRoot true adds the inflated view to root before
        // binding.
        return (FragmentLearnBinding)inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the inflated view detached.
        return (FragmentLearnBinding)inflateInternal(inflater, R.layout.fragment_learn, null, false, component);
    }
}
