/*
 * Concrete binding for activity_area_of_service: static tables map the root's two included layouts
 * and one id'd view to four slots, and the constructor pulls views and nested bindings out of
 * those slots. Dirty flags make each invalidate or rebind cascade into the included title-bar and
 * load-refresh bindings. No expressions are bound here, so executeBindings only clears flags and
 * runs the nested bindings.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityAreaOfServiceBindingImpl extends ActivityAreaOfServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: 0 is the root, 1 and 2 are the included title bar and load-refresh
        // layouts, and 3 is the view with id sbCurrentName.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "include_load_refresh"},
            new int[] {1, 2},
            new int[] {R.layout.include_title_bar, R.layout.include_load_refresh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbCurrentName, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;

    public ActivityAreaOfServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 4 in which each slot
        // holds the view or nested binding described by the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAreaOfServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: local field 0 is the load-refresh binding, as the cast in
        // onFieldChange shows; the title-bar binding is contained but not observed.
        super(bindingComponent, root, 1
            , (com.belratro.common.databinding.IncludeLoadRefreshBinding) bindings[2]
            , (com.belratro.common.widget.layout.SettingBar) bindings[3]
            );
        setContainedBinding(this.includeLoadRefresh);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Runs after every field is assigned, since invalidateAll calls into both nested bindings
        // and would fail on a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the whole-invalidate bit, replacing any earlier bits rather
                // than adding to them.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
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
        // Pending work in either nested binding counts as pending here, so a caller checking this
        // binding also waits on both includes.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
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
        mboundView1.setLifecycleOwner(lifecycleOwner);
        includeLoadRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoadRefresh((com.belratro.common.databinding.IncludeLoadRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoadRefresh(com.belratro.common.databinding.IncludeLoadRefreshBinding IncludeLoadRefresh, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Marks flag 0 and returns true, which tells the base class a rebind is
                        // needed.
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
            // Flags are cleared under the lock before the nested bindings run, so changes arriving
            // during execution set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(includeLoadRefresh);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeLoadRefresh
        flag 1 (0x2L): null
    flag mapping end*/
}
