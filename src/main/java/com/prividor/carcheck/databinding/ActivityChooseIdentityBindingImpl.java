/*
 * Connects the choose-identity screen's view tree to typed references. A static table maps 27 view
 * ids to slots 2–28 of a 29-slot array, slot 1 holds the included title-bar binding, and slot 0
 * holds the root LinearLayout. The constructor fills that array through mapBindings, hands the
 * views to the superclass in its parameter order, and then marks itself dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and also reach the
 * included title-bar binding, so the two rebind together. No variables or observable fields are
 * bound, so a rebind only clears the dirty flag.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChooseIdentityBindingImpl extends ActivityChooseIdentityBinding {

    /**
     * Records that the root in slot 0 includes one layout, include_title_bar, whose binding goes
     * in slot 1. The 29 is the total slot count and must equal the count passed to mapBindings in
     * the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        // Maps each id-bearing view to its slot. The numbers must stay unique and below 29, and
        // the constructor reads these same slots back, so adding a view means changing both this
        // table and the casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivBack, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllServiceProvider, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivServiceProvider, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvServiceProvider, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivChooseServiceProvider, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllHeadOffice, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivHeadOffice, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvHeadOffice, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivChooseHeadOffice, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllRepairShop, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivRepairShop, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRepairShop, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivChooseRepairShop, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllTechnician, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivTechnician, 16);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvTechnician, 17);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivChooseTechnician, 18);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllCarOwner, 19);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivCarOwner, 20);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvCarOwner, 21);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivChooseCarOwner, 22);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllStaff, 23);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivStaff, 24);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llStaff, 25);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvStaff, 26);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivChooseStaff, 27);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvNext, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;

    /**
     * Walks root once with mapBindings, which fills a 29-entry array from sIncludes and
     * sViewsWithIds, and passes that array to the private constructor.
     */
    public ActivityChooseIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityChooseIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: ivBack from slot 2 comes
        // first, then ivCarOwner from slot 20. Most arguments share a type, so a wrong slot
        // compiles and runs but points a field at the wrong view. The 0 is the number of observed
        // local fields, which fits onFieldChange watching none.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[19]
            , (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[7]
            , (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[11]
            , (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[3]
            , (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[23]
            , (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[15]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[21]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[28]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[13]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[26]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[17]
            );
        // Must be assigned before invalidateAll runs below, because invalidateAll calls into it.
        // setContainedBinding registers it as a child, so its rebind requests go through this
        // binding.
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // Clearing the root's tag removes the layout marker that mapBindings read. setRootTag then
        // stores this binding on the root, so a later bind of the same view finds it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1 rather than all bits, because any nonzero value counts as pending. The
     * title bar is invalidated too, so both bindings run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flag is nonzero or the included binding has work of
     * its own. The flag is read under the same lock that invalidateAll and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is accepted and ignored, and the method always
     * returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to the included title-bar binding, so both bindings share one
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every field, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, then runs the included binding's pending work through
     * executeBindingsOn. This binding has no expressions of its own to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
