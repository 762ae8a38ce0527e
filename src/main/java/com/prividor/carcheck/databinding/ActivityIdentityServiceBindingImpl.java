/*
 * Binds a twenty-slot layout with an included title bar. The static tables tell mapBindings to put
 * the root in slot 0, the title-bar binding in slot 1 and eighteen id'd views in slots 2 to 19,
 * and the private constructor passes those views on to the superclass. No variables or observed
 * fields are bound, so a single dirty bit only triggers a pass that runs the title bar's own
 * bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act on this
 * binding and then forward to the included one.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityIdentityServiceBindingImpl extends ActivityIdentityServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root, 1 the title-bar binding, and 2 to 19 come from
        // sViewsWithIds. The public constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The values are the indices the private constructor reads. For example, rtvType lands in
        // slot 2 and rtvSubmit in 19, the highest slot, which must stay below the count of 20.
        sViewsWithIds.put(R.id.rtvType, 2);
        sViewsWithIds.put(R.id.rtvCityContent, 3);
        sViewsWithIds.put(R.id.tvProvince, 4);
        sViewsWithIds.put(R.id.tvCity, 5);
        sViewsWithIds.put(R.id.tvDistrict, 6);
        sViewsWithIds.put(R.id.tvStreetId, 7);
        sViewsWithIds.put(R.id.etSupplier, 8);
        sViewsWithIds.put(R.id.etName, 9);
        sViewsWithIds.put(R.id.etAddress, 10);
        sViewsWithIds.put(R.id.zibLicense, 11);
        sViewsWithIds.put(R.id.rtvIdCard, 12);
        sViewsWithIds.put(R.id.ivIdCardFront, 13);
        sViewsWithIds.put(R.id.rllIdCardFront, 14);
        sViewsWithIds.put(R.id.ivIdCardReverse, 15);
        sViewsWithIds.put(R.id.rllIdCardReverse, 16);
        sViewsWithIds.put(R.id.zibContract, 17);
        sViewsWithIds.put(R.id.zibAnnex, 18);
        sViewsWithIds.put(R.id.rtvSubmit, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding mboundView1;

    public ActivityIdentityServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: the first is bindings[10]
        // and the last is bindings[11]. With many TextViews and three ZzImageBoxes, a wrong index
        // still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[14]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[16]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.prividor.carcheck.widget.RequiredTextView) bindings[12]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[19]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[18]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[17]
            , (me.zhouzhuo.zzimagebox.ZzImageBox) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // The dirty field starts with all bits set. This call narrows it to bit 0, invalidates the
        // title bar and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, so callers waiting on this binding
        // also wait for it.
        if (mboundView1.hasPendingBindings()) {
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
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count above is 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the pass. An invalidateAll arriving
            // meanwhile sets it again and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
