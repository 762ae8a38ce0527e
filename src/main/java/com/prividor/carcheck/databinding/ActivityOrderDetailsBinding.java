/*
 * Gives typed, final references to the 30 id-bearing views of the activity_order_details layout,
 * among them address views, a goods list, several RadiusTextView buttons, SettingBars and
 * remittance views. The bind and inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.activity_order_details to ViewDataBinding's bind or inflateInternal and cast the result
 * to this type. The class is abstract, so a concrete subclass supplies the views through the
 * protected constructor.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.NoScrollListView;
import com.belratro.common.widget.layout.SettingBar;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddressContainer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llRemittancePanel;

  @NonNull
  public final LinearLayout llRemittanceTagPanel;

  /**
   * This is a NoScrollListView, while the order create binding holds a NonScrollRecyclerView under
   * the same name, so adapter code written for one screen won't fit the other's field type.
   */
  @NonNull
  public final NoScrollListView nslvGoodsList;

  @NonNull
  public final RadiusLinearLayout rllOrderMenu;

  @NonNull
  public final RadiusTextView rtvAgain;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirmReceipt;

  @NonNull
  public final RadiusTextView rtvLogistics;

  @NonNull
  public final RadiusTextView rtvPay;

  @NonNull
  public final RadiusTextView rtvShipment;

  @NonNull
  public final RadiusTextView rtvSureReceive;

  @NonNull
  public final SettingBar sbFreight;

  @NonNull
  public final SettingBar sbPayType;

  @NonNull
  public final SettingBar sbPrice;

  @NonNull
  public final SettingBar sbSubmitTime;

  @NonNull
  public final SettingBar sbYouhui;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressContact;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvRemittanceAccount;

  @NonNull
  public final TextView tvRemittanceHang;

  @NonNull
  public final TextView tvRemittanceName;

  @NonNull
  public final TextView tvTopTag;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ZzImageBox zibRemittanceLicense;

  /**
   * Takes 30 view parameters after the three base arguments, in alphabetical field order. Seven
   * are RadiusTextView, five are SettingBar and eleven are TextView, so a positional mix-up among
   * views of the same type compiles and goes unnoticed until the wrong view reacts.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddressContainer, ImageView ivLocation, LinearLayout llRemittancePanel,
      LinearLayout llRemittanceTagPanel, NoScrollListView nslvGoodsList,
      RadiusLinearLayout rllOrderMenu, RadiusTextView rtvAgain, RadiusTextView rtvCancel,
      RadiusTextView rtvConfirmReceipt, RadiusTextView rtvLogistics, RadiusTextView rtvPay,
      RadiusTextView rtvShipment, RadiusTextView rtvSureReceive, SettingBar sbFreight,
      SettingBar sbPayType, SettingBar sbPrice, SettingBar sbSubmitTime, SettingBar sbYouhui,
      TextView tvAddress, TextView tvAddressContact, TextView tvAddressHint, TextView tvAllPrice,
      TextView tvCopy, TextView tvOrderSn, TextView tvRemittanceAccount, TextView tvRemittanceHang,
      TextView tvRemittanceName, TextView tvTopTag, TextView tvTopTitle,
      ZzImageBox zibRemittanceLicense) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddressContainer = clAddressContainer;
    this.ivLocation = ivLocation;
    this.llRemittancePanel = llRemittancePanel;
    this.llRemittanceTagPanel = llRemittanceTagPanel;
    this.nslvGoodsList = nslvGoodsList;
    this.rllOrderMenu = rllOrderMenu;
    this.rtvAgain = rtvAgain;
    this.rtvCancel = rtvCancel;
    this.rtvConfirmReceipt = rtvConfirmReceipt;
    this.rtvLogistics = rtvLogistics;
    this.rtvPay = rtvPay;
    this.rtvShipment = rtvShipment;
    this.rtvSureReceive = rtvSureReceive;
    this.sbFreight = sbFreight;
    this.sbPayType = sbPayType;
    this.sbPrice = sbPrice;
    this.sbSubmitTime = sbSubmitTime;
    this.sbYouhui = sbYouhui;
    this.tvAddress = tvAddress;
    this.tvAddressContact = tvAddressContact;
    this.tvAddressHint = tvAddressHint;
    this.tvAllPrice = tvAllPrice;
    this.tvCopy = tvCopy;
    this.tvOrderSn = tvOrderSn;
    this.tvRemittanceAccount = tvRemittanceAccount;
    this.tvRemittanceHang = tvRemittanceHang;
    this.tvRemittanceName = tvRemittanceName;
    this.tvTopTag = tvTopTag;
    this.tvTopTitle = tvTopTitle;
    this.zibRemittanceLicense = zibRemittanceLicense;
  }

  /**
   * For a view already inflated from activity_order_details; the default component is filled in
   * before the deprecated overload does the lookup.
   */
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding class generated for this layout id.
    return (ActivityOrderDetailsBinding)inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root with attachToRoot false.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view is detached and has no
    // layout params from a parent.
    return (ActivityOrderDetailsBinding)inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }
}
