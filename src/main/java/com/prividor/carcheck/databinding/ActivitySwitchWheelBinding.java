/*
 * Base binding type for the activity_switch_wheel layout, with no view fields of its own. The bind
 * and inflate overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads. Those call the ViewDataBinding helpers with
 * R.layout.activity_switch_wheel and cast the result to this type.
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

public abstract class ActivitySwitchWheelBinding extends ViewDataBinding {
  protected ActivitySwitchWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySwitchWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySwitchWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchWheelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_switch_wheel, so that the
    // runtime returns this layout's binding.
    return (ActivitySwitchWheelBinding)bind(component, view, R.layout.activity_switch_wheel);
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySwitchWheelBinding)inflateInternal(inflater, R.layout.activity_switch_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back unattached to any parent.
    return (ActivitySwitchWheelBinding)inflateInternal(inflater, R.layout.activity_switch_wheel, null, false, component);
  }
}
