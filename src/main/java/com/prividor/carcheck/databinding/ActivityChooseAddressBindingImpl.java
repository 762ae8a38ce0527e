/*
 * Implements the choose-address binding on top of one tree walk: mapBindings fills eight slots,
 * with the root LinearLayout in slot 0, the include_title_bar binding in slot 1, and the map,
 * search container, input, search button, scroll layout and list in slots 2 to 7. The constructor
 * passes those views up to the abstract parent in field order, adopts the title-bar binding as a
 * child, moves the root tag over to this binding and requests a first pass. With no variables and
 * no observed fields, every later pass only resets the dirty flag and executes the title bar.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class ActivityChooseAddressBindingImpl extends ActivityChooseAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total; setIncludes places the title-bar include of the root view into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the constructor casts: mv_choose_map is slot 2 but the
        // third view argument, after the list in slot 7 and the input in slot 4.
        sViewsWithIds.put(R.id.mv_choose_map, 2);
        sViewsWithIds.put(R.id.rll_search_container, 3);
        sViewsWithIds.put(R.id.et_search_input, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.scroll_down_layout, 6);
        sViewsWithIds.put(R.id.crv_address_list, 7);
    }
    // views
    @Nullable
    private final IncludeTitleBarBinding includeTitleBar;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityChooseAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChooseAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the base class observes nothing for this layout.
        super(bindingComponent, root, 0
            , (ContentRecyclerView) bindings[7]
            , (AutoCompleteTextView) bindings[4]
            , (MapView) bindings[2]
            , (RadiusRelativeLayout) bindings[3]
            , (ScrollLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.includeTitleBar = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's mapping tag has served its purpose and is dropped before the binding claims
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, and invalidateAll also invalidates the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single tracked bit under the lock that also guards the reads in
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so anything it observes follows the same lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change is ever reported as requiring a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed before the child pass, so invalidations raised meanwhile survive.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
