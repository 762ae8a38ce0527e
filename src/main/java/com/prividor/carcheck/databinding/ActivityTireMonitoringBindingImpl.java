/*
 * Fills ActivityTireMonitoringBinding's view fields for the tire-monitoring layout. The static
 * table gives mapBindings the slot for each view id, and the private constructor casts those slots
 * into the superclass parameters. The class keeps a single dirty bit that invalidateAll sets and
 * executeBindings clears, since the layout has no variables or observable fields to bind.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public class ActivityTireMonitoringBindingImpl extends ActivityTireMonitoringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title bar and slots 2–4 the three SettingBars. Slots 5–6 are the alarm
        // text and SeekBar, 7–9 the check-all image, text and set-all button, and 10 the
        // RecyclerView. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.sbTemp, 2);
        sViewsWithIds.put(R.id.sbTire, 3);
        sViewsWithIds.put(R.id.sbbAlarm, 4);
        sViewsWithIds.put(R.id.tvAlarm, 5);
        sViewsWithIds.put(R.id.sbAlarm, 6);
        sViewsWithIds.put(R.id.ivCheckAll, 7);
        sViewsWithIds.put(R.id.tvCheckAll, 8);
        sViewsWithIds.put(R.id.rtvSetAll, 9);
        sViewsWithIds.put(R.id.recycler, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTireMonitoringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot (10), with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTireMonitoringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, so slot 7 (ivCheckAll) comes first and slot
        // 10 (recycler) second. The three SettingBar slots 2, 3 and 4 go to sbTemp, sbTire and
        // sbbAlarm, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (com.belratro.common.widget.layout.SettingBar) bindings[2]
            , (com.belratro.common.widget.layout.SettingBar) bindings[3]
            , (com.belratro.common.widget.layout.SettingBar) bindings[4]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
