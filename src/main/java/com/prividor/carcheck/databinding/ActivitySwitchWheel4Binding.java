/*
 * Exposes the views of the activity_switch_wheel4 layout as typed final fields and provides the
 * static entry points that create a binding for that layout. The inflate overloads and bind either
 * pass the library's default binding component or take one explicitly. All of them end in
 * ViewDataBinding calls keyed by R.layout.activity_switch_wheel4. The concrete subclass finds each
 * view in the inflated tree and hands it to the protected constructor, which only stores the
 * references. The class holds no state of its own beyond those views.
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
 * Abstract, so callers depend on this type while the subclass supplies the view lookup and the
 * rebinding lifecycle.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySwitchWheel4Binding extends ViewDataBinding {
	
	
	/**
	 * Every view field is final and non-null, and is set exactly once in the constructor from the
	 * view found for its ID, so none can be swapped later.
	 */
	@NonNull
    public final ConstraintLayout clLFPanel;
  @NonNull
    public final ConstraintLayout clPanelCenter;
  @NonNull
    public final ConstraintLayout clRFPanel;
  /**
   * Guidelines are ConstraintLayout positioning helpers; holding them as fields lets their
   * constraint positions be read or changed in code.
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
   * Each wheel ImageView except ivPanelCenter has a TextView with the same stem and a WheelState
   * suffix, for example ivLRWheel and tvLRWheelState. The pairing is by name only; nothing in this
   * class links them.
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
   * The type comes from com.aries.ui and must match the element in the layout, or the cast in the
   * subclass constructor throws ClassCastException.
   */
  @NonNull
    public final TitleBarView titleBar;
  @NonNull
    public final TextView tvLFSensorId;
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
   * Parameters are sorted by name, and the subclass's super call passes the resolved views by
   * position in that order. Adding, removing or reordering a parameter therefore means changing
   * that call to match. _localFieldCount is the number of observable fields the base class will
   * track for this binding.
   */
  protected ActivitySwitchWheel4Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clLFPanel,
      ConstraintLayout clPanelCenter, ConstraintLayout clRFPanel, Guideline glCarBottom,
      Guideline glCarLeft, Guideline glCarRight, Guideline glCarTop, Guideline glivLFStart,
      Guideline glivLFTop, Guideline glivRFStart, Guideline glivRFTop, Guideline gltvLFStart,
      Guideline gltvLFTop, Guideline gltvRFStart, Guideline gltvRFTop, ImageView ivLFWheel,
      ImageView ivLR2OuterWheel, ImageView ivLR2Wheel, ImageView ivLROuterWheel, ImageView ivLRWheel,
      ImageView ivPanelCenter, ImageView ivRFWheel, ImageView ivRR2OuterWheel, ImageView ivRR2Wheel,
      ImageView ivRROuterWheel, ImageView ivRRWheel, LinearLayout llPanelTop, TitleBarView titleBar,
      TextView tvLFSensorId, TextView tvLFState, TextView tvLFWheelState,
      TextView tvLR2OuterWheelState, TextView tvLR2WheelState, TextView tvLROuterWheelState,
      TextView tvLRWheelState, TextView tvRFSensorId, TextView tvRFState, TextView tvRFWheelState,
      TextView tvRR2OuterWheelState, TextView tvRR2WheelState, TextView tvRROuterWheelState,
      TextView tvRRWheelState) {
    // The base class records the root view and binding component before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLFPanel = clLFPanel;
    this.clPanelCenter = clPanelCenter;
    this.clRFPanel = clRFPanel;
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
    this.tvLFState = tvLFState;
    this.tvLFWheelState = tvLFWheelState;
    this.tvLR2OuterWheelState = tvLR2OuterWheelState;
    this.tvLR2WheelState = tvLR2WheelState;
    this.tvLROuterWheelState = tvLROuterWheelState;
    this.tvLRWheelState = tvLRWheelState;
    this.tvRFSensorId = tvRFSensorId;
    this.tvRFState = tvRFState;
    this.tvRFWheelState = tvRFWheelState;
    this.tvRR2OuterWheelState = tvRR2OuterWheelState;
    this.tvRR2WheelState = tvRR2WheelState;
    this.tvRROuterWheelState = tvRROuterWheelState;
    this.tvRRWheelState = tvRRWheelState;
  }
	
	/**
	 * Inflates a detached tree with the default component by delegating to the deprecated
	 * two-argument overload, which does the actual work.
	 */
	@NonNull
  public static ActivitySwitchWheel4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

	/**
	 * Here root, if given, supplies layout parameters for the top view, and with attachToRoot true
	 * the inflated tree is also added to it.
	 */
	@NonNull
  public static ActivitySwitchWheel4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
	
	/**
	 * Wraps a view already inflated from this layout instead of inflating a new tree.
	 */
	public static ActivitySwitchWheel4Binding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
  @Deprecated
  public static ActivitySwitchWheel4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates without a parent. The cast is needed because inflateInternal
    // returns the general ViewDataBinding type.
    return (ActivitySwitchWheel4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_wheel4, null, false, component);
  }

	@NonNull
  @Deprecated
  public static ActivitySwitchWheel4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the overload above, but with the caller's parent and attach choice passed
    // straight through to the inflater.
    return (ActivitySwitchWheel4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_wheel4, root, attachToRoot, component);
  }
	
  @Deprecated
  public static ActivitySwitchWheel4Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind uses the layout id to create the matching binding for an existing
    // view; the cast narrows its general return type.
    return (ActivitySwitchWheel4Binding)bind(component, view, R.layout.activity_switch_wheel4);
  }
	
}
