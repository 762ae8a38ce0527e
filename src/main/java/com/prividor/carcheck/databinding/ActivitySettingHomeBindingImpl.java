/*
 * Binds the activity_setting_home layout. A static table assigns five view ids to slots 2–6 of a
 * 7-slot array, with slot 0 for the root LinearLayout and slot 1 for the included title-bar
 * binding. mapBindings fills that array, and the private constructor hands the five views to the
 * base class and adopts the title-bar binding as a child. A single dirty-flag long, locked on
 * this, drives invalidateAll, hasPendingBindings and executeBindings, and each call also reaches
 * the child binding.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivitySettingHomeBindingImpl extends ActivitySettingHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, the title-bar include and five id-tagged views. setIncludes
        // places the include_title_bar binding in slot 1 inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        // Ids map to slots 2–6; rtvCurrentLanguage, for instance, goes to slot 3 and is passed on
        // as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlLanguage, 2);
        sViewsWithIds.put(R.id.rtvCurrentLanguage, 3);
        sViewsWithIds.put(R.id.rlVersion, 4);
        sViewsWithIds.put(R.id.rtvCurrentVersion, 5);
        sViewsWithIds.put(R.id.rlVideoHelp, 6);
    }
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is mapped before the base constructor runs so the private constructor can
        // unpack the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters: slots 2, 4 and 6 are the three rows,
        // and slots 3 and 5 are the two labels.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            );
        this.mboundView01 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag stores this binding on the root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag; then the title bar is invalidated and a rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title-bar binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this binding's lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the child means a change during execution raises the flag
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
