/*
 * Fills the fields of ActivityVersionInfoBinding by mapping the inflated layout into an
 * eleven-slot array and picking each view out by a fixed index; it also wraps the included title
 * bar as a child binding. Its only state is mDirtyFlags, whose single bit marks a full rebind.
 * invalidateAll sets that bit and asks for a rebind, executeBindings clears it and then runs the
 * title bar's bindings, and hasPendingBindings reports either the bit or the child's pending work.
 * With no observable fields, a rebind pass here does nothing beyond forwarding to the title bar.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;

public class ActivityVersionInfoBindingImpl extends ActivityVersionInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: index 0 is the root LinearLayout, 1 the included title bar, and 2 to 10 the
    // nine views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include sits under slot 0, the root, and its binding is stored in slot 1, inflated from
    // R.layout.include_title_bar.
    sIncludes.setIncludes(0, 
        new String[] {"include_title_bar"},
        new int[] {1},
        new int[] {R.layout.include_title_bar});
    // Maps each view id to its slot so that mapBindings can place, for example, the view with
    // R.id.rtvRead into bindings[9], which the constructor then casts to RadiusTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCurrentVersion1, 2);
    sViewsWithIds.put(R.id.tvCurrentVersion2, 3);
    sViewsWithIds.put(R.id.tvCurrentVersion3, 4);
    sViewsWithIds.put(R.id.tvCurrentVersion3Content, 5);
    sViewsWithIds.put(R.id.tvCurrentVersion4, 6);
    sViewsWithIds.put(R.id.tvCurrentVersion4Content, 7);
    sViewsWithIds.put(R.id.tvCurrentVersion5, 8);
    sViewsWithIds.put(R.id.rtvRead, 9);
    sViewsWithIds.put(R.id.rtvVciUpdate, 10);
  }
  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final IncludeTitleBarBinding includeTitleBar;

  public ActivityVersionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The views have to be mapped before this object exists, so mapBindings runs in the argument
    // to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityVersionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields. Each index here must match sViewsWithIds, or a field receives
    // the wrong view or the cast fails.
    super(bindingComponent, root, 0
        , (RadiusTextView) bindings[9]
        , (RadiusTextView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.includeTitleBar = (IncludeTitleBarBinding) bindings[1];
    // Marks the title bar as contained, so its rebind requests are routed through this binding.
    setContainedBinding(this.includeTitleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that the mapping step read from the root; setRootTag then stores this binding
    // on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the initial dirty state so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because 0x1 already means everything is stale.
        mDirtyFlags = 0x1L;
    }
    includeTitleBar.invalidateAll();
    // Schedules executeBindings instead of running it at once, so several invalidations before the
    // next frame lead to a single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This binding's own flags are checked first under the lock, and the child is asked only when
    // this binding is clean.
    if (includeTitleBar.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the title bar observes with the same lifecycle as this binding.
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing before the child runs means that any flag set after this point stays pending
        // for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitleBar);
  }
}
