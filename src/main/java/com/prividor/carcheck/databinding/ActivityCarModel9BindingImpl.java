/*
 * Binds a car-model layout whose root is a LinearLayout by resolving 154 view ids to slots of one
 * array and handing each view, cast to its widget type, to the superclass constructor. The static
 * block fills the id-to-slot table once per class load. The public constructor passes that table
 * to mapBindings, and the private constructor unpacks the array that mapBindings returns. No
 * variables or observable fields take part, so the only state is mDirtyFlags, guarded by
 * synchronized(this): invalidateAll raises it and asks for a rebind, and executeBindings only
 * clears it.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prividor.carcheck.R;

/**
 * Extends ActivityCarModel9Binding, whose constructor receives every mapped view; this class adds
 * only the root reference and the dirty-flag bookkeeping.
 */
public class ActivityCarModel9BindingImpl extends ActivityCarModel9Binding  {

    /**
     * Null, so mapBindings gets no included-layout table and resolves only the root plus the ids
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * slots here run from 1 to 154 with no gaps or repeats.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // SparseIntArray keeps int keys without boxing; mapBindings looks up each view id here to
        // find the slot that view is stored in.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 46 cover the title bar, the hint, the top panel with the LF and RF status
        // blocks (guidelines, state icons, readings and units), the centre panel with its four car
        // guidelines, and the LF and RF wheel image and state text.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvHint, 2);
        sViewsWithIds.put(R.id.llPanelTop, 3);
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
        // clPanelCenter is the only ConstraintLayout mapped, and bindings[38] is the first view
        // argument passed to the superclass constructor.
        sViewsWithIds.put(R.id.tvLFTempUnit, 19);
        sViewsWithIds.put(R.id.tvLFLaseTime, 20);
        sViewsWithIds.put(R.id.gltvRFStart, 21);
        sViewsWithIds.put(R.id.gltvRFTop, 22);
        sViewsWithIds.put(R.id.tvRFState, 23);
        sViewsWithIds.put(R.id.glivRFStart, 24);
        sViewsWithIds.put(R.id.glivRFTop, 25);
        sViewsWithIds.put(R.id.ivRFData, 26);
        sViewsWithIds.put(R.id.ivRFLeak, 27);
        // From here the numbered wheels 3 to 38 take three consecutive slots each, in the order
        // panel, image, state text. A wheel at position k in this list starts at slot 47 + 3k, so
        // wheel 11 at position 2 gets slots 53, 54 and 55. The list walks the wheels in steps of
        // four: 3, 7 … 35, then 4 … 36, then 5 … 37, then 6 … 38.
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
        sViewsWithIds.put(R.id.ivLFWheel, 43);
        sViewsWithIds.put(R.id.tvLFWheelState, 44);
        sViewsWithIds.put(R.id.ivRFWheel, 45);
        sViewsWithIds.put(R.id.tvRFWheelState, 46);
        sViewsWithIds.put(R.id.flWheelPanel3, 47);
        sViewsWithIds.put(R.id.ivWheel3, 48);
        sViewsWithIds.put(R.id.tvWheelState3, 49);
        sViewsWithIds.put(R.id.flWheelPanel7, 50);
        sViewsWithIds.put(R.id.ivWheel7, 51);
        sViewsWithIds.put(R.id.tvWheelState7, 52);
        sViewsWithIds.put(R.id.flWheelPanel11, 53);
        sViewsWithIds.put(R.id.ivWheel11, 54);
        // Second run of the step-of-four order, starting at wheel 4; it is at position 9, which
        // gives 47 + 27 = 74.
        sViewsWithIds.put(R.id.tvWheelState11, 55);
        sViewsWithIds.put(R.id.flWheelPanel15, 56);
        sViewsWithIds.put(R.id.ivWheel15, 57);
        sViewsWithIds.put(R.id.tvWheelState15, 58);
        sViewsWithIds.put(R.id.flWheelPanel19, 59);
        sViewsWithIds.put(R.id.ivWheel19, 60);
        sViewsWithIds.put(R.id.tvWheelState19, 61);
        sViewsWithIds.put(R.id.flWheelPanel23, 62);
        sViewsWithIds.put(R.id.ivWheel23, 63);
        sViewsWithIds.put(R.id.tvWheelState23, 64);
        sViewsWithIds.put(R.id.flWheelPanel27, 65);
        sViewsWithIds.put(R.id.ivWheel27, 66);
        sViewsWithIds.put(R.id.tvWheelState27, 67);
        sViewsWithIds.put(R.id.flWheelPanel31, 68);
        sViewsWithIds.put(R.id.ivWheel31, 69);
        sViewsWithIds.put(R.id.tvWheelState31, 70);
        sViewsWithIds.put(R.id.flWheelPanel35, 71);
        sViewsWithIds.put(R.id.ivWheel35, 72);
        sViewsWithIds.put(R.id.tvWheelState35, 73);
        sViewsWithIds.put(R.id.flWheelPanel4, 74);
        sViewsWithIds.put(R.id.ivWheel4, 75);
        sViewsWithIds.put(R.id.tvWheelState4, 76);
        sViewsWithIds.put(R.id.flWheelPanel8, 77);
        sViewsWithIds.put(R.id.ivWheel8, 78);
        sViewsWithIds.put(R.id.tvWheelState8, 79);
        sViewsWithIds.put(R.id.flWheelPanel12, 80);
        sViewsWithIds.put(R.id.ivWheel12, 81);
        // Third run, starting at wheel 5 at position 18, which gives 47 + 54 = 101.
        sViewsWithIds.put(R.id.tvWheelState12, 82);
        sViewsWithIds.put(R.id.flWheelPanel16, 83);
        sViewsWithIds.put(R.id.ivWheel16, 84);
        sViewsWithIds.put(R.id.tvWheelState16, 85);
        sViewsWithIds.put(R.id.flWheelPanel20, 86);
        sViewsWithIds.put(R.id.ivWheel20, 87);
        sViewsWithIds.put(R.id.tvWheelState20, 88);
        sViewsWithIds.put(R.id.flWheelPanel24, 89);
        sViewsWithIds.put(R.id.ivWheel24, 90);
        sViewsWithIds.put(R.id.tvWheelState24, 91);
        sViewsWithIds.put(R.id.flWheelPanel28, 92);
        sViewsWithIds.put(R.id.ivWheel28, 93);
        sViewsWithIds.put(R.id.tvWheelState28, 94);
        sViewsWithIds.put(R.id.flWheelPanel32, 95);
        sViewsWithIds.put(R.id.ivWheel32, 96);
        sViewsWithIds.put(R.id.tvWheelState32, 97);
        sViewsWithIds.put(R.id.flWheelPanel36, 98);
        sViewsWithIds.put(R.id.ivWheel36, 99);
        sViewsWithIds.put(R.id.tvWheelState36, 100);
        sViewsWithIds.put(R.id.flWheelPanel5, 101);
        sViewsWithIds.put(R.id.ivWheel5, 102);
        sViewsWithIds.put(R.id.tvWheelState5, 103);
        sViewsWithIds.put(R.id.flWheelPanel9, 104);
        sViewsWithIds.put(R.id.ivWheel9, 105);
        sViewsWithIds.put(R.id.tvWheelState9, 106);
        sViewsWithIds.put(R.id.flWheelPanel13, 107);
        sViewsWithIds.put(R.id.ivWheel13, 108);
        // Fourth run, starting at wheel 6 at slot 128 and ending with wheel 38 at slots 152 to
        // 154.
        sViewsWithIds.put(R.id.tvWheelState13, 109);
        sViewsWithIds.put(R.id.flWheelPanel17, 110);
        sViewsWithIds.put(R.id.ivWheel17, 111);
        sViewsWithIds.put(R.id.tvWheelState17, 112);
        sViewsWithIds.put(R.id.flWheelPanel21, 113);
        sViewsWithIds.put(R.id.ivWheel21, 114);
        sViewsWithIds.put(R.id.tvWheelState21, 115);
        sViewsWithIds.put(R.id.flWheelPanel25, 116);
        sViewsWithIds.put(R.id.ivWheel25, 117);
        sViewsWithIds.put(R.id.tvWheelState25, 118);
        sViewsWithIds.put(R.id.flWheelPanel29, 119);
        sViewsWithIds.put(R.id.ivWheel29, 120);
        sViewsWithIds.put(R.id.tvWheelState29, 121);
        sViewsWithIds.put(R.id.flWheelPanel33, 122);
        sViewsWithIds.put(R.id.ivWheel33, 123);
        sViewsWithIds.put(R.id.tvWheelState33, 124);
        sViewsWithIds.put(R.id.flWheelPanel37, 125);
        sViewsWithIds.put(R.id.ivWheel37, 126);
        sViewsWithIds.put(R.id.tvWheelState37, 127);
        sViewsWithIds.put(R.id.flWheelPanel6, 128);
        sViewsWithIds.put(R.id.ivWheel6, 129);
        sViewsWithIds.put(R.id.tvWheelState6, 130);
        sViewsWithIds.put(R.id.flWheelPanel10, 131);
        sViewsWithIds.put(R.id.ivWheel10, 132);
        sViewsWithIds.put(R.id.tvWheelState10, 133);
        sViewsWithIds.put(R.id.flWheelPanel14, 134);
        sViewsWithIds.put(R.id.ivWheel14, 135);
        sViewsWithIds.put(R.id.tvWheelState14, 136);
        sViewsWithIds.put(R.id.flWheelPanel18, 137);
        sViewsWithIds.put(R.id.ivWheel18, 138);
        sViewsWithIds.put(R.id.tvWheelState18, 139);
        sViewsWithIds.put(R.id.flWheelPanel22, 140);
        sViewsWithIds.put(R.id.ivWheel22, 141);
        sViewsWithIds.put(R.id.tvWheelState22, 142);
        sViewsWithIds.put(R.id.flWheelPanel26, 143);
        sViewsWithIds.put(R.id.ivWheel26, 144);
        sViewsWithIds.put(R.id.tvWheelState26, 145);
        sViewsWithIds.put(R.id.flWheelPanel30, 146);
        sViewsWithIds.put(R.id.ivWheel30, 147);
        sViewsWithIds.put(R.id.tvWheelState30, 148);
        sViewsWithIds.put(R.id.flWheelPanel34, 149);
        sViewsWithIds.put(R.id.ivWheel34, 150);
        sViewsWithIds.put(R.id.tvWheelState34, 151);
        sViewsWithIds.put(R.id.flWheelPanel38, 152);
        sViewsWithIds.put(R.id.ivWheel38, 153);
        // This is the highest slot, which is why the constructor sizes the bindings array to 155.
        sViewsWithIds.put(R.id.tvWheelState38, 154);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Public entry point: resolves the views under root and passes the filled array to the private
     * constructor.
     */
    public ActivityCarModel9BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 155 is the 154 mapped slots plus slot 0 for the root. Adding an id to
        // sViewsWithIds with a new slot means raising this count, or that slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 155, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot of bindings is cast to the widget type of its view, and a cast that does not match
     * the inflated view throws ClassCastException here.
     */
    private ActivityCarModel9BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange tracking nothing. The view
        // arguments follow the text order of the view names, not slot order: the FrameLayouts run
        // flWheelPanel10 (slot 131), 11 (53), 12 (80) through 29, then 3 (47), then 30 onward. The
        // order must match the superclass constructor's parameters, and swapping two views of the
        // same type still compiles but hands over the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[131]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[80]
            , (android.widget.FrameLayout) bindings[107]
            , (android.widget.FrameLayout) bindings[134]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[83]
            , (android.widget.FrameLayout) bindings[110]
            , (android.widget.FrameLayout) bindings[137]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.FrameLayout) bindings[86]
            , (android.widget.FrameLayout) bindings[113]
            , (android.widget.FrameLayout) bindings[140]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[89]
            , (android.widget.FrameLayout) bindings[116]
            , (android.widget.FrameLayout) bindings[143]
            , (android.widget.FrameLayout) bindings[65]
            , (android.widget.FrameLayout) bindings[92]
            , (android.widget.FrameLayout) bindings[119]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[146]
            , (android.widget.FrameLayout) bindings[68]
            , (android.widget.FrameLayout) bindings[95]
            , (android.widget.FrameLayout) bindings[122]
            , (android.widget.FrameLayout) bindings[149]
            , (android.widget.FrameLayout) bindings[71]
            , (android.widget.FrameLayout) bindings[98]
            , (android.widget.FrameLayout) bindings[125]
            , (android.widget.FrameLayout) bindings[152]
            , (android.widget.FrameLayout) bindings[74]
            , (android.widget.FrameLayout) bindings[101]
            , (android.widget.FrameLayout) bindings[128]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[77]
            , (android.widget.FrameLayout) bindings[104]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[108]
            , (android.widget.ImageView) bindings[135]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[141]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[147]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[150]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.ImageView) bindings[153]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[32]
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
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[106]
            );
        // mapBindings fills slot 0 with the root itself, which is cast here to LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag below stores this binding on root.
        this.rootLayout.setTag(null);
        // Stores this binding on root, so a later lookup from the view, such as
        // DataBindingUtil.getBinding, returns this object instead of creating a new binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; executeBindings then only clears
        // the flag, since no expressions are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0 is the only flag this class uses; this
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, and the call is made after the lock has
        // been released.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because both the all-ones initial
     * value and the 1 set by invalidateAll are non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag raised on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any variableId and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field change, so no change ever marks this binding dirty; with a
     * local field count of 0, no fields are registered anyway.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no view updates to perform: it only resets mDirtyFlags to 0 under the lock, after which
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // An invalidateAll that lands after this reset is not lost, because it sets the flag
            // again and requests another pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
