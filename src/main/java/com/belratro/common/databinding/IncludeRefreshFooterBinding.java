/*
 * Typed binding for include_refresh_footer, a layout that exposes no views or variables, so the
 * class only offers static bind and inflate entry points. Every overload passes
 * R.layout.include_refresh_footer to ViewDataBinding. The overloads without a component argument
 * supply DataBindingUtil's default component.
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

public abstract class IncludeRefreshFooterBinding extends ViewDataBinding {
  protected IncludeRefreshFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Fails unless the view carries the layout/include_refresh_footer_0 tag checked in
   * DataBinderMapperImpl.
   */
  public static IncludeRefreshFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRefreshFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeRefreshFooterBinding)bind(component, view, R.layout.include_refresh_footer);
  }

  @Deprecated
  @NonNull
  public static IncludeRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeRefreshFooterBinding)inflateInternal(inflater, R.layout.include_refresh_footer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root view itself.
    return (IncludeRefreshFooterBinding)inflateInternal(inflater, R.layout.include_refresh_footer, null, false, component);
  }
}
