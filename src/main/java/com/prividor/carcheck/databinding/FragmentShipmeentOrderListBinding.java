/*
 * Exposes a typed binding for the shipment order list layout, whose only named child is an
 * included load-and-refresh layout. Callers get one by inflating the layout with an inflate
 * overload or by wrapping an already inflated view with bind. The overloads without a component
 * pass the DataBindingUtil default and delegate, so every path reaches ViewDataBinding with the
 * fragment_shipmeent_order_list layout id.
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

public abstract class FragmentShipmeentOrderListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's view mapping, giving callers access to the
   * included layout's views.
   */
  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  protected FragmentShipmeentOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeLoadRefreshBinding includeLoadRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoadRefresh = includeLoadRefresh;
  }

  @NonNull
  public static FragmentShipmeentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShipmeentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipmeentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shipmeent_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShipmeentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, for the caller to add
    // to a container.
    return ViewDataBinding.<FragmentShipmeentOrderListBinding>inflateInternal(inflater, R.layout.fragment_shipmeent_order_list, null, false, component);
  }

  public static FragmentShipmeentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShipmeentOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for the view; the cast assumes the view was inflated from
    // this layout.
    return (FragmentShipmeentOrderListBinding)bind(component, view, R.layout.fragment_shipmeent_order_list);
  }
}
