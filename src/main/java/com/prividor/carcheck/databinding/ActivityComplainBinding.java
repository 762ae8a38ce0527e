/*
 * Exposes the activity_complain layout's EditText and RadiusTextView as typed final fields, with
 * static inflate and bind paths for that layout. inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind. Overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;

public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RadiusTextView rtvSubmit;

  /**
   * Only stores the views; a subclass decides which inflated view each argument is.
   */
  protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDescription, RadiusTextView rtvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
    this.rtvSubmit = rtvSubmit;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the inflated root take layout params from it. attachToRoot set to true
   * also adds the root to that parent.
   */
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_complain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_complain, null, false, component);
  }

  /**
   * For a view already inflated from activity_complain; uses the default component.
   */
  public static ActivityComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainBinding)bind(component, view, com.prividor.carcheck.R.layout.activity_complain);
  }
}
