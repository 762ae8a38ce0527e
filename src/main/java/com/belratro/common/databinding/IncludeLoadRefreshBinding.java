/*
 * Typed binding for the include_load_refresh layout, exposing its root LoadingLayout and the
 * nested include_refresh_recycler binding. Every bind and inflate overload passes
 * R.layout.include_load_refresh to ViewDataBinding's bind or inflateInternal. The overloads
 * without a component argument use DataBindingUtil's default component. The concrete
 * IncludeLoadRefreshBindingImpl is chosen through DataBinderMapperImpl.
 */
package com.belratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.widget.LoadingLayout;
import com.belratro.common.R;

public abstract class IncludeLoadRefreshBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final IncludeRefreshRecyclerBinding refresh;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * IncludeLoadRefreshBindingImpl passes 1, for refresh.
   */
  protected IncludeLoadRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout,
      IncludeRefreshRecyclerBinding refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.refresh = refresh;
  }

  /**
   * The view must carry the layout/include_load_refresh_0 tag, or DataBinderMapperImpl throws.
   */
  public static IncludeLoadRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLoadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoadRefreshBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeLoadRefreshBinding)bind(component, view, R.layout.include_load_refresh);
  }

  @Deprecated
  @NonNull
  public static IncludeLoadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeLoadRefreshBinding)inflateInternal(inflater, R.layout.include_load_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLoadRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLoadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return (IncludeLoadRefreshBinding)inflateInternal(inflater, R.layout.include_load_refresh, null, false, component);
  }
}
