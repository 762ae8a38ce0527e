/*
 * Concrete binding for fragment_stimulate. A static table maps each view id to a slot number, and
 * mapBindings fills a 36-entry array from the inflated root. The private constructor then casts
 * each slot into the parent constructor, clears the root's tag and records this binding on the
 * root. The layout has no variables or observed fields, so the dirty-flag cycle only sets and
 * clears one bit. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any bit is still set.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class FragmentStimulateBindingImpl extends FragmentStimulateBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtvIdUnit, 1);
        sViewsWithIds.put(R.id.rtvStressUnit, 2);
        sViewsWithIds.put(R.id.rtvTempUnit, 3);
        sViewsWithIds.put(R.id.rllLeftFrontPanel, 4);
        sViewsWithIds.put(R.id.rtvLeftFrontID, 5);
        sViewsWithIds.put(R.id.rtvLeftFrontPsi, 6);
        sViewsWithIds.put(R.id.rtvLeftFrontMhz, 7);
        sViewsWithIds.put(R.id.rtvLeftFrontTemp, 8);
        sViewsWithIds.put(R.id.rtvLeftFrontCell, 9);
        sViewsWithIds.put(R.id.rllRightFrontPanel, 10);
        sViewsWithIds.put(R.id.rtvRightFrontId, 11);
        sViewsWithIds.put(R.id.rtvRightFrontPsi, 12);
        sViewsWithIds.put(R.id.rtvRightFrontMhz, 13);
        sViewsWithIds.put(R.id.rtvRightFrontTemp, 14);
        sViewsWithIds.put(R.id.rtvRightFrontCell, 15);
        sViewsWithIds.put(R.id.rllRightBackPanel, 16);
        sViewsWithIds.put(R.id.rtvRightBackId, 17);
        sViewsWithIds.put(R.id.rtvRightBackPsi, 18);
        sViewsWithIds.put(R.id.rtvRightBackMhz, 19);
        sViewsWithIds.put(R.id.rtvRightBackTemp, 20);
        sViewsWithIds.put(R.id.rtvRightBackCell, 21);
        sViewsWithIds.put(R.id.rllLeftBackPanel, 22);
        sViewsWithIds.put(R.id.rtvLeftBackId, 23);
        sViewsWithIds.put(R.id.rtvLeftBackPsi, 24);
        sViewsWithIds.put(R.id.rtvLeftBackMhz, 25);
        sViewsWithIds.put(R.id.rtvLeftBackTemp, 26);
        sViewsWithIds.put(R.id.rtvLeftBackCell, 27);
        sViewsWithIds.put(R.id.rllSparePanel, 28);
        sViewsWithIds.put(R.id.rtvSpareId, 29);
        sViewsWithIds.put(R.id.rtvSparePsi, 30);
        sViewsWithIds.put(R.id.rtvSpareMhz, 31);
        sViewsWithIds.put(R.id.rtvSpareTemp, 32);
        sViewsWithIds.put(R.id.rtvSpareCell, 33);
        sViewsWithIds.put(R.id.rtvMx, 34);
        sViewsWithIds.put(R.id.rtvStimulate, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStimulateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is slot 0 plus the 35 mapped ids; mapBindings walks the root's hierarchy and stores
        // each found view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentStimulateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. The arguments follow the parent's
        // alphabetical parameter order, which is why they jump around: the first, bindings[22], is
        // rllLeftBackPanel per the table, and the last, bindings[3], is rtvTempUnit.
        super(bindingComponent, root, 0
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[22]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[4]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[16]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[10]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[28]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[1]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[27]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[23]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[25]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[24]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[26]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[7]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[34]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[21]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[17]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[19]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[18]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[20]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[15]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[13]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[12]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[14]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[33]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[29]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[31]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[30]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[32]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[35]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            );
        // The root is slot 0; it has no id in the table, so it is only kept here and not exposed
        // as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag after mapping, freeing it for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is also read in hasPendingBindings and cleared in
        // executeBindings; 0x1 is flag 0 in the mapping below.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; because the field starts with all bits set, this is true even
        // before the constructor's invalidateAll narrows it to 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet every id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flags, which makes
        // hasPendingBindings return false afterwards.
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
