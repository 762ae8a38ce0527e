/*
 * Concrete binding for the maintain-store identity layout. The static block lists which array slot
 * each view id occupies, mapBindings fills a 27-slot array from the inflated tree, and the private
 * constructor casts those slots into the superclass fields and registers the included title bar as
 * a child binding. The only state is a dirty-flag word guarded by this object's lock:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. Each of these steps is passed on to the title bar, since this class binds no variables
 * or observable fields of its own.
 */
package com.prividor.carcheck.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIdentityMaintainStoreBindingImpl extends ActivityIdentityMaintainStoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L marks every bit dirty until invalidateAll narrows it to 0x1; any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding titleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // 27 slots: 0 for the root, 1 for the included title bar, and 2 to 26 for the id-mapped
        // views. The number must stay equal to the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{com.prividor.carcheck.R.layout.include_title_bar});
        // Slot numbers here differ from the superclass parameter order that the constructor uses,
        // so each slot is matched to its parameter by hand.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.etGuishuName, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etServiceCoding, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etName, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLocation, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvProvince, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvCity, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvDistrict, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvStreetId, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etAddress, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvStatTime, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.viewFg, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvEndTime, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etTime, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etPhone, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivCover, 16);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllUploadCover, 17);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibLicense, 18);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etTaxNumber, 19);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvIdCard, 20);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivIdCardFront, 21);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllIdCardFront, 22);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivIdCardReverse, 23);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllIdCardReverse, 24);
        sViewsWithIds.put(com.prividor.carcheck.R.id.recycler, 25);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSubmit, 26);
    }

    public ActivityIdentityMaintainStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings runs before any field is set, so the casts in the private constructor see a
        // fully filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityIdentityMaintainStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast pairs a slot with a superclass parameter. For example, etAddress comes first
        // but reads slot 10, and the TextView run near the end reads slots 7, 8, 6 and 9 for
        // tvCity, tvDistrict, tvProvince and tvStreetId. If a view type in the layout changes, its
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[22]
                , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[24]
                , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[17]
                , (com.aries.ui.view.radius.RadiusTextView) bindings[13]
                , (com.prividor.carcheck.widget.RequiredTextView) bindings[20]
                , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
                , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
                , (com.aries.ui.view.radius.RadiusTextView) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[12]
                , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[18]
        );
        this.titleBar = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        // Registering the child makes the title bar part of this binding's tree, so the parent's
        // refreshes reach it.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker from the root; setRootTag then stores this binding on the root
        // view so it can be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated outside the lock and before requestRebind, so the scheduled
        // pass finds both bindings dirty.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the title bar is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variable id, and true is returned for every id.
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
        // The local field count passed to super is 0, so no field change ever requests a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the child binds, so an invalidateAll during that pass
            // leaves them set for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
