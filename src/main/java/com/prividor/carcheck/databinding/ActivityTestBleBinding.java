/*
 * Base binding type for the activity_test_ble layout. It exposes five views as public final
 * fields, set once in the constructor, so callers can reach them without looking up ids: a
 * FloatActionButton, a RecyclerView and three RadiusTextView. Overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated overloads. Those
 * call the ViewDataBinding helpers with R.layout.activity_test_ble and cast the result to this
 * type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.view.FloatActionButton;

public abstract class ActivityTestBleBinding extends ViewDataBinding {
  @NonNull
  public final FloatActionButton floatingButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RadiusTextView rtvSendData;

  @NonNull
  public final RadiusTextView rtvSetNotify;

  @NonNull
  public final RadiusTextView rtvSetWrite;

  /**
   * A subclass supplies the views it found in the inflated tree, and they are stored exactly as
   * given; the parameter order must match what that subclass passes.
   */
  protected ActivityTestBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatActionButton floatingButton, RecyclerView recycler, RadiusTextView rtvSendData,
      RadiusTextView rtvSetNotify, RadiusTextView rtvSetWrite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.recycler = recycler;
    this.rtvSendData = rtvSendData;
    this.rtvSetNotify = rtvSetNotify;
    this.rtvSetWrite = rtvSetWrite;
  }

  public static ActivityTestBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBleBinding)bind(component, view, R.layout.activity_test_ble);
  }

  @Deprecated
  @NonNull
  public static ActivityTestBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTestBleBinding)inflateInternal(inflater, R.layout.activity_test_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view comes back unattached to any parent.
    return (ActivityTestBleBinding)inflateInternal(inflater, R.layout.activity_test_ble, null, false, component);
  }
}
