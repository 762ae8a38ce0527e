/*
 * Fills FragmentCarChooeseBinding's fields for the car-selection layout. mapBindings walks the
 * inflated tree and places each view whose id is in the static table at its slot. The private
 * constructor casts those slots into the superclass parameters. A single dirty bit is set by
 * invalidateAll and cleared by executeBindings, because the layout binds no variables.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class FragmentCarChooeseBindingImpl extends FragmentCarChooeseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–11 run from the search box and its buttons through the four RecyclerViews (5–8),
        // the side bar (9), tvDialog (10) and ivNextPro (11). Slot 0 is the root.
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.ivUpdate, 3);
        sViewsWithIds.put(R.id.rtvSelectCar, 4);
        sViewsWithIds.put(R.id.rvLeftRecycler, 5);
        sViewsWithIds.put(R.id.rvBrandList, 6);
        sViewsWithIds.put(R.id.rvCarTypeList, 7);
        sViewsWithIds.put(R.id.rvCarYearList, 8);
        sViewsWithIds.put(R.id.sideView, 9);
        sViewsWithIds.put(R.id.tvDialog, 10);
        sViewsWithIds.put(R.id.ivNextPro, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCarChooeseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCarChooeseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so ivNextPro (slot 11) is passed third and
        // rvLeftRecycler (slot 5) ninth, after the other three lists.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.prividor.carcheck.widget.spell.SideSortBarView) bindings[9]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
