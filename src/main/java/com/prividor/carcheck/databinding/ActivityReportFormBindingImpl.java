/*
 * Concrete binding for activity_report_form. It walks the inflated tree once, puts each view into
 * a 30-entry array, and passes those views on to the abstract parent's fields. Slot 0 is the root
 * LinearLayout, slot 1 the included title-bar binding, and slots 2 to 29 the views listed by id.
 * The layout declares no variables or expressions, so a rebind only clears the dirty flag and
 * forwards the pass to the title-bar binding; invalidation, pending checks and the lifecycle owner
 * are passed down to that child the same way.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityReportFormBindingImpl extends ActivityReportFormBinding {

    /**
     * Built once per class; 30 is the size of the bindings array and must match the count passed
     * to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Records an include_title_bar include directly under slot 0 whose binding is stored at
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Maps each view id to its slot; indexes follow the order the views appear in the layout,
        // which is why tv1Text1 (10) comes right after llPanel1 (9).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtvTag1, 2);
        sViewsWithIds.put(R.id.rtvTag2, 3);
        sViewsWithIds.put(R.id.rtvTag3, 4);
        sViewsWithIds.put(R.id.rtvIdentityFilter, 5);
        sViewsWithIds.put(R.id.rtvFilter2, 6);
        sViewsWithIds.put(R.id.rtvStatTime, 7);
        sViewsWithIds.put(R.id.rtvEndTime, 8);
        sViewsWithIds.put(R.id.llPanel1, 9);
        sViewsWithIds.put(R.id.tv1Text1, 10);
        sViewsWithIds.put(R.id.tv1Text2, 11);
        sViewsWithIds.put(R.id.tv1Text3, 12);
        sViewsWithIds.put(R.id.llPanel2, 13);
        sViewsWithIds.put(R.id.tv2Text1, 14);
        sViewsWithIds.put(R.id.tv2Text2, 15);
        sViewsWithIds.put(R.id.tv2Text3, 16);
        sViewsWithIds.put(R.id.tv2Text4, 17);
        sViewsWithIds.put(R.id.tv2Text5, 18);
        sViewsWithIds.put(R.id.llPanel3, 19);
        sViewsWithIds.put(R.id.tv3Text1, 20);
        sViewsWithIds.put(R.id.tv3Text2, 21);
        sViewsWithIds.put(R.id.tv3Text3, 22);
        sViewsWithIds.put(R.id.tv3Text4, 23);
        sViewsWithIds.put(R.id.tv3Text5, 24);
        sViewsWithIds.put(R.id.llPanel4, 25);
        sViewsWithIds.put(R.id.tv4Text1, 26);
        sViewsWithIds.put(R.id.tv4Text2, 27);
        sViewsWithIds.put(R.id.tv4Text3, 28);
        sViewsWithIds.put(R.id.recycler1, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;

    public ActivityReportFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object[30] before the private constructor runs, so every cast
        // below reads a slot that is already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityReportFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. The arguments follow the parent's
        // parameter order, not slot order: rtvEndTime reads slot 8 while the next one, rtvFilter2,
        // reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[7]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        // Registers the title bar as a child, so its rebind requests go through this binding and
        // executeBindingsOn can run it.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, so the root's plain tag is
        // left empty.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, because this layout has no expressions of its own whose
        // rebind would refresh it.
        mboundView1.invalidateAll();
        // Defers executeBindings to the next frame unless executePendingBindings runs it sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so any LiveData the title bar observes follows the same owner.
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
