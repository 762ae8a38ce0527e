/*
 * Exposes final references to the map, search field, search button, scroll layout and list in
 * activity_choose_address, along with static factories. The factories without a component argument
 * look up the default component and delegate to deprecated overloads. Those overloads inflate or
 * bind the layout by its id through ViewDataBinding's helpers and cast the result to this type. A
 * subclass supplies all the views through the protected constructor.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.prividor.carcheck.R;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public abstract class ActivityChooseAddressBinding extends ViewDataBinding {
  @NonNull
  public final ContentRecyclerView crvAddressList;

  @NonNull
  public final AutoCompleteTextView etSearchInput;

  /**
   * Only the reference is held here; no lifecycle calls are forwarded to the map view by this
   * binding.
   */
  @NonNull
  public final MapView mvChooseMap;

  @NonNull
  public final RadiusRelativeLayout rllSearchContainer;

  @NonNull
  public final ScrollLayout scrollDownLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views arrive in alphabetical field order, which a subclass must follow even though its slot
   * numbers differ.
   */
  protected ActivityChooseAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentRecyclerView crvAddressList,
      AutoCompleteTextView etSearchInput, MapView mvChooseMap,
      RadiusRelativeLayout rllSearchContainer, ScrollLayout scrollDownLayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crvAddressList = crvAddressList;
    this.etSearchInput = etSearchInput;
    this.mvChooseMap = mvChooseMap;
    this.rllSearchContainer = rllSearchContainer;
    this.scrollDownLayout = scrollDownLayout;
    this.tvSearch = tvSearch;
  }

  public static ActivityChooseAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from activity_choose_address, using the given component or null.
    return (ActivityChooseAddressBinding)bind(component, view, R.layout.activity_choose_address);
  }

  @Deprecated
  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns this binding's type by casting the base result; attachToRoot decides whether the new
    // tree joins root.
    return (ActivityChooseAddressBinding)inflateInternal(inflater, R.layout.activity_choose_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree stays detached and the layout root's layout params are not applied.
    return (ActivityChooseAddressBinding)inflateInternal(inflater, R.layout.activity_choose_address, null, false, component);
  }
}
