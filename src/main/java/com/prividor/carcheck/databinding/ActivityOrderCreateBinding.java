/*
 * Gives typed, final references to the 19 id-bearing views of the activity_order_create layout,
 * among them address, goods list, coupon, price, freight and remittance views. Every factory
 * resolves to ViewDataBinding's bind or inflateInternal with R.layout.activity_order_create and
 * casts the result to this type. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() first. The class is abstract, so views reach these fields
 * only through the protected constructor of a concrete subclass, in the declared parameter order.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.NonScrollRecyclerView;
import com.belratro.common.widget.layout.SettingBar;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public abstract class ActivityOrderCreateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddressContainer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llRemittancePanel;

  /**
   * This is a NonScrollRecyclerView, while the order details binding holds a NoScrollListView
   * under the same field name, so code shared between the two screens can't treat this field as
   * one type.
   */
  @NonNull
  public final NonScrollRecyclerView nslvGoodsList;

  @NonNull
  public final RadiusRelativeLayout rrlCouponContainer;

  @NonNull
  public final RadiusTextView rtvCouponInfo;

  @NonNull
  public final RadiusTextView rtvGotoPay;

  @NonNull
  public final SettingBar sbFreight;

  @NonNull
  public final SettingBar sbPayType;

  @NonNull
  public final SettingBar sbPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressContact;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRemittanceAccount;

  @NonNull
  public final TextView tvRemittanceHang;

  @NonNull
  public final TextView tvRemittanceName;

  @NonNull
  public final ZzImageBox zibRemittanceLicense;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so a caller
   * passing slot entries positionally must match each cast to this order. Swapping two views of
   * the same type, such as two SettingBars, still compiles and silently binds the wrong view.
   */
  protected ActivityOrderCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddressContainer, ImageView ivLocation, LinearLayout llRemittancePanel,
      NonScrollRecyclerView nslvGoodsList, RadiusRelativeLayout rrlCouponContainer,
      RadiusTextView rtvCouponInfo, RadiusTextView rtvGotoPay, SettingBar sbFreight,
      SettingBar sbPayType, SettingBar sbPrice, TextView tvAddress, TextView tvAddressContact,
      TextView tvAddressHint, TextView tvAllPrice, TextView tvCount, TextView tvRemittanceAccount,
      TextView tvRemittanceHang, TextView tvRemittanceName, ZzImageBox zibRemittanceLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddressContainer = clAddressContainer;
    this.ivLocation = ivLocation;
    this.llRemittancePanel = llRemittancePanel;
    this.nslvGoodsList = nslvGoodsList;
    this.rrlCouponContainer = rrlCouponContainer;
    this.rtvCouponInfo = rtvCouponInfo;
    this.rtvGotoPay = rtvGotoPay;
    this.sbFreight = sbFreight;
    this.sbPayType = sbPayType;
    this.sbPrice = sbPrice;
    this.tvAddress = tvAddress;
    this.tvAddressContact = tvAddressContact;
    this.tvAddressHint = tvAddressHint;
    this.tvAllPrice = tvAllPrice;
    this.tvCount = tvCount;
    this.tvRemittanceAccount = tvRemittanceAccount;
    this.tvRemittanceHang = tvRemittanceHang;
    this.tvRemittanceName = tvRemittanceName;
    this.zibRemittanceLicense = zibRemittanceLicense;
  }

  public static ActivityOrderCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overloads still do the real work for the non-deprecated ones above.
    return (ActivityOrderCreateBinding)bind(component, view, R.layout.activity_order_create);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOrderCreateBinding)inflateInternal(inflater, R.layout.activity_order_create, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false), reached through the deprecated component overload.
   */
  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOrderCreateBinding)inflateInternal(inflater, R.layout.activity_order_create, null, false, component);
  }
}
