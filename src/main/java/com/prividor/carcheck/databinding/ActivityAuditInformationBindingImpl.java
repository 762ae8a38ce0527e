/*
 * Concrete binding for activity_audit_information with four slots: 0 is the root LinearLayout, 1
 * the include_title_bar binding, 2 the RecyclerView and 3 the RadiusTextView. mapBindings fills
 * the slot array from the inflated tree using the static tables, and the private constructor casts
 * the slots into the parent fields. Invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to the title bar binding, since this layout has no variables or observed
 * fields.
 */
package com.prividor.carcheck.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAuditInformationBindingImpl extends ActivityAuditInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 4 is the slot count and must match the 4 passed to mapBindings below; adding a view id
        // means raising both.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{com.prividor.carcheck.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.recycler, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvConfirm, 3);
    }

    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuditInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 4-entry array that the private constructor reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAuditInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            );
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        // Registering the included binding lets this binding drive its rebinds.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag links this binding to root for later bind
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts from the all-ones initializer and becomes 0x1 when the
                // constructor calls this.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while this flag is nonzero or while the title bar has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is answered with true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the title bar's pending bindings run; recycler and rtvConfirm are not touched here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
