/*
 * Binds the activity_setting_tpms layout, which has no includes. A static table assigns 25 view
 * ids to slots 1–25 of a 26-slot array, and slot 0 holds the root LinearLayout. The public
 * constructor has mapBindings fill that array, and the private one hands the views to the base
 * class in its parameter order. With no child binding, invalidateAll, hasPendingBindings and
 * executeBindings only read or write the one dirty-flag long, and executeBindings does nothing
 * beyond clearing it.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivitySettingTpmsBindingImpl extends ActivitySettingTpmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings gets null here, and the title bar is mapped as an ordinary
        // view in slot 1.
        sIncludes = null;
        // Slots follow the table, not the field names: rtvPowerSet is slot 2 and rtvCheckVersion
        // slot 25. Adding a view means changing this table, the count of 26 and the argument list
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rtvPowerSet, 2);
        sViewsWithIds.put(R.id.tvSdms, 3);
        sViewsWithIds.put(R.id.tvSdmsHint, 4);
        sViewsWithIds.put(R.id.clBackPanel, 5);
        sViewsWithIds.put(R.id.rtvBackSet, 6);
        sViewsWithIds.put(R.id.tvHtyx, 7);
        sViewsWithIds.put(R.id.tvHtyxHint, 8);
        sViewsWithIds.put(R.id.sbSound, 9);
        sViewsWithIds.put(R.id.rtvVoiceReminder, 10);
        sViewsWithIds.put(R.id.rtvPushMessage, 11);
        sViewsWithIds.put(R.id.sbAppMode, 12);
        sViewsWithIds.put(R.id.rtvBroadcastMode, 13);
        sViewsWithIds.put(R.id.sbbYellow, 14);
        sViewsWithIds.put(R.id.sbYellow, 15);
        sViewsWithIds.put(R.id.tvYellow, 16);
        sViewsWithIds.put(R.id.rtvVehicle, 17);
        sViewsWithIds.put(R.id.rtvTireMonitoring, 18);
        sViewsWithIds.put(R.id.rtvSensor, 19);
        sViewsWithIds.put(R.id.rtvExport, 20);
        sViewsWithIds.put(R.id.rtvSupport, 21);
        sViewsWithIds.put(R.id.rtvHelp, 22);
        sViewsWithIds.put(R.id.rllCheckVersion, 23);
        sViewsWithIds.put(R.id.rtvNewVersion, 24);
        sViewsWithIds.put(R.id.rtvCheckVersion, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingTpmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots are the root plus the 25 id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySettingTpmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so clBackPanel
        // (slot 5) comes first and rllCheckVersion (slot 23) second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[23]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[13]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[25]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[20]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[22]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[24]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[19]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[21]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[18]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[17]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (com.belratro.common.widget.layout.SettingBar) bindings[12]
            , (com.belratro.common.widget.layout.SettingBar) bindings[9]
            , (android.widget.SeekBar) bindings[15]
            , (com.belratro.common.widget.layout.SettingBar) bindings[14]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // for lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, only this flag decides whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, which fits the 0 local fields passed to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since no expression or child binding is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
