/*
 * Gives typed access to every view that has an id in the layout activity_sensor_learn2: a title
 * bar, top, bottom and outer-bottom rows of ConstraintLayout panels for the LF, RF, LR, LR outer,
 * RR and RR outer positions, and a center panel with one wheel image and status text per position.
 * Callers get an instance only through the static inflate and bind factories, which hand the
 * layout id to ViewDataBinding. ViewDataBinding then builds the concrete subclass, whose
 * constructor passes in the already located views. The fields are final, so the view set is fixed
 * for the life of the binding.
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
 * Abstract so that code outside the concrete subclass depends only on the view fields and the
 * factories, never on how the views were found.
 */
public abstract class ActivitySensorLearn2Binding extends ViewDataBinding {
  /**
   * The seven ConstraintLayout fields are the per-position panels plus the center panel, each
   * assigned exactly once by the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout clLFPanel;

  @NonNull
  public final ConstraintLayout clLROuterPanel;

  @NonNull
  public final ConstraintLayout clLRPanel;

  @NonNull
  public final ConstraintLayout clPanelCenter;

  @NonNull
  public final ConstraintLayout clRFPanel;

  @NonNull
  public final ConstraintLayout clRROuterPanel;

  @NonNull
  public final ConstraintLayout clRRPanel;

  /**
   * The glCar guidelines are the four edges used inside the center panel, while each position has
   * its own glivTop guideline and gltvStart and gltvTop pair. They are exposed so positions can be
   * read or changed from code.
   */
  @NonNull
  public final Guideline glCarBottom;

  @NonNull
  public final Guideline glCarLeft;

  @NonNull
  public final Guideline glCarRight;

  @NonNull
  public final Guideline glCarTop;

  @NonNull
  public final Guideline glivLFTop;

  @NonNull
  public final Guideline glivLROuterTop;

  @NonNull
  public final Guideline glivLRTop;

  @NonNull
  public final Guideline glivRFTop;

  @NonNull
  public final Guideline glivRROuterTop;

  @NonNull
  public final Guideline glivRRTop;

  @NonNull
  public final Guideline gltvLFStart;

  @NonNull
  public final Guideline gltvLFTop;

  @NonNull
  public final Guideline gltvLROuterStart;

  @NonNull
  public final Guideline gltvLROuterTop;

  @NonNull
  public final Guideline gltvLRStart;

  @NonNull
  public final Guideline gltvLRTop;

  @NonNull
  public final Guideline gltvRFStart;

  @NonNull
  public final Guideline gltvRFTop;

  @NonNull
  public final Guideline gltvRROuterStart;

  @NonNull
  public final Guideline gltvRROuterTop;

  @NonNull
  public final Guideline gltvRRStart;

  @NonNull
  public final Guideline gltvRRTop;

  /**
   * One wheel ImageView per position plus ivPanelCenter, the image inside the center panel.
   */
  @NonNull
  public final ImageView ivLFWheel;

  @NonNull
  public final ImageView ivLROuterWheel;

  @NonNull
  public final ImageView ivLRWheel;

  @NonNull
  public final ImageView ivPanelCenter;

  @NonNull
  public final ImageView ivRFWheel;

  @NonNull
  public final ImageView ivRROuterWheel;

  @NonNull
  public final ImageView ivRRWheel;

  /**
   * The three LinearLayout rows hold the position panels: llPanelTop, llPanelBottom and
   * llOuterPanelBottom.
   */
  @NonNull
  public final LinearLayout llOuterPanelBottom;

  @NonNull
  public final LinearLayout llPanelBottom;

  @NonNull
  public final LinearLayout llPanelTop;

  /**
   * Title bar view from the com.aries UI library, kept here so the screen can set its title and
   * actions.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * Every position has the same four TextViews: SensorId, SensorState, State and WheelState. Code
   * that updates one position should touch the matching four fields.
   */
  @NonNull
  public final TextView tvLFSensorId;

  @NonNull
  public final TextView tvLFSensorState;

  @NonNull
  public final TextView tvLFState;

  @NonNull
  public final TextView tvLFWheelState;

  @NonNull
  public final TextView tvLROuterSensorId;

  @NonNull
  public final TextView tvLROuterSensorState;

  @NonNull
  public final TextView tvLROuterState;

  @NonNull
  public final TextView tvLROuterWheelState;

  @NonNull
  public final TextView tvLRSensorId;

  @NonNull
  public final TextView tvLRSensorState;

  @NonNull
  public final TextView tvLRState;

  @NonNull
  public final TextView tvLRWheelState;

  @NonNull
  public final TextView tvRFSensorId;

  @NonNull
  public final TextView tvRFSensorState;

  @NonNull
  public final TextView tvRFState;

  @NonNull
  public final TextView tvRFWheelState;

  @NonNull
  public final TextView tvRROuterSensorId;

  @NonNull
  public final TextView tvRROuterSensorState;

  @NonNull
  public final TextView tvRROuterState;

  @NonNull
  public final TextView tvRROuterWheelState;

  @NonNull
  public final TextView tvRRSensorId;

  @NonNull
  public final TextView tvRRSensorState;

  @NonNull
  public final TextView tvRRState;

  @NonNull
  public final TextView tvRRWheelState;

  /**
   * The parameter order is part of the contract with the concrete subclass, which passes views
   * positionally. Swapping two parameters of the same type would still compile but wire the wrong
   * view to a field.
   */
  protected ActivitySensorLearn2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLFPanel, ConstraintLayout clLROuterPanel, ConstraintLayout clLRPanel,
      ConstraintLayout clPanelCenter, ConstraintLayout clRFPanel, ConstraintLayout clRROuterPanel,
      ConstraintLayout clRRPanel, Guideline glCarBottom, Guideline glCarLeft,
      Guideline glCarRight, Guideline glCarTop, Guideline glivLFTop, Guideline glivLROuterTop,
      Guideline glivLRTop, Guideline glivRFTop, Guideline glivRROuterTop, Guideline glivRRTop,
      Guideline gltvLFStart, Guideline gltvLFTop, Guideline gltvLROuterStart,
      Guideline gltvLROuterTop, Guideline gltvLRStart, Guideline gltvLRTop, Guideline gltvRFStart,
      Guideline gltvRFTop, Guideline gltvRROuterStart, Guideline gltvRROuterTop,
      Guideline gltvRRStart, Guideline gltvRRTop, ImageView ivLFWheel, ImageView ivLROuterWheel,
      ImageView ivLRWheel, ImageView ivPanelCenter, ImageView ivRFWheel, ImageView ivRROuterWheel,
      ImageView ivRRWheel, LinearLayout llOuterPanelBottom, LinearLayout llPanelBottom,
      LinearLayout llPanelTop, TitleBarView titleBar, TextView tvLFSensorId, TextView tvLFSensorState,
      TextView tvLFState, TextView tvLFWheelState, TextView tvLROuterSensorId,
      TextView tvLROuterSensorState, TextView tvLROuterState, TextView tvLROuterWheelState,
      TextView tvLRSensorId, TextView tvLRSensorState, TextView tvLRState, TextView tvLRWheelState,
      TextView tvRFSensorId, TextView tvRFSensorState, TextView tvRFState, TextView tvRFWheelState,
      TextView tvRROuterSensorId, TextView tvRROuterSensorState, TextView tvRROuterState,
      TextView tvRROuterWheelState, TextView tvRRSensorId, TextView tvRRSensorState,
      TextView tvRRState, TextView tvRRWheelState) {
    // The superclass must receive the root and the local field count before any field is set,
    // because Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLFPanel = clLFPanel;
    this.clLROuterPanel = clLROuterPanel;
    this.clLRPanel = clLRPanel;
    this.clPanelCenter = clPanelCenter;
    this.clRFPanel = clRFPanel;
    this.clRROuterPanel = clRROuterPanel;
    this.clRRPanel = clRRPanel;
    this.glCarBottom = glCarBottom;
    this.glCarLeft = glCarLeft;
    this.glCarRight = glCarRight;
    this.glCarTop = glCarTop;
    this.glivLFTop = glivLFTop;
    this.glivLROuterTop = glivLROuterTop;
    this.glivLRTop = glivLRTop;
    this.glivRFTop = glivRFTop;
    this.glivRROuterTop = glivRROuterTop;
    this.glivRRTop = glivRRTop;
    this.gltvLFStart = gltvLFStart;
    this.gltvLFTop = gltvLFTop;
    this.gltvLROuterStart = gltvLROuterStart;
    this.gltvLROuterTop = gltvLROuterTop;
    this.gltvLRStart = gltvLRStart;
    this.gltvLRTop = gltvLRTop;
    this.gltvRFStart = gltvRFStart;
    this.gltvRFTop = gltvRFTop;
    this.gltvRROuterStart = gltvRROuterStart;
    this.gltvRROuterTop = gltvRROuterTop;
    this.gltvRRStart = gltvRRStart;
    this.gltvRRTop = gltvRRTop;
    this.ivLFWheel = ivLFWheel;
    this.ivLROuterWheel = ivLROuterWheel;
    this.ivLRWheel = ivLRWheel;
    this.ivPanelCenter = ivPanelCenter;
    this.ivRFWheel = ivRFWheel;
    this.ivRROuterWheel = ivRROuterWheel;
    this.ivRRWheel = ivRRWheel;
    this.llOuterPanelBottom = llOuterPanelBottom;
    this.llPanelBottom = llPanelBottom;
    this.llPanelTop = llPanelTop;
    this.titleBar = titleBar;
    this.tvLFSensorId = tvLFSensorId;
    this.tvLFSensorState = tvLFSensorState;
    this.tvLFState = tvLFState;
    this.tvLFWheelState = tvLFWheelState;
    this.tvLROuterSensorId = tvLROuterSensorId;
    this.tvLROuterSensorState = tvLROuterSensorState;
    this.tvLROuterState = tvLROuterState;
    this.tvLROuterWheelState = tvLROuterWheelState;
    this.tvLRSensorId = tvLRSensorId;
    this.tvLRSensorState = tvLRSensorState;
    this.tvLRState = tvLRState;
    this.tvLRWheelState = tvLRWheelState;
    this.tvRFSensorId = tvRFSensorId;
    this.tvRFSensorState = tvRFSensorState;
    this.tvRFState = tvRFState;
    this.tvRFWheelState = tvRFWheelState;
    this.tvRROuterSensorId = tvRROuterSensorId;
    this.tvRROuterSensorState = tvRROuterSensorState;
    this.tvRROuterState = tvRROuterState;
    this.tvRROuterWheelState = tvRROuterWheelState;
    this.tvRRSensorId = tvRRSensorId;
    this.tvRRSensorState = tvRRSensorState;
    this.tvRRState = tvRRState;
    this.tvRRWheelState = tvRRWheelState;
  }

  /**
   * Inflates the layout into an optional parent using the process-wide default binding component,
   * then delegates to the four-argument overload.
   */
  @NonNull
  public static ActivitySensorLearn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated two-argument overload
   * with the default component.
   */
  @NonNull
  public static ActivitySensorLearn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single path that actually inflates the layout for parented callers. When attachToRoot is
   * true and root is non-null, the new view is added to root, following the usual LayoutInflater
   * rules.
   */
  @Deprecated
  @NonNull
  public static ActivitySensorLearn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorLearn2Binding>inflateInternal(inflater, R.layout.activity_sensor_learn2, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the caller must
   * add the returned root view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivitySensorLearn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorLearn2Binding>inflateInternal(inflater, R.layout.activity_sensor_learn2, null, false, component);
  }

  /**
   * Wraps a view that already exists, such as one set by setContentView, instead of inflating a
   * new one, using the default component.
   */
  public static ActivitySensorLearn2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorLearn2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being an
    // ActivitySensorLearn2Binding, so view should be the root of an activity_sensor_learn2
    // inflation.
    return (ActivitySensorLearn2Binding)bind(component, view, R.layout.activity_sensor_learn2);
  }
}
