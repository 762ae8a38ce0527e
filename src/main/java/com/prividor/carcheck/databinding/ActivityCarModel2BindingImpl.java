/*
 * Connects the views of one inflated layout to typed view fields for the superclass, and binds no
 * data variables or expressions. A static table gives each view resource id a slot in a
 * 126-element array. The public constructor has the data binding library's mapBindings fill that
 * array from the root's view tree. The private constructor then casts each slot to its widget type
 * and passes them to the superclass in a fixed order, keeping slot 0, the root LinearLayout, for
 * itself. A dirty-flag word, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, which writes nothing to any view.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

/**
 * Every view reference it exposes is fixed once construction finishes, because no variables or
 * observable fields are declared that could change them.
 */
public class ActivityCarModel2BindingImpl extends ActivityCarModel2Binding  {

    /**
     * A null value tells mapBindings that this layout has no included layouts to resolve into
     * nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slot indexes in the array that mapBindings fills.
     * Slot 0 is left for the root, so the highest index, 125, plus one gives the array size of 126
     * that the public constructor passes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index put here must match a bindings[n] cast in the private constructor. For
        // example, clPanelCenter is stored at 38, and the constructor casts bindings[38] to
        // ConstraintLayout as its first view argument. If a number changes here but not there, the
        // superclass gets the wrong view or construction fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 125 with no gaps or repeats, so each listed id owns exactly one
        // slot.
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
        // From index 38 on, the entries cover the centre panel, its four guidelines, and the wheel
        // image and state label pairs. Bottom-panel entries follow from index 56, and the outer
        // bottom panel starts at 91.
        sViewsWithIds.put(R.id.clPanelCenter, 38);
        sViewsWithIds.put(R.id.ivPanelCenter, 39);
        sViewsWithIds.put(R.id.glCarLeft, 40);
        sViewsWithIds.put(R.id.glCarRight, 41);
        sViewsWithIds.put(R.id.glCarTop, 42);
        sViewsWithIds.put(R.id.glCarBottom, 43);
        sViewsWithIds.put(R.id.ivLFWheel, 44);
        sViewsWithIds.put(R.id.tvLFWheelState, 45);
        sViewsWithIds.put(R.id.ivRFWheel, 46);
        sViewsWithIds.put(R.id.tvRFWheelState, 47);
        sViewsWithIds.put(R.id.ivLRWheel, 48);
        sViewsWithIds.put(R.id.tvLRWheelState, 49);
        sViewsWithIds.put(R.id.ivLROuterWheel, 50);
        sViewsWithIds.put(R.id.tvLROuterWheelState, 51);
        sViewsWithIds.put(R.id.ivRRWheel, 52);
        sViewsWithIds.put(R.id.tvRRWheelState, 53);
        sViewsWithIds.put(R.id.ivRROuterWheel, 54);
        sViewsWithIds.put(R.id.tvRROuterWheelState, 55);
        sViewsWithIds.put(R.id.llPanelBottom, 56);
        sViewsWithIds.put(R.id.gltvLROuterStart, 57);
        sViewsWithIds.put(R.id.gltvLROuterTop, 58);
        sViewsWithIds.put(R.id.tvLROuterState, 59);
        sViewsWithIds.put(R.id.glivLROuterStart, 60);
        sViewsWithIds.put(R.id.glivLROuterTop, 61);
        sViewsWithIds.put(R.id.ivLROuterData, 62);
        sViewsWithIds.put(R.id.ivLROuterLeak, 63);
        sViewsWithIds.put(R.id.ivLROuterTire, 64);
        sViewsWithIds.put(R.id.ivLROuterTemp, 65);
        sViewsWithIds.put(R.id.ivLROuterBat, 66);
        sViewsWithIds.put(R.id.tvLROuterWaiting, 67);
        sViewsWithIds.put(R.id.llLROuterDataPanel, 68);
        sViewsWithIds.put(R.id.tvLROuterTire, 69);
        sViewsWithIds.put(R.id.tvLROuterTireUnit, 70);
        sViewsWithIds.put(R.id.tvLROuterTemp, 71);
        sViewsWithIds.put(R.id.tvLROuterTempUnit, 72);
        sViewsWithIds.put(R.id.tvLROuterLaseTime, 73);
        sViewsWithIds.put(R.id.gltvRRStart, 74);
        sViewsWithIds.put(R.id.gltvRRTop, 75);
        sViewsWithIds.put(R.id.tvRRState, 76);
        sViewsWithIds.put(R.id.glivRRStart, 77);
        sViewsWithIds.put(R.id.glivRRTop, 78);
        sViewsWithIds.put(R.id.ivRRData, 79);
        sViewsWithIds.put(R.id.ivRRLeak, 80);
        sViewsWithIds.put(R.id.ivRRTire, 81);
        sViewsWithIds.put(R.id.ivRRTemp, 82);
        sViewsWithIds.put(R.id.ivRRBat, 83);
        sViewsWithIds.put(R.id.tvRRWaiting, 84);
        sViewsWithIds.put(R.id.llRRDataPanel, 85);
        sViewsWithIds.put(R.id.tvRRTire, 86);
        sViewsWithIds.put(R.id.tvRRTireUnit, 87);
        sViewsWithIds.put(R.id.tvRRTemp, 88);
        sViewsWithIds.put(R.id.tvRRTempUnit, 89);
        sViewsWithIds.put(R.id.tvRRLaseTime, 90);
        // From here to the end, the block repeats the same sixteen-entry layout of guidelines,
        // icons, waiting label, data panel and readings as the earlier corner blocks. The indexes
        // only continue the sequence.
        sViewsWithIds.put(R.id.llOuterPanelBottom, 91);
        sViewsWithIds.put(R.id.gltvLRStart, 92);
        sViewsWithIds.put(R.id.gltvLRTop, 93);
        sViewsWithIds.put(R.id.tvLRState, 94);
        sViewsWithIds.put(R.id.glivLRStart, 95);
        sViewsWithIds.put(R.id.glivLRTop, 96);
        sViewsWithIds.put(R.id.ivLRData, 97);
        sViewsWithIds.put(R.id.ivLRLeak, 98);
        sViewsWithIds.put(R.id.ivLRTire, 99);
        sViewsWithIds.put(R.id.ivLRTemp, 100);
        sViewsWithIds.put(R.id.ivLRBat, 101);
        sViewsWithIds.put(R.id.tvLRWaiting, 102);
        sViewsWithIds.put(R.id.llLRDataPanel, 103);
        sViewsWithIds.put(R.id.tvLRTire, 104);
        sViewsWithIds.put(R.id.tvLRTireUnit, 105);
        sViewsWithIds.put(R.id.tvLRTemp, 106);
        sViewsWithIds.put(R.id.tvLRTempUnit, 107);
        sViewsWithIds.put(R.id.tvLRLaseTime, 108);
        sViewsWithIds.put(R.id.gltvRROuterStart, 109);
        sViewsWithIds.put(R.id.gltvRROuterTop, 110);
        sViewsWithIds.put(R.id.tvRROuterState, 111);
        sViewsWithIds.put(R.id.glivRROuterStart, 112);
        sViewsWithIds.put(R.id.glivRROuterTop, 113);
        sViewsWithIds.put(R.id.ivRROuterData, 114);
        sViewsWithIds.put(R.id.ivRROuterLeak, 115);
        sViewsWithIds.put(R.id.ivRROuterTire, 116);
        sViewsWithIds.put(R.id.ivRROuterTemp, 117);
        sViewsWithIds.put(R.id.ivRROuterBat, 118);
        sViewsWithIds.put(R.id.tvRROuterWaiting, 119);
        sViewsWithIds.put(R.id.llRROuterDataPanel, 120);
        sViewsWithIds.put(R.id.tvRROuterTire, 121);
        sViewsWithIds.put(R.id.tvRROuterTireUnit, 122);
        sViewsWithIds.put(R.id.tvRROuterTemp, 123);
        sViewsWithIds.put(R.id.tvRROuterTempUnit, 124);
        sViewsWithIds.put(R.id.tvRROuterLaseTime, 125);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's hierarchy once. It stores each view whose id appears in
     * sViewsWithIds at that view's index, and the root at index 0. A slot stays null when the
     * inflated layout has no view with that id, and the cast in the private constructor lets that
     * null through.
     */
    public ActivityCarModel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 126, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must be the one mapBindings built from sViewsWithIds, since every view is
     * read back from it by fixed index.
     */
    private ActivityCarModel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields this binding tracks, which matches
        // onFieldChange never reacting. The view arguments that follow must stay in the exact
        // order of the superclass constructor's parameters. For example, bindings[1] goes in as
        // the TitleBarView and bindings[2] as the first TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (androidx.constraintlayout.widget.Guideline) bindings[95]
            , (androidx.constraintlayout.widget.Guideline) bindings[96]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[112]
            , (androidx.constraintlayout.widget.Guideline) bindings[113]
            , (androidx.constraintlayout.widget.Guideline) bindings[77]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[92]
            , (androidx.constraintlayout.widget.Guideline) bindings[93]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[109]
            , (androidx.constraintlayout.widget.Guideline) bindings[110]
            , (androidx.constraintlayout.widget.Guideline) bindings[74]
            , (androidx.constraintlayout.widget.Guideline) bindings[75]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[118]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[115]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[120]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[53]
            );
        // The root sits outside sViewsWithIds and is read from slot 0. It is kept in a private
        // field instead of being passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view once mapping is done, so no layout tag is left on the
        // inflated view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the data binding library can later find it from
        // that view.
        setRootTag(root);
        // Starts with one pending pass. Because executeBindings only clears the flags, that pass
        // leaves every view as the layout inflated it.
        invalidateAll();
    }

    /**
     * Replaces whatever flags are set with bit 0 alone, overwriting the field's initial all-ones
     * value. Any non-zero value still counts as pending.
     */
    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so a flag write here
        // cannot interleave with the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling the rebind does not happen while holding
        // the flags' lock.
        requestRebind();
    }

    /**
     * Right after construction this returns true, because invalidateAll left bit 0 set. It stays
     * true until executeBindings resets the flags to 0, and becomes true again on the next
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work. The check is on the whole word, not on a particular
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and nothing is stored.
     * Every call, whatever the id, reports that the variable was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, given the 0 passed to the superclass, so there is never
     * a change to handle. Returning false asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so the only work is clearing the dirty flags. After this,
     * hasPendingBindings returns false until invalidateAll sets bit 0 again.
     */
    @Override
    protected void executeBindings() {
        // The reset happens under the instance lock, so it cannot interleave with a concurrent
        // invalidateAll. Even so, if such a call's write lands after this one, bit 0 stays set and
        // another pass is requested.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
