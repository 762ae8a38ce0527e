/*
 * Holds the typed view references of the activity_purchase_order layout and the static factories
 * that inflate that layout or attach to an already inflated one. Each field is final and set once
 * by the protected constructor, which a concrete subclass calls after locating the views. The
 * short bind and inflate overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those resolve the layout id and cast the base class result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class ActivityPurchaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadiusLinearLayout rllSerch;

  @NonNull
  public final RadiusTextView rtvEndTime;

  @NonNull
  public final RadiusTextView rtvStatTime;

  @NonNull
  public final SlidingTabLayout stlOrderTab;

  @NonNull
  public final View viewFg;

  @NonNull
  public final ViewPager vpOrderPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already located and cast.
   */
  protected ActivityPurchaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, RadiusLinearLayout rllSerch, RadiusTextView rtvEndTime,
      RadiusTextView rtvStatTime, SlidingTabLayout stlOrderTab, View viewFg,
      ViewPager vpOrderPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rllSerch = rllSerch;
    this.rtvEndTime = rtvEndTime;
    this.rtvStatTime = rtvStatTime;
    this.stlOrderTab = stlOrderTab;
    this.viewFg = viewFg;
    this.vpOrderPager = vpOrderPager;
  }

  public static ActivityPurchaseOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_purchase_order tree for this cast to hold.
    return (ActivityPurchaseOrderBinding)bind(component, view, R.layout.activity_purchase_order);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityPurchaseOrderBinding)inflateInternal(inflater, R.layout.activity_purchase_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached, and the root element's layout parameters are
    // not resolved against a container.
    return (ActivityPurchaseOrderBinding)inflateInternal(inflater, R.layout.activity_purchase_order, null, false, component);
  }
}
