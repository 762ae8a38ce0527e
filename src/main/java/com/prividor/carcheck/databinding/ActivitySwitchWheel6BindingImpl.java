/*
 * Concrete binding for activity_switch_wheel6 that resolves its views into 25 slots and hands 24
 * of them to the parent constructor in that constructor's parameter order, keeping slot 0, the
 * root LinearLayout, for itself. A static table maps each view id to its slot, and mapBindings
 * walks the view tree once with it at construction. The binding has no variables or observed
 * fields, so its dirty-flag cycle only records that a rebind was asked for. invalidateAll sets a
 * flag and calls requestRebind, and executeBindings clears the flag without touching any view.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prividor.carcheck.R;

public class ActivitySwitchWheel6BindingImpl extends ActivitySwitchWheel6Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
        sViewsWithIds.put(R.id.glCarLeft, 18);
        sViewsWithIds.put(R.id.glCarRight, 19);
        sViewsWithIds.put(R.id.glCarBottom, 20);
        sViewsWithIds.put(R.id.ivLFWheel, 21);
        sViewsWithIds.put(R.id.tvLFWheelState, 22);
        sViewsWithIds.put(R.id.ivRFWheel, 23);
        sViewsWithIds.put(R.id.tvRFWheelState, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySwitchWheel6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[25] by walking root once. A view whose id is missing from
        // sViewsWithIds gets no slot, so its entry stays null and is passed on to a field declared
        // non-null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchWheel6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks slots to match the parent's alphabetical parameter order. For example clLFPanel is
        // bindings[3] because R.id.clLFPanel was put with value 3, and titleBar is bindings[1].
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during inflation, now that the tree has been mapped.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so a later bind on the same view returns it instead of
        // mapping again.
        setRootTag(root);
        // Called last, after every field is set, so the rebind it schedules sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0, the only flag this binding sets;
                // requestRebind is called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags: there are no bound expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
