/*
 * Fills the learn binding's eleven view fields from a twelve-slot array that mapBindings builds.
 * Slot 0 is the LinearLayout root, and slots 1 to 11 are the ids listed in sViewsWithIds. With no
 * includes and no observed fields, the dirty mask uses one bit. invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class FragmentLearnBindingImpl extends FragmentLearnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every slot after 0 comes from an id.
        sIncludes = null;
        // Slots run in the order the ids are registered, from tvSupplier at 1 to rtvClearCode at
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSupplier, 1);
        sViewsWithIds.put(R.id.tvFreq, 2);
        sViewsWithIds.put(R.id.tvPn, 3);
        sViewsWithIds.put(R.id.tvTorqueValues, 4);
        sViewsWithIds.put(R.id.tvPressFigure, 5);
        sViewsWithIds.put(R.id.tvLearnType, 6);
        sViewsWithIds.put(R.id.tvMethod, 7);
        sViewsWithIds.put(R.id.rtvObdLearn, 8);
        sViewsWithIds.put(R.id.rtvReadId, 9);
        sViewsWithIds.put(R.id.rtvReadCode, 10);
        sViewsWithIds.put(R.id.rtvClearCode, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so the local count is 0. Casts follow the superclass's alphabetical
        // parameter order. For example, rtvClearCode is taken from slot 11, rtvObdLearn from 8 and
        // tvFreq from 2.
        super(bindingComponent, root, 0
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag stores this binding on root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with 0x1, which keeps hasPendingBindings
                // true until the next executeBindings.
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
        // No variable is stored, and any id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is all a rebind does, since no view has a bound expression.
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
