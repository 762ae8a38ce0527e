/*
 * Concrete binding for the purchase-record screen: static tables put the root in slot 0, two
 * included layouts in slots 1 and 2 and fourteen id-marked views in slots 3 to 16. The constructor
 * has mapBindings fill a seventeen-slot array before handing views to the superclass. Unlike the
 * title bar, the load-refresh include is an observed field (local id 0), so a change reported by
 * it sets dirty bit 0x1. Invalidation, pending checks, the lifecycle owner and each rebind are
 * forwarded to both nested bindings.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public class ActivityPurchaseRecordBindingImpl extends ActivityPurchaseRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 the title bar, 2 the load-refresh include, and 3 to 16
        // the views by id. The same 17 must go to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit directly in the root; the three arrays pair each name with its slot
        // and layout by position.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_load_refresh"},
            new int[] {1, 2},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar, com.prividor.carcheck.R.layout.include_load_refresh});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.llFilter, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvFilter, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llNumberPanel, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.retMinNum, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.retMaxNum, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llTimePanel, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvStatTime, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvEndTime, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llMoneyPanel, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.retMinMoney, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.retMaxMoney, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llOrderPanel, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etSearch, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSerch, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView0;

    public ActivityPurchaseRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed-field id 0 for includeLoadRefresh, the id
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[15]
            , (IncludeLoadRefreshBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[13]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[7]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[12]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[16]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            );
        setContainedBinding(this.includeLoadRefresh);
        mboundView0 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), the flag for the binding itself; bit 0 is left for changes
                // coming from includeLoadRefresh.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        // Both includes are invalidated so the next pass rebinds all three bindings.
        includeLoadRefresh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        // The title bar is checked first; any of the three having work yields true.
        if (includeLoadRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        includeLoadRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoadRefresh((IncludeLoadRefreshBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 it sets bit 0, so flags of 0 become 0x1 and hasPendingBindings turns true,
     * then returns true. Any other fieldId returns false without touching the flags.
     */
    private boolean onChangeIncludeLoadRefresh(IncludeLoadRefreshBinding IncludeLoadRefresh, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared at once before the children run, so a change arriving mid-pass
            // sets its bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        // Children run in the same order as in invalidateAll: title bar first, then load-refresh.
        executeBindingsOn(includeLoadRefresh);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoadRefresh
        flag 1 (0x2L): null
    flag mapping end*/
}
