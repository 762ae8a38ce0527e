/*
 * Binds the feed fragment layout by collecting three objects into slots: the FrameLayout root at
 * 0, the included load-and-refresh binding at 1 and the ImageView with id floatLxkf at 2. The
 * public constructor gathers them with mapBindings, and the private one passes them on to the
 * superclass. No expressions of its own are bound, so a rebind clears a dirty bitmask and forwards
 * to the included binding. Bit 0x1 is raised by changes reported for the include and bit 0x2 by
 * invalidateAll.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class FragmentCommonFeedBindingImpl extends FragmentCommonFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the slot count given to mapBindings. Only slot 0 carries an include,
        // recorded with its tag, its target slot 1 and the layout resource used to bind it.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_load_refresh"},
            new int[] {1},
            new int[] {R.layout.include_load_refresh});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the index that the private constructor casts to ImageView.
        sViewsWithIds.put(R.id.floatLxkf, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCommonFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCommonFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the include, which onFieldChange receives as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.belratro.common.databinding.IncludeLoadRefreshBinding) bindings[1]
            );
        setContainedBinding(this.includeLoadRefresh);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. The include is invalidated as well, so the rebind requested
                // below reaches both.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the include counts as pending here even when this mask is 0.
        if (includeLoadRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 raises bit 0x1 and returns true. Any other id leaves the mask unchanged.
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
            // The mask is cleared first. The only work left is running the included binding's
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLoadRefresh);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoadRefresh
        flag 1 (0x2L): null
    flag mapping end*/
}
