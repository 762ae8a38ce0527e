/*
 * Backs ActivityShopDetailsBinding by mapping the inflated tree into a twelve-slot array and
 * passing those slots to the parent constructor. Slot 0 is the root LinearLayout, slot 1 holds the
 * included title bar's binding, and slots 2 to 11 are the ten views registered in sViewsWithIds.
 * One dirty flag, read and written while synchronized on this, marks pending work. invalidateAll
 * raises it, executeBindings clears it, and both pass the request on to the included binding,
 * whose bindings are the only ones executed for this layout.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityShopDetailsBindingImpl extends ActivityShopDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve equals the slot count handed to mapBindings below; the include declared in slot 0
        // stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to a slot, so tvReason at 6 is later cast from bindings[6] into the
        // tvReason field.
        sViewsWithIds.put(R.id.ivShopBg, 2);
        sViewsWithIds.put(R.id.tvShopName, 3);
        sViewsWithIds.put(R.id.tvShopTime, 4);
        sViewsWithIds.put(R.id.tvShopAddress, 5);
        sViewsWithIds.put(R.id.tvReason, 6);
        sViewsWithIds.put(R.id.tvAuditState, 7);
        sViewsWithIds.put(R.id.wvBrowserView, 8);
        sViewsWithIds.put(R.id.rtvBingShop, 9);
        sViewsWithIds.put(R.id.rtvUnBingShop, 10);
        sViewsWithIds.put(R.id.rtvCallPhone, 11);
    }
    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    /**
     * All bits set at construction mark the binding dirty until invalidateAll reduces the flags to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, and the arguments follow the parent's parameters rather than slot
        // numbers: rtvBingShop from 9, then rtvCallPhone from 11, then rtvUnBingShop from 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.belratro.common.widget.view.BrowserView) bindings[8]
            );
        // Has to be set before the invalidateAll call below, which dereferences it.
        this.mboundView0 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        // Makes this the containing binding, so a rebind requested by the title bar is forwarded
        // here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognize the root LinearLayout.
        this.mboundView01.setTag(null);
        // Attaches this binding to root so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1 bit is used, since the layout has no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this binding is dirty or when the included title bar is
            // dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored for any variableId; the method returns true regardless of the
            // arguments.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as the outer binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child executes, so an invalidation that arrives meanwhile marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        // only the included title bar has bindings to run
        executeBindingsOn(mboundView0);
    }
}
