/*
 * Gives typed access to the activity_bind_shop layout, whose one exposed member is the included
 * load-refresh binding, and static factories to inflate that layout or attach to an existing view.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(). Every
 * path ends in ViewDataBinding.inflateInternal or the base bind with R.layout.activity_bind_shop.
 * A subclass supplies the child binding once through the protected constructor.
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

public abstract class ActivityBindShopBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass tracks;
   * includeLoadRefresh is the only member to store.
   */
  protected ActivityBindShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadRefreshBinding includeLoadRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoadRefresh = includeLoadRefresh;
  }

  @NonNull
  public static ActivityBindShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindShopBinding>inflateInternal(inflater, R.layout.activity_bind_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindShopBinding>inflateInternal(inflater, R.layout.activity_bind_shop, null, false, component);
  }

  /**
   * The view must be inflated from activity_bind_shop, since the base result is cast to this type.
   */
  public static ActivityBindShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindShopBinding)bind(component, view, R.layout.activity_bind_shop);
  }
}
