/*
 * Declares the abstract binding for R.layout.activity_cart, which holds ten final view references:
 * an included load-refresh binding, two bottom RelativeLayout containers, two RadiusTextViews and
 * five TextViews. The short inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads. Those either
 * inflate the layout through inflateInternal or attach to an existing view through bind.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public abstract class ActivityCartBinding extends ViewDataBinding {

    @NonNull
    public final IncludeLoadRefreshBinding includeLoadRefresh;

    @NonNull
    public final RelativeLayout rlBottomDeleteContainer;

    @NonNull
    public final RelativeLayout rlBottomPayContainer;

    @NonNull
    public final RadiusTextView rtvDoDelete;

    @NonNull
    public final RadiusTextView rtvGotoPay;

    @NonNull
    public final TextView tvAllDeleteCheck;

    @NonNull
    public final TextView tvAllFare;

    @NonNull
    public final TextView tvAllPayCheck;

    @NonNull
    public final TextView tvAllPrice;

    @NonNull
    public final TextView tvCount;

    /**
     * Only subclasses call this constructor. It forwards the component, root and local field count
     * to ViewDataBinding and assigns each view once, so the fields never change after
     * construction.
     */
    protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeLoadRefreshBinding includeLoadRefresh, RelativeLayout rlBottomDeleteContainer,
        RelativeLayout rlBottomPayContainer, RadiusTextView rtvDoDelete, RadiusTextView rtvGotoPay,
        TextView tvAllDeleteCheck, TextView tvAllFare, TextView tvAllPayCheck,
        TextView tvAllPrice, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadRefresh = includeLoadRefresh;
        this.rlBottomDeleteContainer = rlBottomDeleteContainer;
        this.rlBottomPayContainer = rlBottomPayContainer;
        this.rtvDoDelete = rtvDoDelete;
        this.rtvGotoPay = rtvGotoPay;
        this.tvAllDeleteCheck = tvAllDeleteCheck;
        this.tvAllFare = tvAllFare;
        this.tvAllPayCheck = tvAllPayCheck;
        this.tvAllPrice = tvAllPrice;
        this.tvCount = tvCount;
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when inflating into a parent; passing attachToRoot as true adds the
        // inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast in the two-argument bind below expects view to come from an activity_cart layout.
     */
    public static ActivityCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_cart under root with the given component, and the result is
        // typed as ActivityCartBinding through the generic call.
        return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is attached to nothing and the
        // caller must add it, for example with setContentView.
        return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
    }

    @Deprecated
    public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if bind returns a binding created for activity_cart.
        return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
    }
}
