/*
 * Gives typed, non-null references to the 42 views with ids in the activity_sensor_learn4 layout,
 * plus the static inflate and bind entry points for that layout. inflate builds a new view tree
 * from the layout resource. bind adopts a tree that was already inflated from it. Both end in
 * ViewDataBinding helpers, using DataBindingUtil's default component unless a component is passed.
 * The subclass finds each view and hands it to the protected constructor, which stores it in a
 * final field that never changes afterwards.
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
 * Binding classes for layout file {@code res/layout/activity_sensor_learn4.xml}.
 * <p>
 * To get an instance of a binding class, use the static {@code inflate()} method or {@code bind()}
 * method exposed in each class.
 * This is a generated class responsible for inflating layouts with data binding declarations hence
 * it is marked {@code abstract}.
 */
public abstract class ActivitySensorLearn4Binding extends ViewDataBinding {
  /**
   * The three ConstraintLayout containers. Like every field in this class they are final and
   * assigned only in the constructor, so any of them can be read as soon as inflate or bind
   * returns.
   */
  @NonNull
  public final ConstraintLayout clLFPanel;

  @NonNull
  public final ConstraintLayout clPanelCenter;

  @NonNull
  public final ConstraintLayout clRFPanel;

  /**
   * The ten Guideline views draw nothing and only position other views through constraints. Moving
   * one at run time, for example with setGuidelinePercent, shifts every view constrained to it.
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
   * The eleven image views. The binding itself never sets their content, so whatever images they
   * show come from the layout or from the code that holds this binding.
   */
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
  public final LinearLayout llPanelTop;

  /**
   * TitleBarView comes from an external UI library, so that library must be on the classpath for
   * this class to load.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * The sixteen text views. The binding never writes their text; only the code that holds the
   * binding changes it.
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
  public final TextView tvLR2OuterWheelState;

  @NonNull
  public final TextView tvLR2WheelState;

  @NonNull
  public final TextView tvLROuterWheelState;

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
  public final TextView tvRR2OuterWheelState;

  @NonNull
  public final TextView tvRR2WheelState;

  @NonNull
  public final TextView tvRROuterWheelState;

  @NonNull
  public final TextView tvRRWheelState;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order the subclass
   * uses. A swapped pair of arguments with the same type would still compile and wire the wrong
   * view. _localFieldCount is the number of observable fields the subclass watches and goes
   * straight to ViewDataBinding.
   */
  protected ActivitySensorLearn4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLFPanel, ConstraintLayout clPanelCenter, ConstraintLayout clRFPanel,
      Guideline glCarBottom, Guideline glCarLeft, Guideline glCarRight, Guideline glCarTop,
      Guideline glivLFTop, Guideline glivRFTop, Guideline gltvLFStart, Guideline gltvLFTop,
      Guideline gltvRFStart, Guideline gltvRFTop, ImageView ivLFWheel, ImageView ivLR2OuterWheel,
      ImageView ivLR2Wheel, ImageView ivLROuterWheel, ImageView ivLRWheel, ImageView ivPanelCenter,
      ImageView ivRFWheel, ImageView ivRR2OuterWheel, ImageView ivRR2Wheel, ImageView ivRROuterWheel,
      ImageView ivRRWheel, LinearLayout llPanelTop, TitleBarView titleBar, TextView tvLFSensorId,
      TextView tvLFSensorState, TextView tvLFState, TextView tvLFWheelState,
      TextView tvLR2OuterWheelState, TextView tvLR2WheelState, TextView tvLROuterWheelState,
      TextView tvLRWheelState, TextView tvRFSensorId, TextView tvRFSensorState, TextView tvRFState,
      TextView tvRFWheelState, TextView tvRR2OuterWheelState, TextView tvRR2WheelState,
      TextView tvRROuterWheelState, TextView tvRRWheelState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLFPanel = clLFPanel;
    this.clPanelCenter = clPanelCenter;
    this.clRFPanel = clRFPanel;
    this.glCarBottom = glCarBottom;
    this.glCarLeft = glCarLeft;
    this.glCarRight = glCarRight;
    this.glCarTop = glCarTop;
    this.glivLFTop = glivLFTop;
    this.glivRFTop = glivRFTop;
    this.gltvLFStart = gltvLFStart;
    this.gltvLFTop = gltvLFTop;
    this.gltvRFStart = gltvRFStart;
    this.gltvRFTop = gltvRFTop;
    this.ivLFWheel = ivLFWheel;
    this.ivLR2OuterWheel = ivLR2OuterWheel;
    this.ivLR2Wheel = ivLR2Wheel;
    this.ivLROuterWheel = ivLROuterWheel;
    this.ivLRWheel = ivLRWheel;
    this.ivPanelCenter = ivPanelCenter;
    this.ivRFWheel = ivRFWheel;
    this.ivRR2OuterWheel = ivRR2OuterWheel;
    this.ivRR2Wheel = ivRR2Wheel;
    this.ivRROuterWheel = ivRROuterWheel;
    this.ivRRWheel = ivRRWheel;
    this.llPanelTop = llPanelTop;
    this.titleBar = titleBar;
    this.tvLFSensorId = tvLFSensorId;
    this.tvLFSensorState = tvLFSensorState;
    this.tvLFState = tvLFState;
    this.tvLFWheelState = tvLFWheelState;
    this.tvLR2OuterWheelState = tvLR2OuterWheelState;
    this.tvLR2WheelState = tvLR2WheelState;
    this.tvLROuterWheelState = tvLROuterWheelState;
    this.tvLRWheelState = tvLRWheelState;
    this.tvRFSensorId = tvRFSensorId;
    this.tvRFSensorState = tvRFSensorState;
    this.tvRFState = tvRFState;
    this.tvRFWheelState = tvRFWheelState;
    this.tvRR2OuterWheelState = tvRR2OuterWheelState;
    this.tvRR2WheelState = tvRR2WheelState;
    this.tvRROuterWheelState = tvRROuterWheelState;
    this.tvRRWheelState = tvRRWheelState;
  }

  /**
   * Inflates with a parent. If attachToRoot is false, the parent only supplies layout params and
   * the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivitySensorLearn4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout resource through inflateInternal with an explicit binding component, which
   * binding adapters can use. It is deprecated in favour of the overload without a component.
   */
  @NonNull
  @Deprecated
  public static ActivitySensorLearn4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorLearn4Binding>inflateInternal(inflater, R.layout.activity_sensor_learn4, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until something attaches it,
   * for example setContentView.
   */
  @NonNull
  public static ActivitySensorLearn4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorLearn4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachment to false, so this overload never attaches the
    // tree anywhere.
    return ViewDataBinding.<ActivitySensorLearn4Binding>inflateInternal(inflater, R.layout.activity_sensor_learn4, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_sensor_learn4 instead of inflating a new one.
   */
  public static ActivitySensorLearn4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorLearn4Binding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type. The cast relies on this
    // layout id producing an instance of this class.
    return (ActivitySensorLearn4Binding)bind(component, view, R.layout.activity_sensor_learn4);
  }
}
