/*
 * Fills FragmentProLimitListBinding's fields from a four-slot view array: slot 0 is the root
 * LinearLayout, slot 1 the included load-refresh binding, and slots 2 and 3 the views with ids
 * etSearch and ivClear. Only the included binding is observed; its whole-object changes set a
 * dirty bit, and executeBindings clears the bits and runs the included binding's pending work.
 * setLifecycleOwner and invalidateAll pass through to the included binding so both stay in step.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProLimitListBindingImpl extends FragmentProLimitListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_load_refresh"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_load_refresh});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.etSearch, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivClear, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentProLimitListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProLimitListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; the argument order is EditText, included binding, ImageView,
        // so slots 2, 1 and 3 are read in that order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.belratro.common.databinding.IncludeLoadRefreshBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        setContainedBinding(this.includeLoadRefresh);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it calls into includeLoadRefresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeLoadRefresh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this returns true without
            // asking the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoadRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variableId and value, null included, yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeLoadRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoadRefresh((com.belratro.common.databinding.IncludeLoadRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoadRefresh(com.belratro.common.databinding.IncludeLoadRefreshBinding IncludeLoadRefresh, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a bit set by a concurrent change
            // after this point survives for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeLoadRefresh);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoadRefresh
        flag 1 (0x2L): null
    flag mapping end*/
}
