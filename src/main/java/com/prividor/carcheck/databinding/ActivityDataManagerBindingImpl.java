/*
 * Concrete binding for activity_data_manager: it walks the inflated tree once, fills a slot array,
 * and casts those slots into the parent constructor in the parent's parameter order. The layout
 * tracks no variables or observable fields. Its only binding work is that of the included title
 * bar, to which it forwards invalidation, pending checks, the lifecycle owner and execution. A
 * single dirty flag records whether a pass is queued: the constructor sets it, the runtime later
 * calls executeBindings, and that method clears it.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDataManagerBindingImpl extends ActivityDataManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 13 is root (slot 0), plus the included title bar (slot 1), plus the
        // eleven views with ids in slots 2 to 12; a slot number at or above this count would not
        // fit the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Declares that the view in slot 0 holds one include_title_bar include, whose binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Maps each view id to its slot, and the private constructor casts views back out of the
        // array by these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rllSerch, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.viewFg, 5);
        sViewsWithIds.put(R.id.rtvStatTime, 6);
        sViewsWithIds.put(R.id.rtvEndTime, 7);
        sViewsWithIds.put(R.id.tvCount, 8);
        sViewsWithIds.put(R.id.tvMoney, 9);
        sViewsWithIds.put(R.id.loadingLayout, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.recycler, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeTitleBarBinding titleBarBinding;

    public ActivityDataManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the same slot count, 13, that sIncludes was built with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDataManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (LoadingLayout) bindings[10]
            , (RecyclerView) bindings[12]
            , (SmartRefreshLayout) bindings[11]
            , (RadiusLinearLayout) bindings[2]
            , (RadiusTextView) bindings[7]
            , (RadiusTextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[5]
            );
        this.titleBarBinding = (IncludeTitleBarBinding) bindings[1];
        // Registers the title bar as a contained binding, so its rebind requests route through
        // this binding.
        setContainedBinding(titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on the root view so it can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets; any nonzero value, including the all-ones
                // starting value, counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes the queued pass refresh the title bar too; this and
        // the other titleBarBinding calls assume slot 1 was filled.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here as well.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, its value ignored, and true returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar so both observe one lifecycle.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to react to, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so an invalidateAll that
            // arrives during the pass sets them again and queues another pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings, which is the only work a pass does here.
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
