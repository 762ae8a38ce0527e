/*
 * Connects an inflated layout to the generated base class ActivitySwitchWheel9Binding. A static
 * table maps 133 view ids to slots in an object array. The public constructor has the data binding
 * runtime walk the view tree and fill that array. The private constructor then casts each slot to
 * its widget type and hands the views to the superclass. No variables or expressions are bound, so
 * the dirty-flag methods only record that a rebind is pending, and executeBindings clears that
 * record without touching any view.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prividor.carcheck.R;

/**
 * Only the root view is kept as a field here; every other view that is looked up is passed to the
 * superclass constructor instead.
 */
public class ActivitySwitchWheel9BindingImpl extends ActivitySwitchWheel9Binding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no include slots
     * to reserve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is not listed because
     * mapBindings places the root there. The highest index, 133, plus the root gives the array
     * size of 134 used below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 1 to 25 cover the title bar, the top panel and the centre panel. Each side panel
        // in the top panel has a container, two pairs of guidelines, a state text and a sensor id
        // text. The centre panel has four car guidelines and two wheel image and state pairs.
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
        sViewsWithIds.put(R.id.glCarTop, 20);
        sViewsWithIds.put(R.id.glCarBottom, 21);
        sViewsWithIds.put(R.id.ivLFWheel, 22);
        sViewsWithIds.put(R.id.tvLFWheelState, 23);
        sViewsWithIds.put(R.id.ivRFWheel, 24);
        sViewsWithIds.put(R.id.tvRFWheelState, 25);
        // From here each wheel panel takes three consecutive indices in the order frame, image,
        // state text; for example flWheelPanel3, ivWheel3 and tvWheelState3 get 26, 27 and 28.
        // Panels come in four runs whose numbers step by 4: 3 to 35, 4 to 36, 5 to 37 and 6 to 38,
        // nine panels each. That gives 36 panels filling indices 26 to 133.
        sViewsWithIds.put(R.id.flWheelPanel3, 26);
        sViewsWithIds.put(R.id.ivWheel3, 27);
        sViewsWithIds.put(R.id.tvWheelState3, 28);
        sViewsWithIds.put(R.id.flWheelPanel7, 29);
        sViewsWithIds.put(R.id.ivWheel7, 30);
        sViewsWithIds.put(R.id.tvWheelState7, 31);
        sViewsWithIds.put(R.id.flWheelPanel11, 32);
        sViewsWithIds.put(R.id.ivWheel11, 33);
        sViewsWithIds.put(R.id.tvWheelState11, 34);
        sViewsWithIds.put(R.id.flWheelPanel15, 35);
        sViewsWithIds.put(R.id.ivWheel15, 36);
        sViewsWithIds.put(R.id.tvWheelState15, 37);
        sViewsWithIds.put(R.id.flWheelPanel19, 38);
        sViewsWithIds.put(R.id.ivWheel19, 39);
        sViewsWithIds.put(R.id.tvWheelState19, 40);
        sViewsWithIds.put(R.id.flWheelPanel23, 41);
        sViewsWithIds.put(R.id.ivWheel23, 42);
        sViewsWithIds.put(R.id.tvWheelState23, 43);
        sViewsWithIds.put(R.id.flWheelPanel27, 44);
        sViewsWithIds.put(R.id.ivWheel27, 45);
        sViewsWithIds.put(R.id.tvWheelState27, 46);
        sViewsWithIds.put(R.id.flWheelPanel31, 47);
        sViewsWithIds.put(R.id.ivWheel31, 48);
        sViewsWithIds.put(R.id.tvWheelState31, 49);
        sViewsWithIds.put(R.id.flWheelPanel35, 50);
        sViewsWithIds.put(R.id.ivWheel35, 51);
        sViewsWithIds.put(R.id.tvWheelState35, 52);
        // Second run, numbers 4 to 36, starting at index 53 = 26 + 9 × 3.
        sViewsWithIds.put(R.id.flWheelPanel4, 53);
        sViewsWithIds.put(R.id.ivWheel4, 54);
        sViewsWithIds.put(R.id.tvWheelState4, 55);
        sViewsWithIds.put(R.id.flWheelPanel8, 56);
        sViewsWithIds.put(R.id.ivWheel8, 57);
        sViewsWithIds.put(R.id.tvWheelState8, 58);
        sViewsWithIds.put(R.id.flWheelPanel12, 59);
        sViewsWithIds.put(R.id.ivWheel12, 60);
        sViewsWithIds.put(R.id.tvWheelState12, 61);
        sViewsWithIds.put(R.id.flWheelPanel16, 62);
        sViewsWithIds.put(R.id.ivWheel16, 63);
        sViewsWithIds.put(R.id.tvWheelState16, 64);
        sViewsWithIds.put(R.id.flWheelPanel20, 65);
        sViewsWithIds.put(R.id.ivWheel20, 66);
        sViewsWithIds.put(R.id.tvWheelState20, 67);
        sViewsWithIds.put(R.id.flWheelPanel24, 68);
        sViewsWithIds.put(R.id.ivWheel24, 69);
        sViewsWithIds.put(R.id.tvWheelState24, 70);
        sViewsWithIds.put(R.id.flWheelPanel28, 71);
        sViewsWithIds.put(R.id.ivWheel28, 72);
        sViewsWithIds.put(R.id.tvWheelState28, 73);
        sViewsWithIds.put(R.id.flWheelPanel32, 74);
        sViewsWithIds.put(R.id.ivWheel32, 75);
        sViewsWithIds.put(R.id.tvWheelState32, 76);
        sViewsWithIds.put(R.id.flWheelPanel36, 77);
        sViewsWithIds.put(R.id.ivWheel36, 78);
        sViewsWithIds.put(R.id.tvWheelState36, 79);
        // Third run, numbers 5 to 37, starting at index 80 = 53 + 27.
        sViewsWithIds.put(R.id.flWheelPanel5, 80);
        sViewsWithIds.put(R.id.ivWheel5, 81);
        sViewsWithIds.put(R.id.tvWheelState5, 82);
        sViewsWithIds.put(R.id.flWheelPanel9, 83);
        sViewsWithIds.put(R.id.ivWheel9, 84);
        sViewsWithIds.put(R.id.tvWheelState9, 85);
        sViewsWithIds.put(R.id.flWheelPanel13, 86);
        sViewsWithIds.put(R.id.ivWheel13, 87);
        sViewsWithIds.put(R.id.tvWheelState13, 88);
        sViewsWithIds.put(R.id.flWheelPanel17, 89);
        sViewsWithIds.put(R.id.ivWheel17, 90);
        sViewsWithIds.put(R.id.tvWheelState17, 91);
        sViewsWithIds.put(R.id.flWheelPanel21, 92);
        sViewsWithIds.put(R.id.ivWheel21, 93);
        sViewsWithIds.put(R.id.tvWheelState21, 94);
        sViewsWithIds.put(R.id.flWheelPanel25, 95);
        sViewsWithIds.put(R.id.ivWheel25, 96);
        sViewsWithIds.put(R.id.tvWheelState25, 97);
        sViewsWithIds.put(R.id.flWheelPanel29, 98);
        sViewsWithIds.put(R.id.ivWheel29, 99);
        sViewsWithIds.put(R.id.tvWheelState29, 100);
        sViewsWithIds.put(R.id.flWheelPanel33, 101);
        sViewsWithIds.put(R.id.ivWheel33, 102);
        sViewsWithIds.put(R.id.tvWheelState33, 103);
        sViewsWithIds.put(R.id.flWheelPanel37, 104);
        sViewsWithIds.put(R.id.ivWheel37, 105);
        sViewsWithIds.put(R.id.tvWheelState37, 106);
        // Last run, numbers 6 to 38, covering 107 to 133; its final entry, tvWheelState38 at 133,
        // is the top index that fixes the array size.
        sViewsWithIds.put(R.id.flWheelPanel6, 107);
        sViewsWithIds.put(R.id.ivWheel6, 108);
        sViewsWithIds.put(R.id.tvWheelState6, 109);
        sViewsWithIds.put(R.id.flWheelPanel10, 110);
        sViewsWithIds.put(R.id.ivWheel10, 111);
        sViewsWithIds.put(R.id.tvWheelState10, 112);
        sViewsWithIds.put(R.id.flWheelPanel14, 113);
        sViewsWithIds.put(R.id.ivWheel14, 114);
        sViewsWithIds.put(R.id.tvWheelState14, 115);
        sViewsWithIds.put(R.id.flWheelPanel18, 116);
        sViewsWithIds.put(R.id.ivWheel18, 117);
        sViewsWithIds.put(R.id.tvWheelState18, 118);
        sViewsWithIds.put(R.id.flWheelPanel22, 119);
        sViewsWithIds.put(R.id.ivWheel22, 120);
        sViewsWithIds.put(R.id.tvWheelState22, 121);
        sViewsWithIds.put(R.id.flWheelPanel26, 122);
        sViewsWithIds.put(R.id.ivWheel26, 123);
        sViewsWithIds.put(R.id.tvWheelState26, 124);
        sViewsWithIds.put(R.id.flWheelPanel30, 125);
        sViewsWithIds.put(R.id.ivWheel30, 126);
        sViewsWithIds.put(R.id.tvWheelState30, 127);
        sViewsWithIds.put(R.id.flWheelPanel34, 128);
        sViewsWithIds.put(R.id.ivWheel34, 129);
        sViewsWithIds.put(R.id.tvWheelState34, 130);
        sViewsWithIds.put(R.id.flWheelPanel38, 131);
        sViewsWithIds.put(R.id.ivWheel38, 132);
        sViewsWithIds.put(R.id.tvWheelState38, 133);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Builds the binding for an already inflated root: mapBindings walks the tree under root and
     * fills a 134-slot array using the id table above, and the array goes straight to the private
     * constructor.
     */
    public ActivitySwitchWheel9BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 134 must stay at least one more than the largest index in sViewsWithIds so that
        // every index has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 134, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; any slot that mapBindings did not fill is still null and is
     * passed on as null.
     */
    private ActivitySwitchWheel9BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, which is the view names
        // sorted as text, not index order. So flWheelPanel10 at index 110 comes first, and
        // flWheelPanel3 at index 26 falls between flWheelPanel29 and flWheelPanel30. The 0 is the
        // count of observed local fields, matching onFieldChange tracking nothing. Each cast
        // throws ClassCastException if the view at that index has another type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[110]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.FrameLayout) bindings[86]
            , (android.widget.FrameLayout) bindings[113]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[89]
            , (android.widget.FrameLayout) bindings[116]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[65]
            , (android.widget.FrameLayout) bindings[92]
            , (android.widget.FrameLayout) bindings[119]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[68]
            , (android.widget.FrameLayout) bindings[95]
            , (android.widget.FrameLayout) bindings[122]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[71]
            , (android.widget.FrameLayout) bindings[98]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[125]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[74]
            , (android.widget.FrameLayout) bindings[101]
            , (android.widget.FrameLayout) bindings[128]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[77]
            , (android.widget.FrameLayout) bindings[104]
            , (android.widget.FrameLayout) bindings[131]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[80]
            , (android.widget.FrameLayout) bindings[107]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[83]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[108]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[85]
            );
        // Index 0 holds the layout's root, a LinearLayout, which is kept here rather than passed
        // up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root as index 0, leaving the view's
        // tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding utilities can later find the
        // binding from that view.
        setRootTag(root);
        // mDirtyFlags starts as all ones, already nonzero. This call narrows it to bit 0 and
        // requests a rebind, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 (0x1) is the only flag, since no variables or observed fields exist to need bits
        // of their own.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so only the flag write holds this object's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value, so a binding that has
            // never executed reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the id and value are ignored and true is returned for every
        // input, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every change report is declined
        // and nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no expression writes to any view; a later invalidateAll
            // sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
