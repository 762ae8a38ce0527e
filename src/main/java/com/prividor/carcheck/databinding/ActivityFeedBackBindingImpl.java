/*
 * Concrete binding for activity_feed_back that locates the views of the inflated tree and wires in
 * the included title-bar binding. A static table maps the root and the included layout to binding
 * slots 0 and 1 and the view ids retFeedBack and rtvSubmit to slots 2 and 3; mapBindings fills a
 * four-element array from it, which the private constructor casts into fields. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag and runs the child
 * binding's pending work.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    /**
     * Describes the included layout: inside slot 0, include_title_bar occupies slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views outside the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: root, include, and the two id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retFeedBack, 2);
        sViewsWithIds.put(R.id.rtvSubmit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root with the two tables and returns the array the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aries.ui.view.radius.RadiusEditText) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout; clearing its tag drops the marker used during mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child lets this binding forward lifecycle and rebinds to the title bar.
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // Tags the root so a later bind on the same view finds this binding.
        setRootTag(root);
        // Marks everything dirty and schedules a first bind once construction is complete.
        invalidateAll();
    }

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
}
