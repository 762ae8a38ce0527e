/*
 * Backs ActivityShipmentOrderBinding by mapping the inflated tree into a ten-slot array and
 * passing the slots to the parent constructor. Slot 0 is the root LinearLayout, slot 1 holds the
 * binding of the included title bar, and slots 2 to 9 are the views listed in sViewsWithIds. A
 * single dirty flag, guarded by synchronizing on this, records whether bindings are pending:
 * invalidateAll sets it, executeBindings clears it, and both forward to the included binding,
 * which holds the only bindings this layout runs.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityShipmentOrderBindingImpl extends ActivityShipmentOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten must match the slot count given to mapBindings; include_title_bar sits inside slot 0
        // and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot, so etSearch at 3 is later read back as bindings[3]
        // and cast to EditText.
        sViewsWithIds.put(R.id.rllSerch, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.viewFg, 5);
        sViewsWithIds.put(R.id.rtvStatTime, 6);
        sViewsWithIds.put(R.id.rtvEndTime, 7);
        sViewsWithIds.put(R.id.stlOrderTab, 8);
        sViewsWithIds.put(R.id.vpOrderPager, 9);
    }
    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    /**
     * Starts with every bit set, so the binding counts as dirty until invalidateAll narrows it to
     * the single flag.
     */
    private long mDirtyFlags = -1L;

    public ActivityShipmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShipmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, and the arguments follow the parent's parameter order
        // rather than slot order; for example rtvEndTime comes from slot 7 ahead of rtvStatTime
        // from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[7]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.tab.SlidingTabLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Must be assigned before the invalidateAll call at the end of this constructor, because
        // invalidateAll calls into it.
        this.mboundView0 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        // Links the included binding to this one so that its rebind requests are forwarded here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view.
        this.mboundView01.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can return it later for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding's flag is set or the included title bar still
            // has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable field exists here, so nothing is stored and every call returns true
            // whatever the arguments.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar's bindings follow the same lifecycle as this
        // one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can concern this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so an invalidateAll arriving during
            // execution sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // only the included title bar has bindings to run
        executeBindingsOn(mboundView0);
    }
}
