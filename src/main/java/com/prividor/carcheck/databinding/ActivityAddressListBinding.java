/*
 * Typed data-binding handle for the activity_address_list layout, exposing the binding of an
 * included load-and-refresh layout and a rounded text view. Each short inflate or bind overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload hands R.layout.activity_address_list to the ViewDataBinding inflate or bind helper and
 * casts the outcome.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.prividor.carcheck.R;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
    /**
     * Nested binding for an included layout; its views are reached through it rather than directly
     * on this class.
     */
    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    @NonNull
    public final RadiusTextView rtvAddAddress;

    /**
     * Both references are final and set only here; the concrete subclass passes them in parameter
     * order.
     */
    protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeLoadRefreshBinding includeLoadRefresh,
            RadiusTextView rtvAddAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
        this.rtvAddAddress = rtvAddAddress;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent; the caller must place the root view into a hierarchy.
        return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
    }

    @Deprecated
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base helper returns a ViewDataBinding; the cast narrows it to this layout's type.
        return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
    }
}
