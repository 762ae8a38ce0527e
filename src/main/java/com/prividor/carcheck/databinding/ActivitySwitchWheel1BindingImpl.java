/*
 * Connects the switch-wheel screen's inflated views to the typed fields of
 * ActivitySwitchWheel1Binding. The static id table tells mapBindings which views to collect and
 * which array slot each goes into, and the private constructor casts each slot into the matching
 * superclass parameter. The layout has no variables or observable fields, so the only state is a
 * one-bit dirty flag. invalidateAll sets that bit and calls requestRebind. The executeBindings
 * pass that follows just clears it, because there is nothing to copy into the views.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivitySwitchWheel1BindingImpl extends ActivitySwitchWheel1Binding {

    /**
     * Stays null because no included layout is bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 the
        // title bar. Each of the four wheel panels takes four consecutive slots in the order
        // container, image, sensor id text, state text: LF 2–5, RF 6–9, LR 10–13, RR 14–17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.clLFPanel, 2);
        sViewsWithIds.put(R.id.ivLFWheel, 3);
        sViewsWithIds.put(R.id.tvLFSensorId, 4);
        sViewsWithIds.put(R.id.tvLFWheelState, 5);
        sViewsWithIds.put(R.id.clRFPanel, 6);
        sViewsWithIds.put(R.id.ivRFWheel, 7);
        sViewsWithIds.put(R.id.tvRFSensorId, 8);
        sViewsWithIds.put(R.id.tvRFWheelState, 9);
        sViewsWithIds.put(R.id.clLRPanel, 10);
        sViewsWithIds.put(R.id.ivLRWheel, 11);
        sViewsWithIds.put(R.id.tvLRSensorId, 12);
        sViewsWithIds.put(R.id.tvLRWheelState, 13);
        sViewsWithIds.put(R.id.clRRPanel, 14);
        sViewsWithIds.put(R.id.ivRRWheel, 15);
        sViewsWithIds.put(R.id.tvRRSensorId, 16);
        sViewsWithIds.put(R.id.tvRRWheelState, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySwitchWheel1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: root slot 0 plus the 17 mapped ids. The highest slot in
        // sViewsWithIds must stay below it, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchWheel1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order rather than slot order (slot 2, then 10, 6, 14), so swapping two views of the same
        // type here still compiles but binds the wrong panels.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the layout's top LinearLayout; its tag is cleared, and setRootTag then
        // records this binding on root so a later bind on the same view can find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 so the first scheduled pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag this class uses. It is set under the lock before requestRebind,
        // so the scheduled pass sees it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as the writers. It stays nonzero from invalidateAll
        // until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flag; with no binding expressions there is nothing to write to
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
