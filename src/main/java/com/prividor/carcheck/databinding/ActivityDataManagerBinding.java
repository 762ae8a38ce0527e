/*
 * Holds typed references to the views of the activity_data_manager layout and offers static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload in ViewDataBinding.bind, each keyed on R.layout.activity_data_manager. The
 * concrete instance therefore comes from the data binding runtime, never from a direct constructor
 * call. The constructor only stores views that a subclass has already found in the inflated tree,
 * and since the fields are final they cannot change once the binding exists.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDataManagerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusLinearLayout rllSerch;

  @NonNull
  public final RadiusTextView rtvEndTime;

  @NonNull
  public final RadiusTextView rtvStatTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final View viewFg;

  /**
   * Called by a subclass with views it has already located; the argument order must match the
   * field order. The two RadiusTextView and two TextView parameters sit side by side, so swapping
   * them would still compile but wire the wrong view to each field.
   */
  protected ActivityDataManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, LoadingLayout loadingLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, RadiusLinearLayout rllSerch, RadiusTextView rtvEndTime,
      RadiusTextView rtvStatTime, TextView tvCount, TextView tvMoney, View viewFg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rllSerch = rllSerch;
    this.rtvEndTime = rtvEndTime;
    this.rtvStatTime = rtvStatTime;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.viewFg = viewFg;
  }

  @NonNull
  public static ActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root view comes back detached from any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, filling in
    // DataBindingUtil.getDefaultComponent() for the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with root
    // null, it is returned on its own.
    return ViewDataBinding.<ActivityDataManagerBinding>inflateInternal(inflater, R.layout.activity_data_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityDataManagerBinding>inflateInternal(inflater, R.layout.activity_data_manager, null, false, component);
  }

  public static ActivityDataManagerBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDataManagerBinding)bind(component, view, R.layout.activity_data_manager);
  }
}
