/*
 * Declares the typed view holder for the activity_switch_wheel7 layout, holding 44 final view
 * references for four sides, LF, LR, RF and RR. Each side has a panel, a start/top guideline pair
 * for its image and another for its text, a wheel image and three text views; a centre panel, four
 * car guidelines, top and bottom rows and the title bar are added on top of these. The protected
 * constructor sets every field once, and the static bind and inflate methods all resolve to
 * R.layout.activity_switch_wheel7. Callers read the fields directly; the class declares no binding
 * variables, so the code holding the binding fills in the views' content.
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
 * Not related by type to ActivitySwitchWheel6Binding: the shared LF and RF fields have the same
 * names, but a method written for one binding type cannot take the other.
 */
public abstract class ActivitySwitchWheel7Binding extends ViewDataBinding {
  /**
   * Like the other fields, set once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout clLFPanel;

  @NonNull
  public final ConstraintLayout clLRPanel;

  @NonNull
  public final ConstraintLayout clPanelCenter;

  @NonNull
  public final ConstraintLayout clRFPanel;

  @NonNull
  public final ConstraintLayout clRRPanel;

  @NonNull
  public final Guideline glCarBottom;

  @NonNull
  public final Guideline glCarLeft;

  @NonNull
  public final Guideline glCarRight;

  /**
   * glCarTop has no counterpart in the six-wheel binding, which has only the bottom, left and
   * right car guidelines.
   */
  @NonNull
  public final Guideline glCarTop;

  @NonNull
  public final Guideline glivLFStart;

  @NonNull
  public final Guideline glivLFTop;

  @NonNull
  public final Guideline glivLRStart;

  @NonNull
  public final Guideline glivLRTop;

  @NonNull
  public final Guideline glivRFStart;

  @NonNull
  public final Guideline glivRFTop;

  @NonNull
  public final Guideline glivRRStart;

  @NonNull
  public final Guideline glivRRTop;

  @NonNull
  public final Guideline gltvLFStart;

  @NonNull
  public final Guideline gltvLFTop;

  @NonNull
  public final Guideline gltvLRStart;

  @NonNull
  public final Guideline gltvLRTop;

  @NonNull
  public final Guideline gltvRFStart;

  @NonNull
  public final Guideline gltvRFTop;

  @NonNull
  public final Guideline gltvRRStart;

  @NonNull
  public final Guideline gltvRRTop;

  /**
   * Wheel images come in LF, LR, RF, RR order, the alphabetical order used for every group in this
   * class.
   */
  @NonNull
  public final ImageView ivLFWheel;

  @NonNull
  public final ImageView ivLRWheel;

  @NonNull
  public final ImageView ivRFWheel;

  @NonNull
  public final ImageView ivRRWheel;

  /**
   * llPanelBottom has no counterpart in ActivitySwitchWheel6Binding, which has only llPanelTop.
   */
  @NonNull
  public final LinearLayout llPanelBottom;

  @NonNull
  public final LinearLayout llPanelTop;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLFSensorId;

  @NonNull
  public final TextView tvLFState;

  @NonNull
  public final TextView tvLFWheelState;

  @NonNull
  public final TextView tvLRSensorId;

  @NonNull
  public final TextView tvLRState;

  @NonNull
  public final TextView tvLRWheelState;

  @NonNull
  public final TextView tvRFSensorId;

  @NonNull
  public final TextView tvRFState;

  @NonNull
  public final TextView tvRFWheelState;

  @NonNull
  public final TextView tvRRSensorId;

  @NonNull
  public final TextView tvRRState;

  @NonNull
  public final TextView tvRRWheelState;

  /**
   * Takes all 44 views in alphabetical field order. There are 20 Guideline and 12 TextView
   * parameters, so an argument that is passed out of place still compiles, and the view in it, and
   * possibly those after it, land in the wrong fields.
   */
  protected ActivitySwitchWheel7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLFPanel, ConstraintLayout clLRPanel, ConstraintLayout clPanelCenter,
      ConstraintLayout clRFPanel, ConstraintLayout clRRPanel, Guideline glCarBottom,
      Guideline glCarLeft, Guideline glCarRight, Guideline glCarTop, Guideline glivLFStart,
      Guideline glivLFTop, Guideline glivLRStart, Guideline glivLRTop, Guideline glivRFStart,
      Guideline glivRFTop, Guideline glivRRStart, Guideline glivRRTop, Guideline gltvLFStart,
      Guideline gltvLFTop, Guideline gltvLRStart, Guideline gltvLRTop, Guideline gltvRFStart,
      Guideline gltvRFTop, Guideline gltvRRStart, Guideline gltvRRTop, ImageView ivLFWheel,
      ImageView ivLRWheel, ImageView ivRFWheel, ImageView ivRRWheel, LinearLayout llPanelBottom,
      LinearLayout llPanelTop, TitleBarView titleBar, TextView tvLFSensorId, TextView tvLFState,
      TextView tvLFWheelState, TextView tvLRSensorId, TextView tvLRState, TextView tvLRWheelState,
      TextView tvRFSensorId, TextView tvRFState, TextView tvRFWheelState, TextView tvRRSensorId,
      TextView tvRRState, TextView tvRRWheelState) {
    // Must come first; the base class keeps the component, root and observable field count before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLFPanel = clLFPanel;
    this.clLRPanel = clLRPanel;
    this.clPanelCenter = clPanelCenter;
    this.clRFPanel = clRFPanel;
    this.clRRPanel = clRRPanel;
    this.glCarBottom = glCarBottom;
    this.glCarLeft = glCarLeft;
    this.glCarRight = glCarRight;
    this.glCarTop = glCarTop;
    this.glivLFStart = glivLFStart;
    this.glivLFTop = glivLFTop;
    this.glivLRStart = glivLRStart;
    this.glivLRTop = glivLRTop;
    this.glivRFStart = glivRFStart;
    this.glivRFTop = glivRFTop;
    this.glivRRStart = glivRRStart;
    this.glivRRTop = glivRRTop;
    this.gltvLFStart = gltvLFStart;
    this.gltvLFTop = gltvLFTop;
    this.gltvLRStart = gltvLRStart;
    this.gltvLRTop = gltvLRTop;
    this.gltvRFStart = gltvRFStart;
    this.gltvRFTop = gltvRFTop;
    this.gltvRRStart = gltvRRStart;
    this.gltvRRTop = gltvRRTop;
    this.ivLFWheel = ivLFWheel;
    this.ivLRWheel = ivLRWheel;
    this.ivRFWheel = ivRFWheel;
    this.ivRRWheel = ivRRWheel;
    this.llPanelBottom = llPanelBottom;
    this.llPanelTop = llPanelTop;
    this.titleBar = titleBar;
    this.tvLFSensorId = tvLFSensorId;
    this.tvLFState = tvLFState;
    this.tvLFWheelState = tvLFWheelState;
    this.tvLRSensorId = tvLRSensorId;
    this.tvLRState = tvLRState;
    this.tvLRWheelState = tvLRWheelState;
    this.tvRFSensorId = tvRFSensorId;
    this.tvRFState = tvRFState;
    this.tvRFWheelState = tvRFWheelState;
    this.tvRRSensorId = tvRRSensorId;
    this.tvRRState = tvRRState;
    this.tvRRWheelState = tvRRWheelState;
  }

  /**
   * Binds a tree already inflated from activity_switch_wheel7 with the default component; a view
   * that already carries a binding gets that binding back.
   */
  public static ActivitySwitchWheel7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params, and the caller adds the view itself.
   */
  @NonNull
  public static ActivitySwitchWheel7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchWheel7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.activity_switch_wheel7 being mapped to this binding type.
    return (ActivitySwitchWheel7Binding)bind(component, view, R.layout.activity_switch_wheel7);
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchWheel7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySwitchWheel7Binding)inflateInternal(inflater, R.layout.activity_switch_wheel7, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySwitchWheel7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchWheel7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument inflate with a null root and attachToRoot false.
    return (ActivitySwitchWheel7Binding)inflateInternal(inflater, R.layout.activity_switch_wheel7, null, false, component);
  }
}
