/*
 * Holds typed references to the views of the activity_audit_details layout and provides the static
 * factories that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_audit_details, and each bind overload ends in ViewDataBinding.bind for a view
 * tree that already exists. The concrete subclass fills every final field once, through the
 * protected constructor, so callers read views directly instead of searching the tree. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.prividor.carcheck.widget.RequiredTextView;

import me.zhouzhuo.zzimagebox.ZzImageBox;

/**
 * Abstract because view lookup and binding execution live in the subclass; this type fixes only
 * the public field set and the factory entry points callers use.
 */
public abstract class ActivityAuditDetailsBinding extends ViewDataBinding {
  /**
   * The name mirrors R.id.ServiceivIdCardFront exactly, and the subclass maps that id to this
   * field through slot 12.
   */
  @NonNull
  public final ImageView ServiceivIdCardFront;

  /**
   * The fields from here down to etTime are all typed as TextView, so callers get only the
   * TextView API through them.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final TextView etHeadName;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView etServiceAddress;

  @NonNull
  public final TextView etServiceCoding;

  @NonNull
  public final TextView etServiceName;

  @NonNull
  public final TextView etShopCoding;

  @NonNull
  public final TextView etTechnicianName;

  @NonNull
  public final TextView etTechnicianPhone;

  @NonNull
  public final TextView etTechnicianStoreName;

  @NonNull
  public final TextView etTime;

  /**
   * Image fields are plain ImageView references; nothing in the bindings sets their content, so
   * the code holding the binding must load it.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHeadIdCardFront;

  @NonNull
  public final ImageView ivHeadIdCardReverse;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final ImageView ivServiceIdCardReverse;

  /**
   * llAudit is the only ll-prefixed field typed RelativeLayout; the others are LinearLayout, so
   * casting it to LinearLayout would fail.
   */
  @NonNull
  public final RelativeLayout llAudit;

  /**
   * Container views: changing the visibility of one of these also changes it for all of its
   * children.
   */
  @NonNull
  public final LinearLayout llAuditInfo;

  @NonNull
  public final LinearLayout llHeadOffice;

  @NonNull
  public final LinearLayout llServiceProvider;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTechnician;

  /**
   * RadiusTextView comes from the com.aries.ui library, and these fields keep that type so its own
   * API is reachable without casts.
   */
  @NonNull
  public final RadiusTextView rtvAddAudit;

  @NonNull
  public final RadiusTextView rtvCityContent;

  /**
   * RequiredTextView is the app's own widget from com.prividor.carcheck.widget; three fields use
   * it.
   */
  @NonNull
  public final RequiredTextView rtvHeadIdCard;

  @NonNull
  public final RequiredTextView rtvIdCard;

  @NonNull
  public final RadiusTextView rtvLocation;

  @NonNull
  public final RequiredTextView rtvServiceIdCard;

  @NonNull
  public final RadiusTextView rtvType;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvServiceCity;

  @NonNull
  public final TextView tvServiceDistrict;

  @NonNull
  public final TextView tvServiceProvince;

  /**
   * Seven fields hold widgets from the me.zhouzhuo.zzimagebox library.
   */
  @NonNull
  public final ZzImageBox zibHeadAnnex;

  @NonNull
  public final ZzImageBox zibHeadContract;

  @NonNull
  public final ZzImageBox zibHeadLicense;

  @NonNull
  public final ZzImageBox zibServiceAnnex;

  @NonNull
  public final ZzImageBox zibServiceContract;

  @NonNull
  public final ZzImageBox zibServiceLicense;

  @NonNull
  public final ZzImageBox zibStoreLicense;

  /**
   * Parameters follow field declaration order, not layout order, and the subclass passes its cast
   * slots in this same sequence. Adding, removing or reordering a parameter therefore needs the
   * matching change there, or views end up in the wrong fields or a cast fails.
   */
  protected ActivityAuditDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ServiceivIdCardFront, TextView etAddress, TextView etContent, TextView etHeadName,
      TextView etName, TextView etPhone, TextView etServiceAddress, TextView etServiceCoding,
      TextView etServiceName, TextView etShopCoding, TextView etTechnicianName,
      TextView etTechnicianPhone, TextView etTechnicianStoreName, TextView etTime, ImageView ivCover,
      ImageView ivHeadIdCardFront, ImageView ivHeadIdCardReverse, ImageView ivIdCardFront,
      ImageView ivIdCardReverse, ImageView ivServiceIdCardReverse, RelativeLayout llAudit,
      LinearLayout llAuditInfo, LinearLayout llHeadOffice, LinearLayout llServiceProvider,
      LinearLayout llStore, LinearLayout llTechnician, RadiusTextView rtvAddAudit,
      RadiusTextView rtvCityContent, RequiredTextView rtvHeadIdCard, RequiredTextView rtvIdCard,
      RadiusTextView rtvLocation, RequiredTextView rtvServiceIdCard, RadiusTextView rtvType,
      TextView tvCity, TextView tvDistrict, TextView tvItemStatus, TextView tvProvince,
      TextView tvServiceCity, TextView tvServiceDistrict, TextView tvServiceProvince,
      ZzImageBox zibHeadAnnex, ZzImageBox zibHeadContract, ZzImageBox zibHeadLicense,
      ZzImageBox zibServiceAnnex, ZzImageBox zibServiceContract, ZzImageBox zibServiceLicense,
      ZzImageBox zibStoreLicense) {
    // The base class records the component, the root view and the number of observed local fields;
    // the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ServiceivIdCardFront = ServiceivIdCardFront;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etHeadName = etHeadName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etServiceAddress = etServiceAddress;
    this.etServiceCoding = etServiceCoding;
    this.etServiceName = etServiceName;
    this.etShopCoding = etShopCoding;
    this.etTechnicianName = etTechnicianName;
    this.etTechnicianPhone = etTechnicianPhone;
    this.etTechnicianStoreName = etTechnicianStoreName;
    this.etTime = etTime;
    this.ivCover = ivCover;
    this.ivHeadIdCardFront = ivHeadIdCardFront;
    this.ivHeadIdCardReverse = ivHeadIdCardReverse;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.ivServiceIdCardReverse = ivServiceIdCardReverse;
    this.llAudit = llAudit;
    this.llAuditInfo = llAuditInfo;
    this.llHeadOffice = llHeadOffice;
    this.llServiceProvider = llServiceProvider;
    this.llStore = llStore;
    this.llTechnician = llTechnician;
    this.rtvAddAudit = rtvAddAudit;
    this.rtvCityContent = rtvCityContent;
    this.rtvHeadIdCard = rtvHeadIdCard;
    this.rtvIdCard = rtvIdCard;
    this.rtvLocation = rtvLocation;
    this.rtvServiceIdCard = rtvServiceIdCard;
    this.rtvType = rtvType;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvItemStatus = tvItemStatus;
    this.tvProvince = tvProvince;
    this.tvServiceCity = tvServiceCity;
    this.tvServiceDistrict = tvServiceDistrict;
    this.tvServiceProvince = tvServiceProvince;
    this.zibHeadAnnex = zibHeadAnnex;
    this.zibHeadContract = zibHeadContract;
    this.zibHeadLicense = zibHeadLicense;
    this.zibServiceAnnex = zibServiceAnnex;
    this.zibServiceContract = zibServiceContract;
    this.zibServiceLicense = zibServiceLicense;
    this.zibStoreLicense = zibStoreLicense;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a non-null root also supplies the
   * layout params.
   */
  @NonNull
  public static ActivityAuditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component, while inflateInternal inflates
   * R.layout.activity_audit_details and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityAuditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditDetailsBinding>inflateInternal(inflater, R.layout.activity_audit_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached until it is added somewhere.
   */
  @NonNull
  public static ActivityAuditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditDetailsBinding>inflateInternal(inflater, R.layout.activity_audit_details, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAuditDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.activity_audit_details.
    return (ActivityAuditDetailsBinding)bind(component, view, R.layout.activity_audit_details);
  }
}
