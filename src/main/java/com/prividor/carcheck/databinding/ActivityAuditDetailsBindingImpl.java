/*
 * Builds the concrete binding for activity_audit_details. A static table maps each view id to a
 * slot in a 49-entry array, mapBindings fills that array by walking the inflated tree, and the
 * private constructor casts each slot into the parent's fields. The only nested binding is
 * include_title_bar in slot 1, and invalidation, pending checks, lifecycle owner and execution are
 * all forwarded to it. There are no variables or observed fields, so executing bindings only
 * clears the dirty flag and runs the title bar's bindings.
 */
package com.prividor.carcheck.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Slot layout used throughout: 0 is the root LinearLayout, 1 is the included title bar, and 2 to
 * 48 are the views listed in sViewsWithIds.
 */
public class ActivityAuditDetailsBindingImpl extends ActivityAuditDetailsBinding {

    /**
     * Describes the includes: slot 0 contains one include named include_title_bar, and its binding
     * goes to slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have ids but no binding expressions; mapBindings uses
     * it to place each view it finds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 49 is the total slot count (0 to 48) and must equal the count passed to mapBindings in
        // the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The arguments are parallel arrays of include names, target slots and layout resources,
        // all under parent slot 0.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{com.prividor.carcheck.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 2 to 48 without gaps or repeats, so a new id needs a new slot, a larger
        // count and a matching cast in the constructor.
        sViewsWithIds.put(com.prividor.carcheck.R.id.llServiceProvider, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvType, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvCityContent, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvServiceProvince, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvServiceCity, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvServiceDistrict, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etServiceName, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etServiceAddress, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibServiceLicense, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvServiceIdCard, 11);
        // R.id.ServiceivIdCardFront goes to slot 12, which the constructor passes first because
        // ServiceivIdCardFront is the parent's first field.
        sViewsWithIds.put(com.prividor.carcheck.R.id.ServiceivIdCardFront, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivServiceIdCardReverse, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibServiceContract, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibServiceAnnex, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llHeadOffice, 16);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etHeadName, 17);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibHeadLicense, 18);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvHeadIdCard, 19);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivHeadIdCardFront, 20);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivHeadIdCardReverse, 21);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibHeadContract, 22);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibHeadAnnex, 23);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llStore, 24);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvLocation, 25);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvProvince, 26);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvCity, 27);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvDistrict, 28);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etServiceCoding, 29);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etName, 30);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etAddress, 31);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etTime, 32);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etPhone, 33);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivCover, 34);
        sViewsWithIds.put(com.prividor.carcheck.R.id.zibStoreLicense, 35);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvIdCard, 36);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivIdCardFront, 37);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivIdCardReverse, 38);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llTechnician, 39);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etTechnicianName, 40);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etTechnicianPhone, 41);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etShopCoding, 42);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etTechnicianStoreName, 43);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llAuditInfo, 44);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvItemStatus, 45);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etContent, 46);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llAudit, 47);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvAddAudit, 48);
    }

    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;
    /**
     * The root LinearLayout from slot 0 is kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks root once and returns a 49-entry Object array indexed by the slots above,
     * which the private constructor then consumes.
     */
    public ActivityAuditDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private ActivityAuditDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast reads the slot for the
        // matching parent parameter; for example, bindings[31] is etAddress because sViewsWithIds
        // put R.id.etAddress at 31.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[47]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[39]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[48]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (com.prividor.carcheck.widget.RequiredTextView) bindings[19]
            , (com.prividor.carcheck.widget.RequiredTextView) bindings[36]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[25]
            , (com.prividor.carcheck.widget.RequiredTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[23]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[22]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[18]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[15]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[14]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[10]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[35]
            );
        // Slot 1 holds a binding object rather than a view, and registering it as contained ties
        // its rebinds to this binding.
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // The root's tag is cleared after mapping so the view tag is free for other use.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the bind factories can find it later from the view.
        setRootTag(root);
        // This runs last because it uses mboundView1 and schedules a rebind, and both need the
        // fields above to be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts with all bits set from its initializer; the constructor's call
        // narrows it to 0x1, a single pending full rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included title bar is invalidated as well, so it rebinds along with this layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this flag is nonzero or the title bar still has pending
        // bindings; a flag of 0 with a dirty title bar still returns true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every call returns true whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also handed to the title bar, so the included binding observes with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before delegating, so an invalidation during the title bar's
        // execution sets it again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work is running the title bar's pending bindings; no view of this layout is set
        // here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
