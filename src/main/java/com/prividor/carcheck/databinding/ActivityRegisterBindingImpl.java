/*
 * Fills ActivityRegisterBinding from an inflated registration layout: a static table assigns each
 * view a slot in a 13-entry array, mapBindings fills it in one walk, and the constructor casts
 * each slot to the base-class field type. Only the included title bar has binding work, so
 * invalidation, pending checks, the lifecycle owner and execution are passed on to it; the layout
 * has no variables.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, holding include_title_bar in slot 1; the eleven id views take slots
        // 2 to 12, 13 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.etPhone, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etImageCode, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.imageCode, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etCode, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.cdGetCode, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etPwd, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etTwoPwd, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llAgreement, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.cbAgreement, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAgreementUse, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvRegister, 12);
    }
    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding includeTitleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Arguments go in the base constructor's order, not slot
        // order, so cbAgreement reads slot 10 and etPhone slot 2; a change to the id table means
        // changing these casts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (com.belratro.common.widget.view.CountdownView) bindings[6]
            , (com.belratro.common.widget.view.RegexEditText) bindings[5]
            , (com.belratro.common.widget.view.RegexEditText) bindings[3]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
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
     * Writes the one bit 0x1 over the all-ones starting value, invalidates the title bar, then
     * requestRebind schedules executeBindings for later.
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
     * Pending if its own bits are set or the title bar still has work; the lock covers only the
     * flag read.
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
     * No variables are declared: every id is accepted, nothing is stored, true is returned.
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

    /**
     * Nothing is observed, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags before running the title bar means an invalidateAll during the run sets
     * them again rather than being lost.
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
