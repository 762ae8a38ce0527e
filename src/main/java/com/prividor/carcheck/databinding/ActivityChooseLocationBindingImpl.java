/*
 * Concrete view lookup for the choose-location layout. A static table puts the twenty id-bearing
 * views in slots 1–20 and the root ConstraintLayout in slot 0. mapBindings fills a 21-slot array
 * from that table in one pass, and the private constructor passes the slots to the parent in the
 * parent's parameter order. There is no included layout, so sIncludes is null and no work is
 * forwarded to a child binding. The only state shared between calls is the dirty flag, guarded by
 * the instance lock, and a rebind just clears it.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChooseLocationBindingImpl extends ActivityChooseLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout declares no included layouts.
        sIncludes = null;
        // Slot numbers must be unique and below 21, because the constructor reads these same
        // indexes back from the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.titleBar, 1);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llBack, 2);
        sViewsWithIds.put(com.prividor.carcheck.R.id.etSearch, 3);
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivClear, 4);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llCurrentCity, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvCurrentType, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvCurrentLocation, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvReloadLocation, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llHotCity, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvBeiJing, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvShangHai, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvShenZhen, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvGuangZhou, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvHangZhou, 14);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvChengDu, 15);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvNanJing, 16);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvZhuHai, 17);
        sViewsWithIds.put(com.prividor.carcheck.R.id.recycler, 18);
        sViewsWithIds.put(com.prividor.carcheck.R.id.sideView, 19);
        sViewsWithIds.put(com.prividor.carcheck.R.id.tvDialog, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 21 is root slot 0 plus the twenty ids mapped above.
     */
    public ActivityChooseLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChooseLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order, not slot order: etSearch from slot 3 comes first and
        // titleBar from slot 1 comes near the end. The eight city RadiusTextViews sit side by
        // side, so a slot mix-up here would compile and run but attach the wrong city to a field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[15]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[13]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[14]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[16]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[12]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[17]
            , (com.prividor.carcheck.widget.spell.CitySortBarView) bindings[19]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[20]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            );
        // Clears the marker tag that mapBindings used on the root, then records this binding on
        // the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock and requests a rebind. With no included layout, there
     * is nothing else to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while the flag is nonzero, which lasts from invalidateAll until executeBindings
     * clears it.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, which matches the 0 passed to the parent constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, because there are no expressions or child bindings to run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
