/*
 * Holds final references to the fifteen views of the activity_purchase_time layout (an EditText, a
 * LinearLayout, a RadiusTextView and twelve TextViews), plus static factories that inflate that
 * layout or attach to an inflated instance. The protected constructor sets each field once from
 * views a concrete subclass located. The short overloads add DataBindingUtil's default component
 * before delegating to the deprecated ones, which pass the layout id to the base class and cast
 * the result.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityPurchaseTimeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout llAddNumber;

  @NonNull
  public final RadiusTextView rtvNextPay;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTag6;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvYear;

  /**
   * Twelve parameters are TextView, and their order follows the field names, with tvTag1 to tvTag6
   * in number order. A swapped argument still compiles but wires the wrong view to a field.
   */
  protected ActivityPurchaseTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNumber, LinearLayout llAddNumber, RadiusTextView rtvNextPay,
      TextView tvBrand, TextView tvTag1, TextView tvTag2, TextView tvTag3, TextView tvTag4,
      TextView tvTag5, TextView tvTag6, TextView tvTitle, TextView tvTotalMoney, TextView tvType,
      TextView tvUnitPrice, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumber = etNumber;
    this.llAddNumber = llAddNumber;
    this.rtvNextPay = rtvNextPay;
    this.tvBrand = tvBrand;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.tvType = tvType;
    this.tvUnitPrice = tvUnitPrice;
    this.tvYear = tvYear;
  }

  public static ActivityPurchaseTimeBinding bind(@NonNull View view) {
    // The default component is null unless the app sets one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchaseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_purchase_time tree for this cast to hold.
    return (ActivityPurchaseTimeBinding)bind(component, view, R.layout.activity_purchase_time);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return (ActivityPurchaseTimeBinding)inflateInternal(inflater, R.layout.activity_purchase_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return (ActivityPurchaseTimeBinding)inflateInternal(inflater, R.layout.activity_purchase_time, null, false, component);
  }
}
