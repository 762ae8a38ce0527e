/*
 * Holds typed references to the views of the activity_car_model5 layout, and offers static
 * factories that either inflate that layout or bind to a view tree that was already inflated. Each
 * factory passes the layout ID to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * casts the result to this class, so callers read one field per view ID instead of looking views
 * up one by one. The concrete subclass hands the views to the protected constructor, which only
 * stores them; nothing here writes to a view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

/**
 * Abstract, so instances come only from the concrete binding, which locates each view in the
 * mapped tree; this class fixes the public field set that activity code reads.
 */
public abstract class ActivityCarModel5Binding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so it is set once in the constructor and cannot
   * be reassigned from activity code.
   */
  @NonNull
  public final ConstraintLayout clPanelCenter;

  /**
   * Eight guidelines under two prefixes, gliv and gltv, each with LF and RF Start and Top
   * variants; the LF and RF groups mirror each other throughout the field list.
   */
  @NonNull
  public final Guideline glivLFStart;

  @NonNull
  public final Guideline glivLFTop;

  @NonNull
  public final Guideline glivRFStart;

  @NonNull
  public final Guideline glivRFTop;

  @NonNull
  public final Guideline gltvLFStart;

  @NonNull
  public final Guideline gltvLFTop;

  @NonNull
  public final Guideline gltvRFStart;

  @NonNull
  public final Guideline gltvRFTop;

  /**
   * The ImageViews repeat the suffixes Bat, Data, Leak, Temp and Tire for LF and RF, plus the
   * wheel and panel images that carry no LF or RF prefix.
   */
  @NonNull
  public final ImageView ivLFBat;

  @NonNull
  public final ImageView ivLFData;

  @NonNull
  public final ImageView ivLFLeak;

  @NonNull
  public final ImageView ivLFTemp;

  @NonNull
  public final ImageView ivLFTire;

  @NonNull
  public final ImageView ivLeftWheel;

  @NonNull
  public final ImageView ivPanelCenter;

  @NonNull
  public final ImageView ivRFBat;

  @NonNull
  public final ImageView ivRFData;

  @NonNull
  public final ImageView ivRFLeak;

  @NonNull
  public final ImageView ivRFTemp;

  @NonNull
  public final ImageView ivRFTire;

  @NonNull
  public final ImageView ivRightWheel;

  @NonNull
  public final LinearLayout llLFDataPanel;

  @NonNull
  public final LinearLayout llPanelTop;

  @NonNull
  public final LinearLayout llRFDataPanel;

  /**
   * titleBar is typed as TitleBarView, so the layout must declare that exact class at this ID or
   * the cast in the concrete binding throws ClassCastException.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLFLaseTime;

  @NonNull
  public final TextView tvLFState;

  @NonNull
  public final TextView tvLFTemp;

  @NonNull
  public final TextView tvLFTempUnit;

  @NonNull
  public final TextView tvLFTire;

  @NonNull
  public final TextView tvLFTireUnit;

  @NonNull
  public final TextView tvLFWaiting;

  @NonNull
  public final TextView tvRFLaseTime;

  @NonNull
  public final TextView tvRFState;

  @NonNull
  public final TextView tvRFTemp;

  @NonNull
  public final TextView tvRFTempUnit;

  @NonNull
  public final TextView tvRFTire;

  @NonNull
  public final TextView tvRFTireUnit;

  @NonNull
  public final TextView tvRFWaiting;

  /**
   * Arguments arrive by position in the same order as the field declarations; since many share a
   * type, swapping two Guideline or TextView arguments still compiles but wires a field to the
   * wrong view.
   */
  protected ActivityCarModel5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPanelCenter, Guideline glivLFStart, Guideline glivLFTop,
      Guideline glivRFStart, Guideline glivRFTop, Guideline gltvLFStart, Guideline gltvLFTop,
      Guideline gltvRFStart, Guideline gltvRFTop, ImageView ivLFBat, ImageView ivLFData,
      ImageView ivLFLeak, ImageView ivLFTemp, ImageView ivLFTire, ImageView ivLeftWheel,
      ImageView ivPanelCenter, ImageView ivRFBat, ImageView ivRFData, ImageView ivRFLeak,
      ImageView ivRFTemp, ImageView ivRFTire, ImageView ivRightWheel, LinearLayout llLFDataPanel,
      LinearLayout llPanelTop, LinearLayout llRFDataPanel, TitleBarView titleBar, TextView tvHint,
      TextView tvLFLaseTime, TextView tvLFState, TextView tvLFTemp, TextView tvLFTempUnit,
      TextView tvLFTire, TextView tvLFTireUnit, TextView tvLFWaiting, TextView tvRFLaseTime,
      TextView tvRFState, TextView tvRFTemp, TextView tvRFTempUnit, TextView tvRFTire,
      TextView tvRFTireUnit, TextView tvRFWaiting) {
    // The superclass receives the component, the root and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPanelCenter = clPanelCenter;
    this.glivLFStart = glivLFStart;
    this.glivLFTop = glivLFTop;
    this.glivRFStart = glivRFStart;
    this.glivRFTop = glivRFTop;
    this.gltvLFStart = gltvLFStart;
    this.gltvLFTop = gltvLFTop;
    this.gltvRFStart = gltvRFStart;
    this.gltvRFTop = gltvRFTop;
    this.ivLFBat = ivLFBat;
    this.ivLFData = ivLFData;
    this.ivLFLeak = ivLFLeak;
    this.ivLFTemp = ivLFTemp;
    this.ivLFTire = ivLFTire;
    this.ivLeftWheel = ivLeftWheel;
    this.ivPanelCenter = ivPanelCenter;
    this.ivRFBat = ivRFBat;
    this.ivRFData = ivRFData;
    this.ivRFLeak = ivRFLeak;
    this.ivRFTemp = ivRFTemp;
    this.ivRFTire = ivRFTire;
    this.ivRightWheel = ivRightWheel;
    this.llLFDataPanel = llLFDataPanel;
    this.llPanelTop = llPanelTop;
    this.llRFDataPanel = llRFDataPanel;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvLFLaseTime = tvLFLaseTime;
    this.tvLFState = tvLFState;
    this.tvLFTemp = tvLFTemp;
    this.tvLFTempUnit = tvLFTempUnit;
    this.tvLFTire = tvLFTire;
    this.tvLFTireUnit = tvLFTireUnit;
    this.tvLFWaiting = tvLFWaiting;
    this.tvRFLaseTime = tvRFLaseTime;
    this.tvRFState = tvRFState;
    this.tvRFTemp = tvRFTemp;
    this.tvRFTempUnit = tvRFTempUnit;
    this.tvRFTire = tvRFTire;
    this.tvRFTireUnit = tvRFTireUnit;
    this.tvRFWaiting = tvRFWaiting;
  }

  /**
   * Uses the app-wide default component and delegates to the two-argument overload.
   */
  @NonNull
  public static ActivityCarModel5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarModel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attach, so the returned root is detached and the
    // caller must add it, for example with setContentView.
    return (ActivityCarModel5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_model5, null, false, component);
  }

  /**
   * Use this overload when a parent is available; root and attachToRoot go unchanged to
   * inflateInternal along with the default component.
   */
  @NonNull
  public static ActivityCarModel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarModel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding made for this layout ID is of this type; any other binding type
    // raises ClassCastException here.
    return (ActivityCarModel5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_model5, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree already inflated from activity_car_model5 instead of inflating a new one.
   */
  public static ActivityCarModel5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarModel5Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding.bind which binding to build for the view; the cast then
    // narrows the result to this type.
    return (ActivityCarModel5Binding)ViewDataBinding.bind(component, view, R.layout.activity_car_model5);
  }
}
