/*
 * Gives typed access to the activity_video_sub layout: a search EditText, a clear ImageView and
 * the binding of an included load-refresh layout. All three are set once in the constructor. The
 * bind and inflate overloads resolve against R.layout.activity_video_sub, and the component-less
 * overloads pass the default component.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public abstract class ActivityVideoSubBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * This is a child binding rather than a view, so callers reach the refresh layout's own views
   * through it.
   */
  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  @NonNull
  public final ImageView ivClear;

  /**
   * The subclass passes the already-mapped views and the include binding here in this fixed order.
   */
  protected ActivityVideoSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, IncludeLoadRefreshBinding includeLoadRefresh, ImageView ivClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeLoadRefresh = includeLoadRefresh;
    this.ivClear = ivClear;
  }

  /**
   * The view passed in must be the root of an activity_video_sub layout.
   */
  public static ActivityVideoSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the tree is added to root or whether root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityVideoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSubBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoSubBinding)bind(component, view, R.layout.activity_video_sub);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoSubBinding)inflateInternal(inflater, R.layout.activity_video_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach leave the returned root detached.
    return (ActivityVideoSubBinding)inflateInternal(inflater, R.layout.activity_video_sub, null, false, component);
  }
}
