/*
 * Holds typed references to the two RadiusTextView buttons of the activity_close_user layout, plus
 * the static ways to create or attach that binding. inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind, both keyed to
 * activity_close_user. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCloseUserBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView rtvBack;

  @NonNull
  public final RadiusTextView rtvNext;

  /**
   * Both arguments are RadiusTextView. A subclass that passed rtvNext and rtvBack in swapped order
   * would compile, but each field would point at the other button.
   */
  protected ActivityCloseUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView rtvBack, RadiusTextView rtvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvBack = rtvBack;
    this.rtvNext = rtvNext;
  }

  /**
   * Inflates without a parent or attachment, through the overload that takes a component.
   */
  @NonNull
  public static ActivityCloseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseUserBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_close_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCloseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseUserBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_close_user, null, false, component);
  }

  /**
   * The view must be the root of an activity_close_user layout, because the cast below assumes a
   * binding of this type.
   */
  public static ActivityCloseUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloseUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCloseUserBinding)bind(component, view, com.prividor.carcheck.R.layout.activity_close_user);
  }
}
