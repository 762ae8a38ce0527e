/*
 * Fills ActivityRankingBinding from an inflated ranking layout: a static table assigns slots in a
 * 15-entry array, mapBindings fills them in one walk, and the constructor unpacks them. Three
 * included bindings, title bar, refresh head and refresh footer, hang off this one. Invalidation,
 * pending checks, the lifecycle owner and execution are each passed on to all three, since the
 * layout has no variables of its own. A long of dirty bits under the instance lock marks when a
 * rebind is due.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRankingBindingImpl extends ActivityRankingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout for 15 entries: 0 is the root, with the title bar include in slot 2, and 1
        // is the refresh layout, whose head and footer includes go in slots 3 and 4; views with
        // ids take slots 5 to 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"include_refresh_head", "include_refresh_footer"},
            new int[] {3, 4},
            new int[] {com.prividor.carcheck.R.layout.include_refresh_head,
                com.prividor.carcheck.R.layout.include_refresh_footer});
        // The refresh layout has no entry in this id table; it gets slot 1 because it hosts
        // includes, which is why the constructor reads it from bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prividor.carcheck.R.id.ivBg, 5);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llBack, 6);
        sViewsWithIds.put(com.prividor.carcheck.R.id.llTag, 7);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvTag1, 8);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvTag2, 9);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvTag3, 10);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rtvTag4, 11);
        sViewsWithIds.put(com.prividor.carcheck.R.id.rllTag, 12);
        sViewsWithIds.put(com.prividor.carcheck.R.id.loadingLayout, 13);
        sViewsWithIds.put(com.prividor.carcheck.R.id.recycler, 14);
    }
    // views
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding includeTitleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.belratro.common.databinding.IncludeRefreshHeadBinding refreshHead;
    @Nullable
    private final com.belratro.common.databinding.IncludeRefreshFooterBinding refreshFooter;

    public ActivityRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; arguments follow the base constructor's order, so
        // refreshLayout comes from slot 1 and recycler from slot 14.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.belratro.common.widget.LoadingLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[12]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[9]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[11]
            );
        this.includeTitleBar = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshHead = (com.belratro.common.databinding.IncludeRefreshHeadBinding) bindings[3];
        setContainedBinding(this.refreshHead);
        this.refreshFooter = (com.belratro.common.databinding.IncludeRefreshFooterBinding) bindings[4];
        // Each include is registered as contained so the base class treats it as a child binding;
        // the refresh layout's tag is cleared like the root's, as neither is found through the id
        // table.
        setContainedBinding(this.refreshFooter);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the single bit 0x1 over the all-ones starting value, invalidates all three includes,
     * and lets requestRebind schedule executeBindings instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        refreshHead.invalidateAll();
        refreshFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits, then title bar, head and footer, returning true at the first with work;
     * false only when none has any.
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
        if (refreshHead.hasPendingBindings()) {
            return true;
        }
        if (refreshFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared: any id is accepted, nothing is stored, true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to each include so all of them follow this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
        refreshHead.setLifecycleOwner(lifecycleOwner);
        refreshFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are cleared before the includes run, so an invalidateAll during the run marks the
     * binding dirty again; includes execute in the order title bar, head, footer.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(refreshHead);
        executeBindingsOn(refreshFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
