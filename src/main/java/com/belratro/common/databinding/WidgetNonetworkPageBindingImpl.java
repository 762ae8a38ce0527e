/*
 * Concrete binding for a layout that declares no variables or expressions, so a binding pass only
 * clears a dirty flag. The static table assigns the four id-bearing views to slots 1 to 4 of the
 * array that mapBindings fills, with the NestedScrollView root in slot 0. The private constructor
 * passes those slots to the superclass fields. Construction then marks the binding dirty and
 * requests a rebind, which ends in executeBindings resetting the flag.
 */
package com.belratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public class WidgetNonetworkPageBindingImpl extends WidgetNonetworkPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The superclass arguments follow these slots, not the field order: text is slot 3 and the
        // reload button is slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_nonetwork_page, 1);
        sViewsWithIds.put(R.id.no_network_img, 2);
        sViewsWithIds.put(R.id.no_network_text, 3);
        sViewsWithIds.put(R.id.no_network_reload_btn, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public WidgetNonetworkPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetNonetworkPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on root so DataBindingUtil
        // can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value makes
                // hasPendingBindings report true.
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
        // Every variable id is answered with true and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set, and the constructor's invalidateAll later narrows it to
     * 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
