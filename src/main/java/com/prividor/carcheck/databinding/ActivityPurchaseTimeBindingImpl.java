/*
 * Ties the purchase-time layout's views to code: a static table gives each view a slot in a
 * 17-entry array, the base-class walk fills that array from the inflated tree, and the constructor
 * passes the slots to ActivityPurchaseTimeBinding. The layout has no variables or observed fields,
 * so the only binding work is passing invalidation, pending checks, the lifecycle owner and
 * execution on to the included title bar binding. A long of dirty bits, read and written under the
 * instance lock, records whether a rebind is due.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPurchaseTimeBindingImpl extends ActivityPurchaseTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTitle, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTag1, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvBrand, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTag2, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvType, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTag3, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvYear, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTag4, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvUnitPrice, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTag5, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etNumber, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTag6, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTotalMoney, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llAddNumber, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvNextPay, 16);
    }
    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding includeTitleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityPurchaseTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 17-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, which is why onFieldChange
        // has nothing to do. Arguments follow the base constructor's order, not slot order, so
        // etNumber comes from slot 12 and tvTitle from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.includeTitleBar = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, then setRootTag records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, the only bit used, over the all-ones starting value, marks the title bar
     * dirty, then requestRebind schedules executeBindings rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's own bits are set, otherwise when the title bar still has work; the
     * lock covers only the flag read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so any id is accepted, nothing is stored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock before running the child means an invalidateAll arriving
     * during the run sets them again and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
