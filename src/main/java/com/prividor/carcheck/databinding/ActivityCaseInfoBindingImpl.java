/*
 * Fills the ActivityCaseInfoBinding fields from the case info screen's inflated views and carries
 * the included title bar binding along with it. The public constructor maps the root into a
 * six-slot array: slot 0 is the root, slot 1 the title bar include, and slots 2 to 5 the
 * id-bearing views. The private constructor passes those slots to the superclass. No field is
 * observed, so onFieldChange always reports no change, and the one dirty bit is set only by
 * invalidateAll.
 */
package com.prividor.carcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prividor.carcheck.R;

public class ActivityCaseInfoBindingImpl extends ActivityCaseInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the root at slot 0 holds the title bar include at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        // Slot numbers here must agree with the indexes cast in the private constructor, which
        // passes them in the superclass parameter order rather than slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llVideoPanel, 3);
        sViewsWithIds.put(R.id.video_player, 4);
        sViewsWithIds.put(R.id.wvBrowserView, 5);
    }
    @Nullable
    private final com.belratro.common.databinding.IncludeTitleBarBinding includeTitleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.prividor.carcheck.widget.LandLayoutVideo) bindings[4]
            , (com.belratro.common.widget.view.BrowserView) bindings[5]
            );
        this.includeTitleBar = (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping relied on, then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; executeBindings clears it.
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
        // Pending work in the title bar include also counts as pending here.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include follows the same lifecycle owner as this binding.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing of this binding's own is bound after the flags are cleared; only the title
            // bar include runs its pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
