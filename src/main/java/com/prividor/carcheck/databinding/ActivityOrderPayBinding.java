/*
 * Holds typed handles to the views of the order payment layout and offers static bind and inflate
 * entry points for it. The non-deprecated overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones. Those call the base class helpers with
 * R.layout.activity_order_pay and cast the result. The fourteen handles are assigned once, in the
 * protected constructor, which a subclass calls with views it has already found.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.layout.SettingBar;

import me.zhouzhuo.zzimagebox.ZzImageBox;

/**
 * Abstract, so the views come from a subclass that maps the layout. Callers use the static methods
 * rather than a constructor.
 */
public abstract class ActivityOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llAliPayPanel;

  @NonNull
  public final LinearLayout llOnlineBankingPanel;

  @NonNull
  public final RadiusTextView rtvConfirmPay;

  @NonNull
  public final SettingBar sbPayType;

  @NonNull
  public final TextView tvAliPayAccount;

  @NonNull
  public final TextView tvAliPayName;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvRemittanceAccount;

  @NonNull
  public final TextView tvRemittanceHang;

  @NonNull
  public final TextView tvRemittanceName;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final ZzImageBox zibAliPayLicense;

  @NonNull
  public final ZzImageBox zibRemittanceLicense;

  /**
   * Parameters follow the handle names in alphabetical order, not layout order. A subclass must
   * pass views in exactly this order, because several share a type and a swap would still compile.
   */
  protected ActivityOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, LinearLayout llAliPayPanel, LinearLayout llOnlineBankingPanel,
      RadiusTextView rtvConfirmPay, SettingBar sbPayType, TextView tvAliPayAccount,
      TextView tvAliPayName, TextView tvAllPrice, TextView tvRemittanceAccount,
      TextView tvRemittanceHang, TextView tvRemittanceName, TextView tvSaveQrCode,
      ZzImageBox zibAliPayLicense, ZzImageBox zibRemittanceLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.llAliPayPanel = llAliPayPanel;
    this.llOnlineBankingPanel = llOnlineBankingPanel;
    this.rtvConfirmPay = rtvConfirmPay;
    this.sbPayType = sbPayType;
    this.tvAliPayAccount = tvAliPayAccount;
    this.tvAliPayName = tvAliPayName;
    this.tvAllPrice = tvAllPrice;
    this.tvRemittanceAccount = tvRemittanceAccount;
    this.tvRemittanceHang = tvRemittanceHang;
    this.tvRemittanceName = tvRemittanceName;
    this.tvSaveQrCode = tvSaveQrCode;
    this.zibAliPayLicense = zibAliPayLicense;
    this.zibRemittanceLicense = zibRemittanceLicense;
  }

  /**
   * Binds a view already inflated from activity_order_pay, using the default component.
   */
  public static ActivityOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. The binding is returned in both
   * cases.
   */
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityOrderPayBinding)bind(bindingComponent, view, R.layout.activity_order_pay);
  }

  /**
   * The cast assumes R.layout.activity_order_pay resolves to a binding of this class.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityOrderPayBinding)inflateInternal(inflater, R.layout.activity_order_pay, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityOrderPayBinding)inflateInternal(inflater, R.layout.activity_order_pay, null, false, bindingComponent);
  }
}
