/*
 * Builds the binding for activity_switch_wheel4 by locating every view with an ID in one pass over
 * the inflated tree and passing them to the abstract parent. A static table maps each view ID to a
 * slot in a 43-entry array: slot 0 holds the root LinearLayout and slots 1 to 42 hold the views
 * with IDs. The layout binds no variables and observes no fields. As a result, the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears one bit and never
 * updates a view.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

public class ActivitySwitchWheel4BindingImpl extends ActivitySwitchWheel4Binding {

	/**
	 * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps R.id values to slots in the bindings array. It is filled once when the class loads,
		// shared by every instance, and only read afterwards.
		sViewsWithIds = new SparseIntArray();
	// Slots run from 1 to 42 without gaps because slot 0 belongs to the root. A new view with an
	// ID would take slot 43, which also needs a larger array size in the constructor and a new
	// argument to the parent.
	sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.llPanelTop, 2);
    sViewsWithIds.put(R.id.clLFPanel, 3);
    sViewsWithIds.put(R.id.gltvLFStart, 4);
    sViewsWithIds.put(R.id.gltvLFTop, 5);
    sViewsWithIds.put(R.id.tvLFState, 6);
    sViewsWithIds.put(R.id.glivLFStart, 7);
    sViewsWithIds.put(R.id.glivLFTop, 8);
    sViewsWithIds.put(R.id.tvLFSensorId, 9);
    sViewsWithIds.put(R.id.clRFPanel, 10);
    sViewsWithIds.put(R.id.gltvRFStart, 11);
    sViewsWithIds.put(R.id.gltvRFTop, 12);
    sViewsWithIds.put(R.id.tvRFState, 13);
    sViewsWithIds.put(R.id.glivRFStart, 14);
    sViewsWithIds.put(R.id.glivRFTop, 15);
    sViewsWithIds.put(R.id.tvRFSensorId, 16);
    sViewsWithIds.put(R.id.clPanelCenter, 17);
    sViewsWithIds.put(R.id.ivPanelCenter, 18);
    sViewsWithIds.put(R.id.glCarLeft, 19);
    sViewsWithIds.put(R.id.glCarRight, 20);
    sViewsWithIds.put(R.id.glCarTop, 21);
    sViewsWithIds.put(R.id.glCarBottom, 22);
    sViewsWithIds.put(R.id.ivLFWheel, 23);
    sViewsWithIds.put(R.id.tvLFWheelState, 24);
    sViewsWithIds.put(R.id.ivRFWheel, 25);
    sViewsWithIds.put(R.id.tvRFWheelState, 26);
    sViewsWithIds.put(R.id.ivLRWheel, 27);
    sViewsWithIds.put(R.id.tvLRWheelState, 28);
    sViewsWithIds.put(R.id.ivLROuterWheel, 29);
    sViewsWithIds.put(R.id.tvLROuterWheelState, 30);
    sViewsWithIds.put(R.id.ivRRWheel, 31);
    sViewsWithIds.put(R.id.tvRRWheelState, 32);
    sViewsWithIds.put(R.id.ivRROuterWheel, 33);
    sViewsWithIds.put(R.id.tvRROuterWheelState, 34);
    sViewsWithIds.put(R.id.ivLR2Wheel, 35);
    sViewsWithIds.put(R.id.tvLR2WheelState, 36);
    sViewsWithIds.put(R.id.ivLR2OuterWheel, 37);
    sViewsWithIds.put(R.id.tvLR2OuterWheelState, 38);
    sViewsWithIds.put(R.id.ivRR2Wheel, 39);
    sViewsWithIds.put(R.id.tvRR2WheelState, 40);
    sViewsWithIds.put(R.id.ivRR2OuterWheel, 41);
    sViewsWithIds.put(R.id.tvRR2OuterWheelState, 42);
	}
	// views
	@NonNull
  private final LinearLayout mboundView0;

	public ActivitySwitchWheel4BindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The size of 43 is one more than the highest slot, so bindings[42] is a valid index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43,
				sIncludes, sViewsWithIds));
	}

	private ActivitySwitchWheel4BindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Each argument comes from the slot its ID was given in the table and is cast to the
		// parent's parameter type. For example, clLFPanel comes from bindings[3] because
		// R.id.clLFPanel maps to 3, and glCarBottom comes from bindings[22]. A wrong index would
		// give a view to the wrong field or fail the cast.
		super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.Guideline) bindings[22],
        (androidx.constraintlayout.widget.Guideline) bindings[19], (androidx.constraintlayout.widget.Guideline) bindings[20], (androidx.constraintlayout.widget.Guideline) bindings[21], (androidx.constraintlayout.widget.Guideline) bindings[7],
        (androidx.constraintlayout.widget.Guideline) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[15], (androidx.constraintlayout.widget.Guideline) bindings[4],
        (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[11], (androidx.constraintlayout.widget.Guideline) bindings[12], (ImageView) bindings[23],
        (ImageView) bindings[37], (ImageView) bindings[35], (ImageView) bindings[29], (ImageView) bindings[27],
        (ImageView) bindings[18], (ImageView) bindings[25], (ImageView) bindings[41], (ImageView) bindings[39],
        (ImageView) bindings[33], (ImageView) bindings[31], (LinearLayout) bindings[2], (TitleBarView) bindings[1],
        (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[24], (TextView) bindings[38],
        (TextView) bindings[36], (TextView) bindings[30], (TextView) bindings[28], (TextView) bindings[16],
        (TextView) bindings[13], (TextView) bindings[26], (TextView) bindings[42], (TextView) bindings[40],
        (TextView) bindings[34], (TextView) bindings[32]);
		// The root has no entry in the ID table and always sits in slot 0.
		mboundView0 = (LinearLayout) bindings[0];
		// Clears the layout tag the data binding library uses to recognise the root, now that the
		// views have been mapped.
		mboundView0.setTag(null);
		// Stores this binding on the root view so the binding can later be looked up from that
		// view.
		setRootTag(root);
		// Marks the binding dirty and schedules a first executeBindings pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0 is used because there are no variables or fields to track separately.
			// requestRebind runs after the lock is released.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Returns true from construction or invalidateAll until executeBindings resets the flags
		// to 0.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and stores nothing, and reports the variable as handled.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The parent was given zero local fields, so no observed field can change. Returning false
		// requests no rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There are no binding expressions to apply, so executeBindings only clears the flags,
			// and hasPendingBindings then returns false.
			mDirtyFlags = 0;
		}
	}

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
