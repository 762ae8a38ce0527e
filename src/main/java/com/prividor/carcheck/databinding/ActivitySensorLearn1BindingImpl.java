/*
 * Concrete binding for activity_sensor_learn1 that resolves all forty-five named child views plus
 * the root in one pass and hands them to the superclass fields. A static table gives each R.id a
 * fixed slot, mapBindings fills an array with those slots, and the constructor casts each slot to
 * its field type in the superclass's parameter order. The layout has no variables or observed
 * fields, so after construction the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivitySensorLearn1BindingImpl extends ActivitySensorLearn1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from another layout.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 1 to 45; slot 0 is reserved
        // for the root. For example, R.id.titleBar goes to slot 1, so bindings[1] becomes the
        // titleBar field. Renumbering a slot here requires changing the matching bindings[] index
        // in the constructor.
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
        sViewsWithIds.put(R.id.ivRRWheel, 29);
        sViewsWithIds.put(R.id.tvRRWheelState, 30);
        sViewsWithIds.put(R.id.llPanelBottom, 31);
        sViewsWithIds.put(R.id.clRRPanel, 32);
        sViewsWithIds.put(R.id.gltvRRStart, 33);
        sViewsWithIds.put(R.id.gltvRRTop, 34);
        sViewsWithIds.put(R.id.tvRRState, 35);
        sViewsWithIds.put(R.id.glivRRTop, 36);
        sViewsWithIds.put(R.id.tvRRSensorState, 37);
        sViewsWithIds.put(R.id.tvRRSensorId, 38);
        sViewsWithIds.put(R.id.clLRPanel, 39);
        sViewsWithIds.put(R.id.gltvLRStart, 40);
        sViewsWithIds.put(R.id.gltvLRTop, 41);
        sViewsWithIds.put(R.id.tvLRState, 42);
        sViewsWithIds.put(R.id.glivLRTop, 43);
        sViewsWithIds.put(R.id.tvLRSensorState, 44);
        sViewsWithIds.put(R.id.tvLRSensorId, 45);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySensorLearn1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots are requested: 45 ids from the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivitySensorLearn1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass's alphabetical parameter order, not slot order. The
        // first argument, clLFPanel, is bindings[3] and the second, clLRPanel, is bindings[39]; a
        // cast whose type does not match the view in that slot fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            );
        // Slot 0 is the root LinearLayout; it is kept privately and not exposed as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit ever set, since the layout has nothing else that can change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout has no variables; every id and value is ignored, yet true is returned.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so running the bindings only clears the flag, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
