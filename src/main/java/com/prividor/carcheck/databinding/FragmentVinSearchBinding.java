/*
 * Gives typed references to the views of the fragment_vin_search layout. These are an EditText
 * etSearch, two ImageViews ivClear and ivOcr, a LinearLayout llVinPanel, and an included
 * load-refresh layout held as a nested IncludeLoadRefreshBinding. As with the other bindings,
 * callers use the static inflate or bind methods. These hand R.layout.fragment_vin_search to
 * ViewDataBinding and return a subclass that has located every view and passed it to the protected
 * constructor.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public abstract class FragmentVinSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final LinearLayout llVinPanel;

  /**
   * Parameters follow the alphabetical order of the field names, so the nested binding sits
   * between etSearch and ivClear; a subclass must pass them in this order. ivClear and ivOcr share
   * a type, so swapping them still compiles but binds each to the other's view.
   */
  protected FragmentVinSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, IncludeLoadRefreshBinding includeLoadRefresh, ImageView ivClear,
      ImageView ivOcr, LinearLayout llVinPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeLoadRefresh = includeLoadRefresh;
    this.ivClear = ivClear;
    this.ivOcr = ivOcr;
    this.llVinPanel = llVinPanel;
  }

  @NonNull
  public static FragmentVinSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; attachToRoot decides whether the hierarchy is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVinSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVinSearchBinding>inflateInternal(inflater, R.layout.fragment_vin_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVinSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVinSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit-component form of parentless inflation; component may be null.
    return ViewDataBinding.<FragmentVinSearchBinding>inflateInternal(inflater, R.layout.fragment_vin_search, null, false, component);
  }

  public static FragmentVinSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVinSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.fragment_vin_search resolving to a subclass of this binding.
    return (FragmentVinSearchBinding)bind(component, view, R.layout.fragment_vin_search);
  }
}
