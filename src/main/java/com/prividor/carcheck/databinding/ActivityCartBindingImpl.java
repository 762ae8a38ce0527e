/*
 * Wires the cart screen's inflated views into the ActivityCartBinding fields, and keeps its two
 * included bindings, the title bar and the load-refresh block, in step with this one. The public
 * constructor maps the root view into a 12-slot array using the static include and id tables. The
 * private constructor then hands those slots to the superclass and registers the includes.
 * Invalidating, lifecycle changes and executing bindings are each passed on to both includes. The
 * only state of its own is the mDirtyFlags bit set, guarded by synchronizing on this.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prividor.carcheck.R;

public class ActivityCartBindingImpl extends ActivityCartBinding  {

    /**
     * Slot 0 is the root layout, which holds the title bar include in slot 1 and the load-refresh
     * include in slot 2; the 12 is the size of the slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_load_refresh"},
            new int[] {1, 2},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar, com.prividor.carcheck.R.layout.include_load_refresh});
        // Maps each view id to its slot, 3 through 11; these indexes must match the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom_pay_container, 3);
        sViewsWithIds.put(R.id.tv_all_pay_check, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.rtv_goto_pay, 6);
        sViewsWithIds.put(R.id.tv_all_price, 7);
        sViewsWithIds.put(R.id.tv_all_fare, 8);
        sViewsWithIds.put(R.id.rl_bottom_delete_container, 9);
        sViewsWithIds.put(R.id.tv_all_delete_check, 10);
        sViewsWithIds.put(R.id.rtv_do_delete, 11);
    }
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding includeTitleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; index 0 of those is the load-refresh
        // include, which onFieldChange routes by that index.
        super(bindingComponent, root, 1
            , (com.belratro.common.databinding.IncludeLoadRefreshBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // includeLoadRefresh is assigned by the superclass constructor, so it can only be
        // registered once super has returned.
        setContainedBinding(this.includeLoadRefresh);
        this.includeTitleBar = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Mapping is finished, so the root layout's tag is cleared before the root is tagged with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit and asks
        // for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty; bit 0x1 is kept for a change reported by the
                // load-refresh include.
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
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
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (includeLoadRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
        includeLoadRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the load-refresh include, is observed; any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoadRefresh((com.belratro.common.databinding.IncludeLoadRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoadRefresh(com.belratro.common.databinding.IncludeLoadRefreshBinding IncludeLoadRefresh, int fieldId) {
        switch (fieldId) {
            // A change with fieldId 0 sets bit 0x1 and returns true so a rebind follows; other
            // field ids are ignored.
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
            // Flags are cleared under the lock before the includes run, so a change arriving
            // during execution sets a fresh bit that stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(includeLoadRefresh);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
