/*
 * Binding entry points for the include_refresh_recycler layout, holding typed references to its
 * RecyclerView and SmartRefreshLayout. Callers get an instance through bind, for an existing view,
 * or inflate, for new views. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component variants, which cast the
 * ViewDataBinding result. The two view fields are set once in the constructor by the concrete
 * binding that maps the layout.
 */
package com.belratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belratro.common.R;

public abstract class IncludeRefreshRecyclerBinding extends ViewDataBinding {
  /**
   * List view mapped from the layout's R.id.recycler view.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Refresh container; in the layout mapping this is the root view itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected IncludeRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  public static IncludeRefreshRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRefreshRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeRefreshRecyclerBinding)bind(component, view, R.layout.include_refresh_recycler);
  }

  @Deprecated
  @NonNull
  public static IncludeRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, the inflated root takes its layout parameters from it, even if
    // attachToRoot is false.
    return (IncludeRefreshRecyclerBinding)inflateInternal(inflater, R.layout.include_refresh_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeRefreshRecyclerBinding)inflateInternal(inflater, R.layout.include_refresh_recycler, null, false, component);
  }
}
