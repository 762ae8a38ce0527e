/*
 * Builds the ActivityVideoDetailsBinding fields by mapping the inflated tree into a ten-slot
 * array, then passing each slot to the base constructor in that constructor's parameter order. The
 * included title bar becomes a child binding. mDirtyFlags holds a single bit for a full rebind:
 * invalidateAll sets it and schedules a pass, executeBindings clears it and runs the title bar,
 * and hasPendingBindings checks it and then the child. There are no observable fields, so change
 * callbacks never mark anything dirty.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prividor.carcheck.R;
import com.prividor.carcheck.widget.LandLayoutVideo;
import com.belratro.common.databinding.IncludeTitleBarBinding;

public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: 0 is the root LinearLayout, 1 the title bar include, and 2 to 9 the eight views
    // with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_title_bar"},
        new int[] {1},
        new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    // The id R.id.video_player differs in spelling from the field it fills, videoPlayer, through
    // slot 2.
    sViewsWithIds.put(R.id.video_player, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.ivSj, 4);
    sViewsWithIds.put(R.id.tvTime, 5);
    sViewsWithIds.put(R.id.ivBf, 6);
    sViewsWithIds.put(R.id.tvNumber, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.tvContent, 9);
  }
  /**
   * Begins at -1 so the binding counts as dirty until invalidateAll sets the single bit 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final IncludeTitleBarBinding includeTitleBar;

  public ActivityVideoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityVideoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order while the slot numbers come from
    // sViewsWithIds. For example, the first argument ivBf reads slot 6 and tvContent reads slot 9.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (LandLayoutVideo) bindings[2]
        , (View) bindings[8]
        );
    this.includeTitleBar = (IncludeTitleBarBinding) bindings[1];
    // Registering the include as contained routes its rebind requests through this binding.
    setContainedBinding(this.includeTitleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root tag that the mapping step used; setRootTag then ties this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    includeTitleBar.invalidateAll();
    // Posts a rebind instead of running it immediately, so repeated invalidations before the next
    // frame merge into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Only consulted when this binding's own flags are already zero.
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
    // Keeps the title bar on the same lifecycle owner as this binding.
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields, no callback can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing first keeps any flag raised during the child's pass pending instead of losing
        // it.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitleBar);
  }
}
