/*
 * Holds typed references to every view of the activity_car_model4 layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * abstract class only stores the views handed to its constructor; a subclass finds them in the
 * view tree and passes them in. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * the layout id, and each bind overload ends in ViewDataBinding.bind, so the caller receives
 * whatever subclass the data binding runtime registers for that layout. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
 * Callers reach views through the public fields rather than findViewById; the fields are typed, so
 * no cast is needed at the use site.
 */
public abstract class ActivityCarModel4Binding extends ViewDataBinding {
  /**
   * Every view field here is final and assigned exactly once in the constructor, so a binding
   * keeps pointing at the same view objects for its whole life; a freshly inflated layout needs a
   * new binding instance.
   */
  @NonNull
  public final ConstraintLayout clPanelCenter;

  @NonNull
  public final Guideline glCarBottom;

  @NonNull
  public final Guideline glCarLeft;

  @NonNull
  public final Guideline glCarRight;

  @NonNull
  public final Guideline glCarTop;

  /**
   * The Guideline fields are exposed like any other view, so code can move these guidelines at
   * runtime through the same references the layout uses.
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
  public final ImageView ivLFWheel;

  @NonNull
  public final ImageView ivLR2OuterWheel;

  @NonNull
  public final ImageView ivLR2Wheel;

  @NonNull
  public final ImageView ivLROuterWheel;

  @NonNull
  public final ImageView ivLRWheel;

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
  public final ImageView ivRFWheel;

  @NonNull
  public final ImageView ivRR2OuterWheel;

  @NonNull
  public final ImageView ivRR2Wheel;

  @NonNull
  public final ImageView ivRROuterWheel;

  @NonNull
  public final ImageView ivRRWheel;

  @NonNull
  public final LinearLayout llLFDataPanel;

  @NonNull
  public final LinearLayout llPanelTop;

  @NonNull
  public final LinearLayout llRFDataPanel;

  /**
   * TitleBarView comes from the com.aries.ui library rather than the Android framework, so the
   * layout must be inflated with that library on the classpath.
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
  public final TextView tvLFWheelState;

  @NonNull
  public final TextView tvLR2OuterWheelState;

  @NonNull
  public final TextView tvLR2WheelState;

  @NonNull
  public final TextView tvLROuterWheelState;

  @NonNull
  public final TextView tvLRWheelState;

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

  @NonNull
  public final TextView tvRFWheelState;

  @NonNull
  public final TextView tvRR2OuterWheelState;

  @NonNull
  public final TextView tvRR2WheelState;

  @NonNull
  public final TextView tvRROuterWheelState;

  @NonNull
  public final TextView tvRRWheelState;

  /**
   * Parameters come in the same order as the fields, sorted by field name (clPanelCenter,
   * glCarBottom, ... tvRRWheelState), not grouped by where the views sit in the layout. Many
   * neighbouring parameters share a type, so swapping two Guideline or TextView arguments still
   * compiles and silently wires the wrong view to a field; any subclass must keep this exact
   * order.
   */
  protected ActivityCarModel4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPanelCenter, Guideline glCarBottom, Guideline glCarLeft,
      Guideline glCarRight, Guideline glCarTop, Guideline glivLFStart, Guideline glivLFTop,
      Guideline glivRFStart, Guideline glivRFTop, Guideline gltvLFStart, Guideline gltvLFTop,
      Guideline gltvRFStart, Guideline gltvRFTop, ImageView ivLFBat, ImageView ivLFData,
      ImageView ivLFLeak, ImageView ivLFTemp, ImageView ivLFTire, ImageView ivLFWheel,
      ImageView ivLR2OuterWheel, ImageView ivLR2Wheel, ImageView ivLROuterWheel,
      ImageView ivLRWheel, ImageView ivPanelCenter, ImageView ivRFBat, ImageView ivRFData,
      ImageView ivRFLeak, ImageView ivRFTemp, ImageView ivRFTire, ImageView ivRFWheel,
      ImageView ivRR2OuterWheel, ImageView ivRR2Wheel, ImageView ivRROuterWheel,
      ImageView ivRRWheel, LinearLayout llLFDataPanel, LinearLayout llPanelTop,
      LinearLayout llRFDataPanel, TitleBarView titleBar, TextView tvHint, TextView tvLFLaseTime,
      TextView tvLFState, TextView tvLFTemp, TextView tvLFTempUnit, TextView tvLFTire,
      TextView tvLFTireUnit, TextView tvLFWaiting, TextView tvLFWheelState,
      TextView tvLR2OuterWheelState, TextView tvLR2WheelState, TextView tvLROuterWheelState,
      TextView tvLRWheelState, TextView tvRFLaseTime, TextView tvRFState, TextView tvRFTemp,
      TextView tvRFTempUnit, TextView tvRFTire, TextView tvRFTireUnit, TextView tvRFWaiting,
      TextView tvRFWheelState, TextView tvRR2OuterWheelState, TextView tvRR2WheelState,
      TextView tvRROuterWheelState, TextView tvRRWheelState) {
    // The base class receives the binding component, the root view and the number of observable
    // local fields it must track; the subclass passes zero because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPanelCenter = clPanelCenter;
    this.glCarBottom = glCarBottom;
    this.glCarLeft = glCarLeft;
    this.glCarRight = glCarRight;
    this.glCarTop = glCarTop;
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
    this.ivLFWheel = ivLFWheel;
    this.ivLR2OuterWheel = ivLR2OuterWheel;
    this.ivLR2Wheel = ivLR2Wheel;
    this.ivLROuterWheel = ivLROuterWheel;
    this.ivLRWheel = ivLRWheel;
    this.ivPanelCenter = ivPanelCenter;
    this.ivRFBat = ivRFBat;
    this.ivRFData = ivRFData;
    this.ivRFLeak = ivRFLeak;
    this.ivRFTemp = ivRFTemp;
    this.ivRFTire = ivRFTire;
    this.ivRFWheel = ivRFWheel;
    this.ivRR2OuterWheel = ivRR2OuterWheel;
    this.ivRR2Wheel = ivRR2Wheel;
    this.ivRROuterWheel = ivRROuterWheel;
    this.ivRRWheel = ivRRWheel;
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
    this.tvLFWheelState = tvLFWheelState;
    this.tvLR2OuterWheelState = tvLR2OuterWheelState;
    this.tvLR2WheelState = tvLR2WheelState;
    this.tvLROuterWheelState = tvLROuterWheelState;
    this.tvLRWheelState = tvLRWheelState;
    this.tvRFLaseTime = tvRFLaseTime;
    this.tvRFState = tvRFState;
    this.tvRFTemp = tvRFTemp;
    this.tvRFTempUnit = tvRFTempUnit;
    this.tvRFTire = tvRFTire;
    this.tvRFTireUnit = tvRFTireUnit;
    this.tvRFWaiting = tvRFWaiting;
    this.tvRFWheelState = tvRFWheelState;
    this.tvRR2OuterWheelState = tvRR2OuterWheelState;
    this.tvRR2WheelState = tvRR2WheelState;
    this.tvRROuterWheelState = tvRROuterWheelState;
    this.tvRRWheelState = tvRRWheelState;
  }

  /**
   * Passing true for attachToRoot adds the inflated layout to root; with false, root only supplies
   * layout parameters for the layout's top view.
   */
  @NonNull
  public static ActivityCarModel4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarModel4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_car_model4 and returns the binding created for
    // it, cast to this type. The component argument is forwarded unchanged and may be null.
    return ViewDataBinding.<ActivityCarModel4Binding>inflateInternal(inflater, R.layout.activity_car_model4, root, attachToRoot, component);
  }

  /**
   * Convenience form for a view that has no parent yet, such as an activity's content view.
   */
  @NonNull
  public static ActivityCarModel4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarModel4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, layout parameters declared on the layout's top
    // view are not resolved against any parent until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityCarModel4Binding>inflateInternal(inflater, R.layout.activity_car_model4, null, false, component);
  }

  /**
   * Use this when the view already exists, for example one inflated by setContentView with the
   * layout id; no new inflation happens.
   */
  public static ActivityCarModel4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarModel4Binding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding class registered for R.layout.activity_car_model4; the cast
    // relies on that lookup yielding a subclass of this type.
    return (ActivityCarModel4Binding)bind(component, view, R.layout.activity_car_model4);
  }
}
