/*
 * Concrete binding for activity_sensor_learn5. mapBindings fills a 21-slot array from the root:
 * slot 0 is the root LinearLayout and slots 1 to 20 come from the id table. The private
 * constructor then casts those slots into the base fields. With no expressions to evaluate, the
 * only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivitySensorLearn5BindingImpl extends ActivitySensorLearn5Binding  {

    /**
     * There are no included layouts, so there is no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Each number must be unique and below 21; for example,
     * ivPanelCenter goes to slot 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.llPanelTop, 2);
        sViewsWithIds.put(R.id.clLFPanel, 3);
        sViewsWithIds.put(R.id.gltvLFStart, 4);
        sViewsWithIds.put(R.id.gltvLFTop, 5);
        sViewsWithIds.put(R.id.tvLFState, 6);
        sViewsWithIds.put(R.id.glivLFTop, 7);
        sViewsWithIds.put(R.id.tvLFSensorState, 8);
        sViewsWithIds.put(R.id.tvLFSensorId, 9);
        sViewsWithIds.put(R.id.clRFPanel, 10);
        sViewsWithIds.put(R.id.gltvRFStart, 11);
        sViewsWithIds.put(R.id.gltvRFTop, 12);
        sViewsWithIds.put(R.id.tvRFState, 13);
        sViewsWithIds.put(R.id.glivRFTop, 14);
        sViewsWithIds.put(R.id.tvRFSensorState, 15);
        sViewsWithIds.put(R.id.tvRFSensorId, 16);
        sViewsWithIds.put(R.id.clPanelCenter, 17);
        // The image slots do not match the base constructor's order. ivLeftWheel (18),
        // ivPanelCenter (20) and ivRightWheel (19) are passed as 18, 20, 19.
        sViewsWithIds.put(R.id.ivLeftWheel, 18);
        sViewsWithIds.put(R.id.ivRightWheel, 19);
        sViewsWithIds.put(R.id.ivPanelCenter, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;
    /**
     * 21 is the largest slot (20) plus one. Adding an id needs both a table entry and a larger
     * count here.
     */
    public ActivitySensorLearn5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is the slot for the matching base field. A slot holding another view type
     * fails its cast with ClassCastException. A local field count of 0 means nothing observable is
     * watched.
     */
    private ActivitySensorLearn5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root, kept privately. Its marker tag is cleared on the next line once
        // mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding on that view finds it.
        setRootTag(root);
        // Schedules the first pass. hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    /**
     * Replaces the initial -1 with the single bit 0x1 and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag, read under the lock, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0, which ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
