/*
 * Binds the settings screen layout to a fixed set of views. A static table assigns fourteen view
 * ids to slots 2–15 of a 16-slot array, with slot 0 for the root LinearLayout and slot 1 for the
 * included title-bar binding. The public constructor has mapBindings fill that array from the
 * inflated tree, and the private one hands the slots to the base class and adopts the title-bar
 * binding as a child. One long of dirty flags, locked on this, links invalidateAll,
 * hasPendingBindings and executeBindings, and each forwards to the child so the title bar rebinds
 * with the screen.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 matches the slot count given to mapBindings. setIncludes on index 0 declares one
        // include inside the root, tagged include_title_bar, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Each put sends a view id to its slot in the bindings array; sbHead, for example, is
        // stored at index 2 and read back as bindings[2] in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbHead, 2);
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.sbName, 4);
        sViewsWithIds.put(R.id.sbEmail, 5);
        sViewsWithIds.put(R.id.sbPhone, 6);
        sViewsWithIds.put(R.id.sbChangePwd, 7);
        sViewsWithIds.put(R.id.sbCheckVersion, 8);
        sViewsWithIds.put(R.id.rtvNewVersion, 9);
        sViewsWithIds.put(R.id.sbUserPolicy, 10);
        sViewsWithIds.put(R.id.sbPrivacyPolicy, 11);
        sViewsWithIds.put(R.id.sbClearCache, 12);
        sViewsWithIds.put(R.id.sbCloseUser, 13);
        sViewsWithIds.put(R.id.tvAppBeiAn, 14);
        sViewsWithIds.put(R.id.rtvLoginOut, 15);
    }
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to walk the tree before the base constructor runs, which is why it is
        // evaluated inside the this(...) call and its 16-element result is passed along.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, not slot order: slot 3 (ivHead)
        // is first and slot 15 (rtvLoginOut) second. The 0 is the number of observed local fields,
        // which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[15]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (com.belratro.common.widget.layout.SettingBar) bindings[7]
            , (com.belratro.common.widget.layout.SettingBar) bindings[8]
            , (com.belratro.common.widget.layout.SettingBar) bindings[12]
            , (com.belratro.common.widget.layout.SettingBar) bindings[13]
            , (com.belratro.common.widget.layout.SettingBar) bindings[5]
            , (com.belratro.common.widget.layout.SettingBar) bindings[2]
            , (com.belratro.common.widget.layout.SettingBar) bindings[4]
            , (com.belratro.common.widget.layout.SettingBar) bindings[6]
            , (com.belratro.common.widget.layout.SettingBar) bindings[11]
            , (com.belratro.common.widget.layout.SettingBar) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView01 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapped, the root's tag is cleared, and setRootTag then records this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets; hasPendingBindings treats any nonzero
                // value as pending.
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated first, then requestRebind schedules executeBindings for
        // both.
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
        if (mboundView01.hasPendingBindings()) {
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
        // The included binding is given the same owner so both follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so an invalidateAll arriving
            // during execution sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
