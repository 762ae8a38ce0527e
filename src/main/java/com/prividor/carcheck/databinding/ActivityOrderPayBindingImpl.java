/*
 * Builds the order payment binding from a view tree. mapBindings fills a 16-slot array: the root
 * layout is in slot 0, the included title bar's binding in slot 1, and the payment views in slots
 * 2 to 15. The private constructor casts those slots into the parent's typed handles. Nothing in
 * the layout is bound to data, so the dirty flag only tracks whether a pass is due. Each
 * invalidate, pending check, lifecycle change and bind pass is also passed on to the title bar
 * binding.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeTitleBarBinding;

public class ActivityOrderPayBindingImpl extends ActivityOrderPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all. The include goes under slot 0 into slot 1, and this count must
        // match the 16 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        // Each id gets its own slot, 2 through 15, and the private constructor must read the same
        // numbers. For example, ivQrCode is put at 12 and read back as bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAllPrice, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sbPayType, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llOnlineBankingPanel, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceName, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceHang, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvRemittanceAccount, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibRemittanceLicense, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llAliPayPanel, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAliPayAccount, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvAliPayName, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivQrCode, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvSaveQrCode, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibAliPayLicense, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvConfirmPay, 15);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to bit 0.
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final IncludeTitleBarBinding includeTitleBar;

    public ActivityOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once with mapBindings to fill the 16-slot array, then hands that array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order, so the sequence runs 12, 9,
        // 4, 15, 3 and onward. The two ZzImageBox slots, 14 and 8, share a type and would swap
        // silently if reordered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[15]
            , (com.belratro.common.widget.layout.SettingBar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[14]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[8]
            );
        this.includeTitleBar = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        // The root comes from slot 0 and is cast to LinearLayout, so this cast fails if the
        // layout's root becomes another type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then the title bar's pending state.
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
     * Reports any id as set without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passing the owner on keeps the title bar's lifecycle the same as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false because the constructor registered 0 observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock, then runs any pending work in the title bar binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
}
