/*
 * Wraps the inflated head-office identity layout. The constructor walks the view tree once through
 * mapBindings, casts each view it finds into the superclass fields, and attaches the included
 * title bar as a child binding. The only state is one dirty-flag word: invalidateAll sets it and
 * executeBindings clears it, and each step is passed on to the title bar. No variables or
 * observable fields are handled, so the title bar is the only part that is ever rebound.
 */
package com.prividor.carcheck.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIdentityHeadOfficeBindingImpl extends ActivityIdentityHeadOfficeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding titleBar;

    static {
        // The capacity of 14 must equal the slot count given to mapBindings. Slot 0 is the root,
        // which setIncludes marks as the parent of the include_title_bar layout held in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{com.prividor.carcheck.R.layout.include_title_bar});
        // Gives each view id the array slot that mapBindings writes it into. Slots 2 to 13 are
        // each used once, so a new id needs a new slot and a larger count in both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.etSupplier, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etName, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etAddress, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibLicense, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvIdCard, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivIdCardFront, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllIdCardFront, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivIdCardReverse, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllIdCardReverse, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibContract, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibAnnex, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSubmit, 13);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityIdentityHeadOfficeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityIdentityHeadOfficeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // comes from slot 4. Each cast throws ClassCastException if the view type in the layout
        // changes.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[8]
                , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[10]
                , (com.prividor.carcheck.widget.RequiredTextView) bindings[6]
                , (com.aries.ui.view.radius.RadiusTextView) bindings[13]
                , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[12]
                , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[11]
                , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[5]
        );
        this.titleBar = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // Clearing the tag removes the binding marker from the root. setRootTag then stores this
        // binding on the root view so it can be found from that view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh never leaves the title bar stale.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside this object's lock, so the lock is never held while calling
        // into the title bar.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field change ever requests a rebind.
        return false;
    }
}
