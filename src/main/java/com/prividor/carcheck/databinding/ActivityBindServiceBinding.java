/*
 * Gives typed access to the activity_bind_service layout's confirm button and its included
 * load-refresh binding, with static factories to inflate the layout or attach to an existing view.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). Every
 * path reaches ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_bind_service. The subclass sets the final fields once through the protected
 * constructor.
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
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public abstract class ActivityBindServiceBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  @NonNull
  public final RadiusTextView rtvConfirm;

  /**
   * The subclass passes 1 as _localFieldCount, the one observed slot for includeLoadRefresh.
   */
  protected ActivityBindServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadRefreshBinding includeLoadRefresh, RadiusTextView rtvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoadRefresh = includeLoadRefresh;
    this.rtvConfirm = rtvConfirm;
  }

  @NonNull
  public static ActivityBindServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result comes back unattached: null parent, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindServiceBinding>inflateInternal(inflater, R.layout.activity_bind_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindServiceBinding>inflateInternal(inflater, R.layout.activity_bind_service, null, false, component);
  }

  /**
   * The view must come from activity_bind_service, or the cast of the base result fails.
   */
  public static ActivityBindServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindServiceBinding)bind(component, view, R.layout.activity_bind_service);
  }
}
