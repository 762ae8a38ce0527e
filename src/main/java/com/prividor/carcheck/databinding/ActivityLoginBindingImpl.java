/*
 * Connects the login screen's inflated view tree to the fields declared by ActivityLoginBinding.
 * The static tables give the title-bar include and each listed view id a slot in a 19-entry array.
 * mapBindings fills that array from the root, and the private constructor casts the slots into the
 * superclass fields. The layout has no variables, so the rebind cycle tracks one dirty bit and
 * otherwise drives the included title-bar binding.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 18; slot 0 is the root and slot 1 the include, so neither
     * appears here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include lives inside the view in slot 0; its binding is built from
        // R.layout.include_title_bar and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // For example rtvAccount gets slot 3, and bindings[3] is the eighth view argument handed
        // to the superclass constructor.
        sViewsWithIds.put(R.id.llLoginBody, 2);
        sViewsWithIds.put(R.id.rtvAccount, 3);
        sViewsWithIds.put(R.id.rtvPassWord, 4);
        sViewsWithIds.put(R.id.fmImageCodeLogin, 5);
        sViewsWithIds.put(R.id.rtvImageCode, 6);
        sViewsWithIds.put(R.id.imageCode, 7);
        sViewsWithIds.put(R.id.fmCodeLogin, 8);
        sViewsWithIds.put(R.id.rtvCode, 9);
        sViewsWithIds.put(R.id.cdGetCode, 10);
        sViewsWithIds.put(R.id.tvPwdLogin, 11);
        sViewsWithIds.put(R.id.tvCodeLogin, 12);
        sViewsWithIds.put(R.id.tvForgetPwd, 13);
        sViewsWithIds.put(R.id.rtvLogin, 14);
        sViewsWithIds.put(R.id.tvRegister, 15);
        sViewsWithIds.put(R.id.llAgreement, 16);
        sViewsWithIds.put(R.id.cbAgreement, 17);
        sViewsWithIds.put(R.id.tvAgreementUse, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, which is why
        // slot 17 comes first; the 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (com.belratro.common.widget.view.CountdownView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[3]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[9]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[14]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        // Links the title bar to this binding so that its rebind requests are routed through this
        // one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // mDirtyFlags starts with all bits set; this call narrows it to 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Marks this binding and the title bar dirty before requestRebind, so the scheduled pass finds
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

    /**
     * Checks this binding's bit under the lock first, then the title bar's own pending state.
     */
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

    /**
     * This layout declares no variables, so any id is answered with true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner so the title bar observes the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No fields are observed, so a change callback never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bit before running the include lets an invalidateAll that arrives meanwhile set
     * it again and be picked up by a later pass.
     */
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
