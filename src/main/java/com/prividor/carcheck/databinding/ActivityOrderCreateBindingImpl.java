/*
 * Concrete binding for activity_order_create. mapBindings fills a 21-slot array from the root:
 * slot 0 holds the root LinearLayout, slot 1 the included title bar's binding, and slots 2 to 20
 * the views keyed by id in sViewsWithIds. The private constructor casts each slot into the
 * parent's fields. The layout binds no variables or observables, so one dirty bit decides whether
 * a pass is due, and each pass clears it and runs only the title bar's bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the title bar.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderCreateBindingImpl extends ActivityOrderCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 must equal the count given to mapBindings below, which is one past the highest slot,
        // 20 for tvAllPrice.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        // Adding an id-bearing view needs a new slot here, a larger count in both places and a
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.clAddressContainer, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivLocation, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAddressHint, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAddressContact, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAddress, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.nslvGoodsList, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbPayType, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbPrice, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rrlCouponContainer, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvCouponInfo, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbFreight, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llRemittancePanel, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceName, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceHang, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceAccount, 16);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibRemittanceLicense, 17);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvCount, 18);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvGotoPay, 19);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAllPrice, 20);
    }
    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    private long mDirtyFlags = -1L;

    public ActivityOrderCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // sbFreight is slot 12 but the eighth argument, sbPayType is slot 8 but the ninth, and
        // rtvGotoPay is slot 19 but the seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.belratro.common.widget.NonScrollRecyclerView) bindings[7]
            , (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[10]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[19]
            , (com.belratro.common.widget.layout.SettingBar) bindings[12]
            , (com.belratro.common.widget.layout.SettingBar) bindings[8]
            , (com.belratro.common.widget.layout.SettingBar) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[17]
            );
        this.mboundView0 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1] ;
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated too, since executeBindings here only forwards to it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar alone also counts, as its pass runs from this binding's
        // executeBindings.
        if (mboundView0.hasPendingBindings()) {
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered in the constructor (the count passed is 0), so there is
        // nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the title bar is bound, so an invalidate that arrives
            // during the pass sets the bit again rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
}
