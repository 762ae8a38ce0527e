/*
 * Binding entry points for the include_refresh_head layout, which exposes no child view fields.
 * The short overloads pass DataBindingUtil.getDefaultComponent() to the overloads that take a
 * component, and those cast the ViewDataBinding result to this type. bind attaches to a view that
 * is already inflated, while inflate builds the views from the layout, either under a given parent
 * or detached.
 */
package com.belratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public abstract class IncludeRefreshHeadBinding extends ViewDataBinding {
  protected IncludeRefreshHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeRefreshHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRefreshHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view hierarchy against include_refresh_head; the cast assumes the view was
    // inflated from that layout.
    return (IncludeRefreshHeadBinding)bind(component, view, R.layout.include_refresh_head);
  }

  @Deprecated
  @NonNull
  public static IncludeRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeRefreshHeadBinding)inflateInternal(inflater, R.layout.include_refresh_head, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent and is not added
    // anywhere.
    return (IncludeRefreshHeadBinding)inflateInternal(inflater, R.layout.include_refresh_head, null, false, component);
  }
}
