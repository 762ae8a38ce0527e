/*
 * Exposes a typed binding for the purchase order list layout, whose only named child is an
 * included load-and-refresh layout. Callers get one by inflating the layout with an inflate
 * overload or by wrapping an already inflated view with bind. Overloads without a component fill
 * in the DataBindingUtil default and delegate, so every path reaches ViewDataBinding with the same
 * layout id.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public abstract class FragmentPurchaseOrderListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapping the subclass performs, so it stays the same
   * child binding for this object's lifetime.
   */
  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  protected FragmentPurchaseOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeLoadRefreshBinding includeLoadRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoadRefresh = includeLoadRefresh;
  }

  @NonNull
  public static FragmentPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, for the caller to add
    // to a container.
    return ViewDataBinding.<FragmentPurchaseOrderListBinding>inflateInternal(inflater, R.layout.fragment_purchase_order_list, null, false, component);
  }

  public static FragmentPurchaseOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup pick the binding class for the view; the cast assumes the view
    // came from this layout.
    return (FragmentPurchaseOrderListBinding)bind(component, view, R.layout.fragment_purchase_order_list);
  }
}
