/*
 * Fills the thirty view fields of FragmentProgrammingBinding from a thirty-one-slot array built by
 * mapBindings: slot 0 is the root LinearLayout, and slots 1 to 30 come from the id table in the
 * static block. There are no included layouts and no observed fields, so the only state is
 * mDirtyFlags, a single bit that invalidateAll sets and executeBindings clears under
 * synchronized(this). executeBindings updates no views, and hasPendingBindings simply reports
 * whether that bit is set.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProgrammingBindingImpl extends FragmentProgrammingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run as follows: rtvIdUnit is 1, and each panel is followed by its four text fields
        // (left front 2 to 6, right front 7 to 11, right back 12 to 16, left back 17 to 21, spare
        // 22 to 26). The last four text views take 27 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvIdUnit, 1);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllLeftFrontPanel, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftFrontID, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftFrontJlId, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftFrontObdId, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftFrontPsn, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllRightFrontPanel, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightFrontId, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightFrontJlId, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightFrontObdId, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightFrontPsn, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllRightBackPanel, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightBackId, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightBackJlId, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightBackObdId, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRightBackPsn, 16);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllLeftBackPanel, 17);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftBackId, 18);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftBackJlId, 19);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftBackObdId, 20);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLeftBackPsn, 21);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllSparePanel, 22);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSpareId, 23);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSpareJlId, 24);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSpareObdId, 25);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSparePsn, 26);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvActivateCopy, 27);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvObdCopy, 28);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvManualCreate, 29);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvAutoCreate, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentProgrammingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot, 30, leaving room for the root at 0, so adding an
        // id means raising this count together with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentProgrammingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The casts follow the superclass parameter order, which is
        // alphabetical, so the indexes jump: rllLeftBackPanel, the first argument, reads slot 17,
        // and rtvAutoCreate, the seventh, reads slot 30.
        super(bindingComponent, root, 0
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[17]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[2]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[12]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[7]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[22]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[27]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[30]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[1]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[18]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[19]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[20]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[21]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[29]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[28]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[13]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[14]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[15]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[16]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[23]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[24]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[25]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[26]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag is called for root; invalidateAll comes last so
        // construction ends with one rebind requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and setting it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings to ask, so the flag alone decides; for example, after construction it
        // is 0x1 and this returns true.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; true is returned for every variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does; the views keep whatever the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
