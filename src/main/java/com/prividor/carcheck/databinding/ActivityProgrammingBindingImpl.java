/*
 * Builds an ActivityProgrammingBinding from an inflated activity_programming tree. The static
 * block reserves slot 0 for the root, slot 1 for the title-bar include and slots 2 to 18 for the
 * position views, tab layout and pager. mapBindings fills a 19-entry array from these tables, and
 * the private constructor casts the entries into superclass fields. The bound state is one dirty
 * bit plus the included title bar.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityProgrammingBindingImpl extends ActivityProgrammingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 19 must match the count passed to mapBindings in the public constructor and cover
        // the highest slot, 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots run left front 2 to 4, right front 5 to 7, right back 8 to 10, left back 11 to 13
        // and spare 14 to 16, each as image, Id, Psi.
        sViewsWithIds.put(R.id.ivLeftFront, 2);
        sViewsWithIds.put(R.id.tvLeftFrontId, 3);
        sViewsWithIds.put(R.id.tvLeftFrontPsi, 4);
        sViewsWithIds.put(R.id.ivRightFront, 5);
        sViewsWithIds.put(R.id.tvRightFrontId, 6);
        sViewsWithIds.put(R.id.tvRightFrontPsi, 7);
        sViewsWithIds.put(R.id.ivRightBack, 8);
        sViewsWithIds.put(R.id.tvRightBackId, 9);
        sViewsWithIds.put(R.id.tvRightBackPsi, 10);
        sViewsWithIds.put(R.id.ivLeftBack, 11);
        sViewsWithIds.put(R.id.tvLeftBackId, 12);
        sViewsWithIds.put(R.id.tvLeftBackPsi, 13);
        sViewsWithIds.put(R.id.ivSpare, 14);
        sViewsWithIds.put(R.id.tvSpareId, 15);
        sViewsWithIds.put(R.id.tvSparePsi, 16);
        sViewsWithIds.put(R.id.stlProgrammingTab, 17);
        sViewsWithIds.put(R.id.vpProgrammingPager, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;

    public ActivityProgrammingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityProgrammingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; for example ivLeftBack is mapped to slot
        // 11, so bindings[11] is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (com.aries.ui.view.tab.SlidingTabLayout) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            );
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        // Links the include so its rebind requests go through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and requests the first pass.
        invalidateAll();
    }

    /**
     * Marks both this binding and the title bar before requestRebind, so the scheduled pass finds
     * work in both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's own bit is clear.
        if (mboundView1.hasPendingBindings()) {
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
        // The title bar receives the same owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
