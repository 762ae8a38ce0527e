/*
 * Builds the concrete binding for activity_change_tel_email. mapBindings walks the inflated tree
 * once and fills a ten-slot array: slot 0 holds the root LinearLayout, slot 1 the included
 * title-bar binding, and slots 2 to 9 the views whose ids appear in sViewsWithIds. The private
 * constructor hands the view slots to the abstract parent, links the title-bar binding as a child,
 * tags the root and marks everything dirty. A binding pass then only clears mDirtyFlags and runs
 * the child's bindings, because this class handles no variables and no observable fields.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;
import com.belratro.common.widget.view.CountdownView;
import com.belratro.common.widget.view.RegexEditText;

public class ActivityChangeTelEmailBindingImpl extends ActivityChangeTelEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 must equal the slot count passed to mapBindings. setIncludes records that
        // the view in slot 0 holds one include_title_bar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.prividor.carcheck.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot, and these slots must agree with the casts in the
        // private constructor: for example, cdGetCode sits in slot 8 yet is the first view
        // argument.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etImageCode, 5);
        sViewsWithIds.put(R.id.imageCode, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.cdGetCode, 8);
        sViewsWithIds.put(R.id.rtvSubmit, 9);
    }
    // views
    @Nullable
    private final IncludeTitleBarBinding includeTitleBar;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityChangeTelEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled slot array, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangeTelEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CountdownView) bindings[8]
            , (RegexEditText) bindings[7]
            , (RadiusEditText) bindings[4]
            , (RegexEditText) bindings[5]
            , (RadiusEditText) bindings[3]
            , (ImageView) bindings[6]
            , (RadiusTextView) bindings[9]
            , (View) bindings[2]
            );
        this.includeTitleBar = (IncludeTitleBarBinding) bindings[1];
        // Registers the title-bar binding as a child of this binding, so its rebinds run as part
        // of this one.
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapping relied on; setRootTag then stores this binding on the
        // root view, so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever set, because only whole-layout invalidation is tracked.
                mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first; if it is clear, the answer depends on
            // whether the included title bar still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value, null included.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are zero local fields, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so an invalidateAll that arrives during the
            // child's pass leaves its bit set instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
