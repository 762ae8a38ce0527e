/*
 * Concrete binding for the activity_car_model7 layout. A static table gives each of 85 view ids a
 * slot, and the public constructor has mapBindings fill an 86-entry array from the inflated view
 * tree. The private constructor then casts each slot and passes it to ActivityCarModel7Binding.
 * After that the rebind cycle runs, but because no variable is stored and executeBindings writes
 * no view, it only sets and clears mDirtyFlags.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityCarModel7BindingImpl extends ActivityCarModel7Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 85 in listing order: title bar, hint and llPanelTop first, then the LF
        // block (4-20), the RF block (21-37), the center layout and glCar guidelines (38-42), the
        // wheel pairs (43-50), llPanelBottom (51), the RR block (52-68) and the LR block (69-85);
        // slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvHint, 2);
        sViewsWithIds.put(R.id.llPanelTop, 3);
        // Each group block uses the same 17 ids in the same order: two gltv guidelines, the State
        // text, two gliv guidelines, five icons, the Waiting text, the data panel, then the Tire,
        // TireUnit, Temp, TempUnit and LaseTime texts.
        sViewsWithIds.put(R.id.gltvLFStart, 4);
        sViewsWithIds.put(R.id.gltvLFTop, 5);
        sViewsWithIds.put(R.id.tvLFState, 6);
        sViewsWithIds.put(R.id.glivLFStart, 7);
        sViewsWithIds.put(R.id.glivLFTop, 8);
        sViewsWithIds.put(R.id.ivLFData, 9);
        sViewsWithIds.put(R.id.ivLFLeak, 10);
        sViewsWithIds.put(R.id.ivLFTire, 11);
        sViewsWithIds.put(R.id.ivLFTemp, 12);
        sViewsWithIds.put(R.id.ivLFBat, 13);
        sViewsWithIds.put(R.id.tvLFWaiting, 14);
        sViewsWithIds.put(R.id.llLFDataPanel, 15);
        sViewsWithIds.put(R.id.tvLFTire, 16);
        sViewsWithIds.put(R.id.tvLFTireUnit, 17);
        sViewsWithIds.put(R.id.tvLFTemp, 18);
        sViewsWithIds.put(R.id.tvLFTempUnit, 19);
        sViewsWithIds.put(R.id.tvLFLaseTime, 20);
        sViewsWithIds.put(R.id.gltvRFStart, 21);
        sViewsWithIds.put(R.id.gltvRFTop, 22);
        sViewsWithIds.put(R.id.tvRFState, 23);
        sViewsWithIds.put(R.id.glivRFStart, 24);
        sViewsWithIds.put(R.id.glivRFTop, 25);
        sViewsWithIds.put(R.id.ivRFData, 26);
        sViewsWithIds.put(R.id.ivRFLeak, 27);
        sViewsWithIds.put(R.id.ivRFTire, 28);
        sViewsWithIds.put(R.id.ivRFTemp, 29);
        sViewsWithIds.put(R.id.ivRFBat, 30);
        sViewsWithIds.put(R.id.tvRFWaiting, 31);
        sViewsWithIds.put(R.id.llRFDataPanel, 32);
        sViewsWithIds.put(R.id.tvRFTire, 33);
        sViewsWithIds.put(R.id.tvRFTireUnit, 34);
        sViewsWithIds.put(R.id.tvRFTemp, 35);
        sViewsWithIds.put(R.id.tvRFTempUnit, 36);
        sViewsWithIds.put(R.id.tvRFLaseTime, 37);
        sViewsWithIds.put(R.id.clPanelCenter, 38);
        sViewsWithIds.put(R.id.glCarLeft, 39);
        sViewsWithIds.put(R.id.glCarRight, 40);
        sViewsWithIds.put(R.id.glCarTop, 41);
        sViewsWithIds.put(R.id.glCarBottom, 42);
        // Wheel icons and their WheelState texts sit outside the group blocks, each icon's slot
        // directly followed by its text: LF at 43-44, RF at 45-46, LR at 47-48 and RR at 49-50.
        sViewsWithIds.put(R.id.ivLFWheel, 43);
        sViewsWithIds.put(R.id.tvLFWheelState, 44);
        sViewsWithIds.put(R.id.ivRFWheel, 45);
        sViewsWithIds.put(R.id.tvRFWheelState, 46);
        sViewsWithIds.put(R.id.ivLRWheel, 47);
        sViewsWithIds.put(R.id.tvLRWheelState, 48);
        sViewsWithIds.put(R.id.ivRRWheel, 49);
        sViewsWithIds.put(R.id.tvRRWheelState, 50);
        sViewsWithIds.put(R.id.llPanelBottom, 51);
        sViewsWithIds.put(R.id.gltvRRStart, 52);
        sViewsWithIds.put(R.id.gltvRRTop, 53);
        sViewsWithIds.put(R.id.tvRRState, 54);
        sViewsWithIds.put(R.id.glivRRStart, 55);
        sViewsWithIds.put(R.id.glivRRTop, 56);
        sViewsWithIds.put(R.id.ivRRData, 57);
        sViewsWithIds.put(R.id.ivRRLeak, 58);
        sViewsWithIds.put(R.id.ivRRTire, 59);
        sViewsWithIds.put(R.id.ivRRTemp, 60);
        sViewsWithIds.put(R.id.ivRRBat, 61);
        sViewsWithIds.put(R.id.tvRRWaiting, 62);
        sViewsWithIds.put(R.id.llRRDataPanel, 63);
        sViewsWithIds.put(R.id.tvRRTire, 64);
        sViewsWithIds.put(R.id.tvRRTireUnit, 65);
        sViewsWithIds.put(R.id.tvRRTemp, 66);
        sViewsWithIds.put(R.id.tvRRTempUnit, 67);
        sViewsWithIds.put(R.id.tvRRLaseTime, 68);
        sViewsWithIds.put(R.id.gltvLRStart, 69);
        sViewsWithIds.put(R.id.gltvLRTop, 70);
        sViewsWithIds.put(R.id.tvLRState, 71);
        sViewsWithIds.put(R.id.glivLRStart, 72);
        sViewsWithIds.put(R.id.glivLRTop, 73);
        sViewsWithIds.put(R.id.ivLRData, 74);
        sViewsWithIds.put(R.id.ivLRLeak, 75);
        sViewsWithIds.put(R.id.ivLRTire, 76);
        sViewsWithIds.put(R.id.ivLRTemp, 77);
        sViewsWithIds.put(R.id.ivLRBat, 78);
        sViewsWithIds.put(R.id.tvLRWaiting, 79);
        sViewsWithIds.put(R.id.llLRDataPanel, 80);
        sViewsWithIds.put(R.id.tvLRTire, 81);
        sViewsWithIds.put(R.id.tvLRTireUnit, 82);
        sViewsWithIds.put(R.id.tvLRTemp, 83);
        sViewsWithIds.put(R.id.tvLRTempUnit, 84);
        sViewsWithIds.put(R.id.tvLRLaseTime, 85);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarModel7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 86 is one more than the highest slot, 85, because slot 0 holds the root; the size must
        // stay above every slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    private ActivityCarModel7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name-sorted order, not slot order, so each index
        // is looked up by id. For example, glCarBottom is the second view parameter and
        // R.id.glCarBottom was put at slot 42, so bindings[42] comes second; tvHint at slot 2
        // comes right after the title bar at slot 1. Each slot from 1 to 85 is passed exactly
        // once, and each cast throws if the layout declares that id on a different view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (androidx.constraintlayout.widget.Guideline) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[63]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[50]
            );
        // Slot 0 is the root view; the cast requires the layout's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing else is tracked; this overwrites the
                // field's all-ones starting value during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the lock keeps this read consistent
            // with the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and value, stores nothing, and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observed field exists whose
        // change could need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole step; no view is updated, and afterward
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
