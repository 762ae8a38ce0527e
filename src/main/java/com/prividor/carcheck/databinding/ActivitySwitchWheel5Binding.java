/*
 * Exposes the views of the activity_switch_wheel5 layout as typed final fields and offers the
 * static inflate and bind entry points for that layout. As with the wheel4 binding, the overloads
 * either pass the default binding component or take one, and all end in ViewDataBinding calls
 * keyed by R.layout.activity_switch_wheel5. The concrete subclass finds each view by ID and passes
 * it to the protected constructor, which only stores the references.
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
 * Abstract so callers use this type while the subclass does the view lookup and the rebinding
 * lifecycle.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySwitchWheel5Binding extends ViewDataBinding {
	
	
	/**
	 * Each view field is final and non-null, and is assigned once in the constructor from the view
	 * found for its ID.
	 */
	@NonNull
    public final ConstraintLayout clLFPanel;
  @NonNull
    public final ConstraintLayout clPanelCenter;
  @NonNull
    public final ConstraintLayout clRFPanel;
  /**
   * Guidelines position views inside the panels; as fields their constraint positions can be read
   * or changed in code.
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
   * ivLeftWheel, ivPanelCenter and ivRightWheel are the only images. Apart from the LF and RF
   * state and sensor-id fields, no TextView is paired with a wheel here.
   */
  @NonNull
    public final ImageView ivLeftWheel;
  @NonNull
    public final ImageView ivPanelCenter;
  @NonNull
    public final ImageView ivRightWheel;
  @NonNull
    public final LinearLayout llPanelTop;
  /**
   * The cast in the subclass throws ClassCastException unless the layout element really is this
   * TitleBarView type.
   */
  @NonNull
    public final TitleBarView titleBar;
  @NonNull
    public final TextView tvLFSensorId;
  @NonNull
    public final TextView tvLFState;
  @NonNull
    public final TextView tvRFSensorId;
  @NonNull
    public final TextView tvRFState;
  
  /**
   * Parameters are sorted by name, and the subclass passes the views by position in this order, so
   * any change here must be mirrored in its super call.
   */
  protected ActivitySwitchWheel5Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clLFPanel,
      ConstraintLayout clPanelCenter, ConstraintLayout clRFPanel, Guideline glivLFStart,
      Guideline glivLFTop, Guideline glivRFStart, Guideline glivRFTop, Guideline gltvLFStart,
      Guideline gltvLFTop, Guideline gltvRFStart, Guideline gltvRFTop, ImageView ivLeftWheel,
      ImageView ivPanelCenter, ImageView ivRightWheel, LinearLayout llPanelTop, TitleBarView titleBar,
      TextView tvLFSensorId, TextView tvLFState, TextView tvRFSensorId, TextView tvRFState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLFPanel = clLFPanel;
    this.clPanelCenter = clPanelCenter;
    this.clRFPanel = clRFPanel;
    this.glivLFStart = glivLFStart;
    this.glivLFTop = glivLFTop;
    this.glivRFStart = glivRFStart;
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
    this.tvLFState = tvLFState;
    this.tvRFSensorId = tvRFSensorId;
    this.tvRFState = tvRFState;
  }
	
	@NonNull
  public static ActivitySwitchWheel5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with the default component through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

	@NonNull
  public static ActivitySwitchWheel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root supplies layout parameters for the top view and, when attachToRoot is true, also
    // receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
	
	public static ActivitySwitchWheel5Binding bind(@NonNull View view) {
		// Wraps an existing view of this layout instead of inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
  @Deprecated
  public static ActivitySwitchWheel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent. The cast narrows the general ViewDataBinding that inflateInternal
    // returns.
    return (ActivitySwitchWheel5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_wheel5, null, false, component);
  }

	@NonNull
  @Deprecated
  public static ActivitySwitchWheel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySwitchWheel5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_wheel5, root, attachToRoot, component);
  }
	
  @Deprecated
  public static ActivitySwitchWheel5Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind creates the binding for this layout id around the given view.
    return (ActivitySwitchWheel5Binding)bind(component, view, R.layout.activity_switch_wheel5);
  }
	
}
