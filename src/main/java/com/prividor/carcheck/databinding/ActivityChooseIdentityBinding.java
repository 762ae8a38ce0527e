/*
 * Holds final references to the back button, role-choice rows, their icons and check marks, role
 * labels and the next button of activity_choose_identity, and offers static bind and inflate
 * methods. The inflate and bind methods without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads hand the layout
 * id to ViewDataBinding.bind or inflateInternal and cast the returned binding to this type. The
 * views are assigned once, through the protected constructor, by whatever subclass the base
 * helpers build for this layout.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

/**
 * The view fields are grouped by widget type: ImageViews, one LinearLayout, RadiusRelativeLayouts
 * and RadiusTextViews. Nothing here links a row to its icon or label beyond the shared name part.
 */
public abstract class ActivityChooseIdentityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCarOwner;

  @NonNull
  public final ImageView ivChooseCarOwner;

  @NonNull
  public final ImageView ivChooseHeadOffice;

  @NonNull
  public final ImageView ivChooseRepairShop;

  @NonNull
  public final ImageView ivChooseServiceProvider;

  @NonNull
  public final ImageView ivChooseStaff;

  @NonNull
  public final ImageView ivChooseTechnician;

  @NonNull
  public final ImageView ivHeadOffice;

  @NonNull
  public final ImageView ivRepairShop;

  @NonNull
  public final ImageView ivServiceProvider;

  @NonNull
  public final ImageView ivStaff;

  @NonNull
  public final ImageView ivTechnician;

  /**
   * The only plain LinearLayout among the fields; it is typed that way, so LinearLayout methods
   * are available on it without a cast.
   */
  @NonNull
  public final LinearLayout llStaff;

  @NonNull
  public final RadiusRelativeLayout rllCarOwner;

  @NonNull
  public final RadiusRelativeLayout rllHeadOffice;

  @NonNull
  public final RadiusRelativeLayout rllRepairShop;

  @NonNull
  public final RadiusRelativeLayout rllServiceProvider;

  @NonNull
  public final RadiusRelativeLayout rllStaff;

  @NonNull
  public final RadiusRelativeLayout rllTechnician;

  @NonNull
  public final RadiusTextView rtvCarOwner;

  @NonNull
  public final RadiusTextView rtvHeadOffice;

  /**
   * The one RadiusTextView whose name matches no role row.
   */
  @NonNull
  public final RadiusTextView rtvNext;

  @NonNull
  public final RadiusTextView rtvRepairShop;

  @NonNull
  public final RadiusTextView rtvServiceProvider;

  @NonNull
  public final RadiusTextView rtvStaff;

  @NonNull
  public final RadiusTextView rtvTechnician;

  /**
   * Arguments are positional and in alphabetical field order, from ivBack to rtvTechnician.
   * Swapping two arguments of the same type would compile and silently attach the wrong views to
   * the fields. _localFieldCount is passed through to the base class unchanged.
   */
  protected ActivityChooseIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivCarOwner, ImageView ivChooseCarOwner,
      ImageView ivChooseHeadOffice, ImageView ivChooseRepairShop,
      ImageView ivChooseServiceProvider, ImageView ivChooseStaff, ImageView ivChooseTechnician,
      ImageView ivHeadOffice, ImageView ivRepairShop, ImageView ivServiceProvider,
      ImageView ivStaff, ImageView ivTechnician, LinearLayout llStaff,
      RadiusRelativeLayout rllCarOwner, RadiusRelativeLayout rllHeadOffice,
      RadiusRelativeLayout rllRepairShop, RadiusRelativeLayout rllServiceProvider,
      RadiusRelativeLayout rllStaff, RadiusRelativeLayout rllTechnician,
      RadiusTextView rtvCarOwner, RadiusTextView rtvHeadOffice, RadiusTextView rtvNext,
      RadiusTextView rtvRepairShop, RadiusTextView rtvServiceProvider, RadiusTextView rtvStaff,
      RadiusTextView rtvTechnician) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCarOwner = ivCarOwner;
    this.ivChooseCarOwner = ivChooseCarOwner;
    this.ivChooseHeadOffice = ivChooseHeadOffice;
    this.ivChooseRepairShop = ivChooseRepairShop;
    this.ivChooseServiceProvider = ivChooseServiceProvider;
    this.ivChooseStaff = ivChooseStaff;
    this.ivChooseTechnician = ivChooseTechnician;
    this.ivHeadOffice = ivHeadOffice;
    this.ivRepairShop = ivRepairShop;
    this.ivServiceProvider = ivServiceProvider;
    this.ivStaff = ivStaff;
    this.ivTechnician = ivTechnician;
    this.llStaff = llStaff;
    this.rllCarOwner = rllCarOwner;
    this.rllHeadOffice = rllHeadOffice;
    this.rllRepairShop = rllRepairShop;
    this.rllServiceProvider = rllServiceProvider;
    this.rllStaff = rllStaff;
    this.rllTechnician = rllTechnician;
    this.rtvCarOwner = rtvCarOwner;
    this.rtvHeadOffice = rtvHeadOffice;
    this.rtvNext = rtvNext;
    this.rtvRepairShop = rtvRepairShop;
    this.rtvServiceProvider = rtvServiceProvider;
    this.rtvStaff = rtvStaff;
    this.rtvTechnician = rtvTechnician;
  }

  /**
   * Uses the default component; the view must have come from activity_choose_identity for the cast
   * in the delegate to succeed.
   */
  public static ActivityChooseIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice, and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseIdentityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given layout id on an existing view, and the
    // cast narrows it to this type.
    return (ActivityChooseIdentityBinding)bind(component, view, R.layout.activity_choose_identity);
  }

  @Deprecated
  @NonNull
  public static ActivityChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and binds it in one step; root may be null.
    return (ActivityChooseIdentityBinding)inflateInternal(inflater, R.layout.activity_choose_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // The simplest entry point: no parent and the default component, through the two-argument
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must add the root
    // view to a container or set it as content.
    return (ActivityChooseIdentityBinding)inflateInternal(inflater, R.layout.activity_choose_identity, null, false, component);
  }
}
