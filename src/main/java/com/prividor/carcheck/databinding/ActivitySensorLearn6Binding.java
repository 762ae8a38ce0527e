/*
 * Holds final references to the views of the activity_sensor_learn6 layout and provides static
 * factories that either inflate that layout or attach to a root view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.activity_sensor_learn6, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass that locates the views hands them to the
 * protected constructor, which stores each one, so callers read views through these fields instead
 * of looking them up by id.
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

public abstract class ActivitySensorLearn6Binding extends ViewDataBinding {
  /**
   * Views form an LF group and an RF group, each with a ConstraintLayout panel, three guidelines
   * (gliv…Top, gltv…Start, gltv…Top), a wheel ImageView and four TextViews; beside them sit the
   * glCar guidelines, clPanelCenter, llPanelTop and the title bar.
   */
  @NonNull
  public final ConstraintLayout clLFPanel;

  @NonNull
  public final ConstraintLayout clPanelCenter;

  @NonNull
  public final ConstraintLayout clRFPanel;

  @NonNull
  public final Guideline glCarBottom;

  @NonNull
  public final Guideline glCarLeft;

  @NonNull
  public final Guideline glCarRight;

  @NonNull
  public final Guideline glivLFTop;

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
  public final ImageView ivLFWheel;

  @NonNull
  public final ImageView ivRFWheel;

  @NonNull
  public final LinearLayout llPanelTop;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLFSensorId;

  @NonNull
  public final TextView tvLFSensorState;

  @NonNull
  public final TextView tvLFState;

  @NonNull
  public final TextView tvLFWheelState;

  @NonNull
  public final TextView tvRFSensorId;

  @NonNull
  public final TextView tvRFSensorState;

  @NonNull
  public final TextView tvRFState;

  @NonNull
  public final TextView tvRFWheelState;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so a
   * subclass must pass each view in exactly this position; swapping two arguments of the same
   * type, such as two Guidelines, still compiles and binds the wrong view.
   */
  protected ActivitySensorLearn6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLFPanel, ConstraintLayout clPanelCenter, ConstraintLayout clRFPanel,
      Guideline glCarBottom, Guideline glCarLeft, Guideline glCarRight, Guideline glivLFTop,
      Guideline glivRFTop, Guideline gltvLFStart, Guideline gltvLFTop, Guideline gltvRFStart,
      Guideline gltvRFTop, ImageView ivLFWheel, ImageView ivRFWheel, LinearLayout llPanelTop,
      TitleBarView titleBar, TextView tvLFSensorId, TextView tvLFSensorState, TextView tvLFState,
      TextView tvLFWheelState, TextView tvRFSensorId, TextView tvRFSensorState, TextView tvRFState,
      TextView tvRFWheelState) {
    // The base class receives the component, the root and the observed local field count before
    // any view is stored; each final field below is then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLFPanel = clLFPanel;
    this.clPanelCenter = clPanelCenter;
    this.clRFPanel = clRFPanel;
    this.glCarBottom = glCarBottom;
    this.glCarLeft = glCarLeft;
    this.glCarRight = glCarRight;
    this.glivLFTop = glivLFTop;
    this.glivRFTop = glivRFTop;
    this.gltvLFStart = gltvLFStart;
    this.gltvLFTop = gltvLFTop;
    this.gltvRFStart = gltvRFStart;
    this.gltvRFTop = gltvRFTop;
    this.ivLFWheel = ivLFWheel;
    this.ivRFWheel = ivRFWheel;
    this.llPanelTop = llPanelTop;
    this.titleBar = titleBar;
    this.tvLFSensorId = tvLFSensorId;
    this.tvLFSensorState = tvLFSensorState;
    this.tvLFState = tvLFState;
    this.tvLFWheelState = tvLFWheelState;
    this.tvRFSensorId = tvRFSensorId;
    this.tvRFSensorState = tvRFSensorState;
    this.tvRFState = tvRFState;
    this.tvRFWheelState = tvRFWheelState;
  }

  @NonNull
  public static ActivitySensorLearn6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySensorLearn6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the binding's root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySensorLearn6Binding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_sensor_learn6 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySensorLearn6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this one layout and builds its binding with the given component, which may be null.
    return ViewDataBinding.<ActivitySensorLearn6Binding>inflateInternal(inflater, R.layout.activity_sensor_learn6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySensorLearn6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorLearn6Binding>inflateInternal(inflater, R.layout.activity_sensor_learn6, null, false, component);
  }

  @Deprecated
  public static ActivitySensorLearn6Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for this layout id to this type.
    return (ActivitySensorLearn6Binding)bind(component, view, R.layout.activity_sensor_learn6);
  }
}
