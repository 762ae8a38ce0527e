/*
 * Binds the order-details layout. At construction, mapBindings walks the view tree under the root
 * once and fills a 32-slot array. Each slot is cast to its view type and handed to the parent
 * class, and the included title bar's binding is kept as a child. The layout has no variables and
 * no observable fields, so the dirty flag only records that a pass is due. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on this binding and then on
 * the title bar binding.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeTitleBarBinding;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    /**
     * Slot 0, the root, holds one included layout, include_title_bar, whose binding is placed in
     * slot 1. The 32 is the total slot count and must equal the size passed to mapBindings in the
     * public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        // Maps each view id to its slot in the bindings array, 2 through 31, since slots 0 and 1
        // belong to the root and the include. A slot number changed here must also change in the
        // private constructor's cast list, or a view is cast to the wrong type; for example,
        // tvOrderSn is put at 9 and bindings[9] is read back as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTopTitle, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvTopTag, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.clAddressContainer, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivLocation, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAddressHint, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAddressContact, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAddress, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvOrderSn, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvCopy, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.nslvGoodsList, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbPayType, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbSubmitTime, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbPrice, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbYouhui, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbFreight, 16);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAllPrice, 17);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llRemittancePanel, 18);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llRemittanceTagPanel, 19);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceName, 20);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceHang, 21);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceAccount, 22);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibRemittanceLicense, 23);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllOrderMenu, 24);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvCancel, 25);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvPay, 26);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLogistics, 27);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvAgain, 28);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvSureReceive, 29);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvShipment, 30);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvConfirmReceipt, 31);
    }
    /**
     * Bit 0 means a full pass is due. Starting at -1, with all bits set, keeps the binding stale
     * until the constructor's invalidateAll sets it to 1, and executeBindings puts it back to 0.
     * Every read and write takes the lock on this object.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final IncludeTitleBarBinding includeTitleBar;

    /**
     * Walks root once with mapBindings to fill the 32-slot array, then hands that array to the
     * private constructor.
     */
    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle. The
        // casts follow the parent constructor's parameter order, not slot order, so bindings[4]
        // comes first and bindings[23] last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.belratro.common.widget.NoScrollListView) bindings[11]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[24]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[28]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[25]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[31]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[27]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[26]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[30]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[29]
            , (com.belratro.common.widget.layout.SettingBar) bindings[16]
            , (com.belratro.common.widget.layout.SettingBar) bindings[12]
            , (com.belratro.common.widget.layout.SettingBar) bindings[14]
            , (com.belratro.common.widget.layout.SettingBar) bindings[13]
            , (com.belratro.common.widget.layout.SettingBar) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[23]
            );
        this.includeTitleBar = (IncludeTitleBarBinding) bindings[1];
        // Registers the title bar binding as a child of this one.
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root view, so
        // DataBindingUtil.getBinding on that view can return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so nothing is bound inside the
        // constructor itself.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, marks the title bar stale as well, and only then
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's own flags are non-zero or the title bar still has work.
     * The lock is released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as set and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to the title bar so that both bindings use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields were registered (local field count 0), so no change can mark anything
     * dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags first, then runs the title bar's pending bindings. No view of this layout
     * receives a bound value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
}
