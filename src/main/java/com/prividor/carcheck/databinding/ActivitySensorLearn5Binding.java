/*
 * Gives typed, non-null references to the 20 views with ids in the activity_sensor_learn5 layout,
 * plus the static inflate and bind entry points for it. inflate builds a new tree from the layout
 * resource, and bind adopts a tree already inflated from it. Both go through ViewDataBinding
 * helpers with DataBindingUtil's default component unless one is passed. The subclass finds the
 * views and hands them to the protected constructor, which stores each one in a final field.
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
 * Binding classes for layout file {@code res/layout/activity_sensor_learn5.xml}.
 * <p>
 * To get an instance of a binding class, use the static {@code inflate()} method or {@code bind()}
 * method exposed in each class.
 * This is a generated class responsible for inflating layouts with data binding declarations hence
 * it is marked {@code abstract}.
 */
public abstract class ActivitySensorLearn5Binding extends ViewDataBinding {
  /**
   * Final fields assigned once in the constructor. Any of them can be read as soon as inflate or
   * bind returns.
   */
  @NonNull
  public final ConstraintLayout clLFPanel;

  @NonNull
  public final ConstraintLayout clPanelCenter;

  @NonNull
  public final ConstraintLayout clRFPanel;

  /**
   * These six guidelines only position other views through constraints. Moving one at run time
   * shifts every view constrained to it.
   */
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
   * Three image views with no binding expressions. Their images are set only by the layout or by
   * the code that holds this binding.
   */
  @NonNull
  public final ImageView ivLeftWheel;

  @NonNull
  public final ImageView ivPanelCenter;

  @NonNull
  public final ImageView ivRightWheel;

  @NonNull
  public final LinearLayout llPanelTop;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Six text views whose text the binding never writes.
   */
  @NonNull
  public final TextView tvLFSensorId;

  @NonNull
  public final TextView tvLFSensorState;

  @NonNull
  public final TextView tvLFState;

  @NonNull
  public final TextView tvRFSensorId;

  @NonNull
  public final TextView tvRFSensorState;

  @NonNull
  public final TextView tvRFState;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass must pass its
   * slots in that order rather than by slot number. Two swapped arguments of the same type would
   * still compile.
   */
  protected ActivitySensorLearn5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLFPanel, ConstraintLayout clPanelCenter, ConstraintLayout clRFPanel,
      Guideline glivLFTop, Guideline glivRFTop, Guideline gltvLFStart, Guideline gltvLFTop,
      Guideline gltvRFStart, Guideline gltvRFTop, ImageView ivLeftWheel, ImageView ivPanelCenter,
      ImageView ivRightWheel, LinearLayout llPanelTop, TitleBarView titleBar, TextView tvLFSensorId,
      TextView tvLFSensorState, TextView tvLFState, TextView tvRFSensorId, TextView tvRFSensorState,
      TextView tvRFState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLFPanel = clLFPanel;
    this.clPanelCenter = clPanelCenter;
    this.clRFPanel = clRFPanel;
    this.glivLFTop = glivLFTop;
    this.glivRFTop = glivRFTop;
    this.gltvLFStart = gltvLFStart;
    this.gltvLFTop = gltvLFTop;
    this.gltvRFStart = gltvRFStart;
    this.gltvRFTop = gltvRFTop;
    this.ivLeftWheel = ivLeftWheel;
    this.ivPanelCenter = ivPanelCenter;
    this.ivRightWheel = ivRightWheel;
    this.llPanelTop = llPanelTop;
    this.titleBar = titleBar;
    this.tvLFSensorId = tvLFSensorId;
    this.tvLFSensorState = tvLFSensorState;
    this.tvLFState = tvLFState;
    this.tvRFSensorId = tvRFSensorId;
    this.tvRFSensorState = tvRFSensorState;
    this.tvRFState = tvRFState;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller attaches the
   * returned root.
   */
  @NonNull
  public static ActivitySensorLearn5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorLearn5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource through inflateInternal using the given component.
    return ViewDataBinding.<ActivitySensorLearn5Binding>inflateInternal(inflater, R.layout.activity_sensor_learn5, root, attachToRoot, component);
  }

  /**
   * With no parent, the root has no parent layout params until something attaches it.
   */
  @NonNull
  public static ActivitySensorLearn5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorLearn5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorLearn5Binding>inflateInternal(inflater, R.layout.activity_sensor_learn5, null, false, component);
  }

  /**
   * Adopts a view tree already inflated from activity_sensor_learn5.
   */
  public static ActivitySensorLearn5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorLearn5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id producing a binding of this type.
    return (ActivitySensorLearn5Binding)bind(component, view, R.layout.activity_sensor_learn5);
  }
}
