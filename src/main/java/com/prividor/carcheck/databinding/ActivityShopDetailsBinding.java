/*
 * Exposes the views of the activity_shop_details layout as final fields, including a BrowserView
 * and several TextView and RadiusTextView widgets. Static bind and inflate methods give access to
 * it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_shop_details and cast the result. Views are supplied only through the
 * constructor, so a subclass must locate them and pass them in parameter order.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.view.BrowserView;

/**
 * Abstract so that a subclass can pull each view out of the inflated tree; callers use these
 * fields in place of findViewById.
 */
public abstract class ActivityShopDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShopBg;

    @NonNull
    public final RadiusTextView rtvBingShop;

    @NonNull
    public final RadiusTextView rtvCallPhone;

    @NonNull
    public final RadiusTextView rtvUnBingShop;

    @NonNull
    public final TextView tvAuditState;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvShopAddress;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvShopTime;

    @NonNull
    public final BrowserView wvBrowserView;

    /**
     * The last ten arguments are stored in the same order they arrive, and five of them share the
     * TextView type, so the compiler cannot catch a swapped pair such as tvShopName and
     * tvShopTime.
     */
    protected ActivityShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivShopBg, RadiusTextView rtvBingShop, RadiusTextView rtvCallPhone,
            RadiusTextView rtvUnBingShop, TextView tvAuditState, TextView tvReason,
            TextView tvShopAddress, TextView tvShopName, TextView tvShopTime,
            BrowserView wvBrowserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShopBg = ivShopBg;
        this.rtvBingShop = rtvBingShop;
        this.rtvCallPhone = rtvCallPhone;
        this.rtvUnBingShop = rtvUnBingShop;
        this.tvAuditState = tvAuditState;
        this.tvReason = tvReason;
        this.tvShopAddress = tvShopAddress;
        this.tvShopName = tvShopName;
        this.tvShopTime = tvShopTime;
        this.wvBrowserView = wvBrowserView;
    }

    /**
     * The view passed in must be the root of an inflated activity_shop_details tree.
     */
    public static ActivityShopDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false uses root only to resolve layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so getRoot() is unattached until the caller adds it
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the data binding mapper producing this type for this layout id.
        return (ActivityShopDetailsBinding)bind(component, view, R.layout.activity_shop_details);
    }

    @Deprecated
    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityShopDetailsBinding)inflateInternal(inflater, R.layout.activity_shop_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree whose root has unresolved
        // layout parameters.
        return (ActivityShopDetailsBinding)inflateInternal(inflater, R.layout.activity_shop_details, null, false, component);
    }
}
