/*
 * Concrete binding for activity_exam: mapBindings fills a twelve-slot array from the inflated
 * tree, and the private constructor casts those slots into the parent's view fields. No variables
 * or observable fields are bound. Each pass therefore only clears its own dirty flag and runs the
 * included title bar's bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to that title bar, so both bindings stay in step.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;

public class ActivityExamBindingImpl extends ActivityExamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: root in slot 0, the title bar include in slot 1, and the ten views with ids in
        // slots 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in listing order, but the constructor reads them in the parent's
        // parameter order; rtvNext, for example, is slot 11 yet is passed before rtvUpper, slot
        // 10.
        sViewsWithIds.put(R.id.tvTopicType, 2);
        sViewsWithIds.put(R.id.tvTopicName, 3);
        sViewsWithIds.put(R.id.ckAnswer1, 4);
        sViewsWithIds.put(R.id.ivAnswer1, 5);
        sViewsWithIds.put(R.id.ckAnswer2, 6);
        sViewsWithIds.put(R.id.ivAnswer2, 7);
        sViewsWithIds.put(R.id.ckAnswer3, 8);
        sViewsWithIds.put(R.id.ivAnswer3, 9);
        sViewsWithIds.put(R.id.rtvUpper, 10);
        sViewsWithIds.put(R.id.rtvNext, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeTitleBarBinding titleBarBinding;

    public ActivityExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 here must equal the one given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds: for example tvTopicName is bindings[3] and
        // tvTopicType bindings[2], in that order because the parent lists tvTopicName first.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[4]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (RadiusTextView) bindings[11]
            , (RadiusTextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.titleBarBinding = (IncludeTitleBarBinding) bindings[1];
        // Makes the title bar a child binding so that its rebinds go through this one.
        setContainedBinding(titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag consumed by mapBindings; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this class uses; executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the title bar before requesting the rebind; this assumes the include
        // was found in slot 1.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true while either this binding or the included title bar has work queued.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted; the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock first, so an invalidateAll during the pass is not lost.
            mDirtyFlags = 0;
        }
        // Executes the included title bar's pending bindings.
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
