/*
 * Concrete binding for the sensor-learn layout. One pass of mapBindings over the inflated tree
 * fills a 65-slot array, and the constructor hands 64 of those views to the parent while keeping
 * slot 0, the root LinearLayout, for itself. The layout has no includes, variables or expressions,
 * so the only state is a dirty flag: invalidateAll sets it and schedules a pass,
 * hasPendingBindings reports it, and executeBindings clears it. Nothing here writes to the views
 * after construction.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivitySensorLearn8BindingImpl extends ActivitySensorLearn8Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slots follow layout order: 1 is the title bar, 2 the top row, 3 to 9 the LF group and 10
        // to 16 the RF group. Each group has seven views in the same sequence: panel, two
        // guidelines, state text, guideline, sensor-state text, sensor-id text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.llPanelTop, 2);
        sViewsWithIds.put(R.id.cl1Panel, 3);
        sViewsWithIds.put(R.id.gltvLFStart, 4);
        sViewsWithIds.put(R.id.gltvLFTop, 5);
        sViewsWithIds.put(R.id.tvLFState, 6);
        sViewsWithIds.put(R.id.glivLFTop, 7);
        sViewsWithIds.put(R.id.tvLFSensorState, 8);
        sViewsWithIds.put(R.id.tvLFSensorId, 9);
        sViewsWithIds.put(R.id.cl2Panel, 10);
        sViewsWithIds.put(R.id.gltvRFStart, 11);
        sViewsWithIds.put(R.id.gltvRFTop, 12);
        sViewsWithIds.put(R.id.tvRFState, 13);
        sViewsWithIds.put(R.id.glivRFTop, 14);
        sViewsWithIds.put(R.id.tvRFSensorState, 15);
        sViewsWithIds.put(R.id.tvRFSensorId, 16);
        // clPanelCenter opens slots 17 to 34: five car guidelines, then an image and a state text
        // for each of six wheels.
        sViewsWithIds.put(R.id.clPanelCenter, 17);
        sViewsWithIds.put(R.id.glCarCenter, 18);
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
        // llPanelBottom (35) and llOuterPanelBottom (50) each open a row of two seven-view groups:
        // LR and RR, then LROuter and RROuter.
        sViewsWithIds.put(R.id.llPanelBottom, 35);
        sViewsWithIds.put(R.id.cl3Panel, 36);
        sViewsWithIds.put(R.id.gltvLRStart, 37);
        sViewsWithIds.put(R.id.gltvLRTop, 38);
        sViewsWithIds.put(R.id.tvLRState, 39);
        sViewsWithIds.put(R.id.glivLRTop, 40);
        sViewsWithIds.put(R.id.tvLRSensorState, 41);
        sViewsWithIds.put(R.id.tvLRSensorId, 42);
        sViewsWithIds.put(R.id.cl4Panel, 43);
        sViewsWithIds.put(R.id.gltvRRStart, 44);
        sViewsWithIds.put(R.id.gltvRRTop, 45);
        sViewsWithIds.put(R.id.tvRRState, 46);
        sViewsWithIds.put(R.id.glivRRTop, 47);
        sViewsWithIds.put(R.id.tvRRSensorState, 48);
        sViewsWithIds.put(R.id.tvRRSensorId, 49);
        sViewsWithIds.put(R.id.llOuterPanelBottom, 50);
        sViewsWithIds.put(R.id.cl5Panel, 51);
        sViewsWithIds.put(R.id.gltvLROuterStart, 52);
        sViewsWithIds.put(R.id.gltvLROuterTop, 53);
        sViewsWithIds.put(R.id.tvLROuterState, 54);
        sViewsWithIds.put(R.id.glivLROuterTop, 55);
        sViewsWithIds.put(R.id.tvLROuterSensorState, 56);
        sViewsWithIds.put(R.id.tvLROuterSensorId, 57);
        sViewsWithIds.put(R.id.cl6Panel, 58);
        sViewsWithIds.put(R.id.gltvRROuterStart, 59);
        sViewsWithIds.put(R.id.gltvRROuterTop, 60);
        sViewsWithIds.put(R.id.tvRROuterState, 61);
        sViewsWithIds.put(R.id.glivRROuterTop, 62);
        sViewsWithIds.put(R.id.tvRROuterSensorState, 63);
        sViewsWithIds.put(R.id.tvRROuterSensorId, 64);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public ActivitySensorLearn8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the root plus 64 id'd views; it must be the highest slot index plus one, or
        // mapBindings would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivitySensorLearn8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by id name alphabetically, not by slot, so they jump around:
        // glCarBottom is the eighth argument yet reads slot 22, and titleBar reads slot 1 near the
        // end. Each cast must match the view class in the layout, or construction fails with
        // ClassCastException. Zero local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[32]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings relied on, so the root's plain tag is left empty.
        this.boundRootLayout.setTag(null);
        // Keys this binding to the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Field initializers run after super(...) returns, so mDirtyFlags is all ones here; this
        // overwrites it with bit 0 and queues the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this so the write cannot interleave with the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next frame unless executePendingBindings runs it sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
