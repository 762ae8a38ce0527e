/*
 * Concrete binding for include_refresh_recycler that maps its views into a four-slot array and
 * coordinates two nested include bindings, head and footer. The constructor collects the views,
 * registers both includes as contained bindings and calls invalidateAll. Invalidation, pending
 * checks, execution and the lifecycle owner are all forwarded to both includes. It observes no
 * fields and stores no variables.
 */
package com.belratro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belratro.common.R;

public class IncludeRefreshRecyclerBindingImpl extends IncludeRefreshRecyclerBinding {

  /**
   * Slot 0, the root, contains include_refresh_head at slot 1 and include_refresh_footer at slot
   * 2; mapBindings places their bindings in those slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
            new String[] {"include_refresh_head", "include_refresh_footer"},
            new int[] {1, 2},
            new int[] {R.layout.include_refresh_head, R.layout.include_refresh_footer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 3);
  }
  // views
  @Nullable
  private final IncludeRefreshHeadBinding mboundView01;
  @Nullable
  private final IncludeRefreshFooterBinding mboundView02;

  public IncludeRefreshRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IncludeRefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes recycler and slot 0 becomes refreshLayout; a local field count of 0 means no
    // observables are tracked.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
      );
    this.mboundView01 = (IncludeRefreshHeadBinding) bindings[1];
    setContainedBinding(this.mboundView01);
    this.mboundView02 = (IncludeRefreshFooterBinding) bindings[2];
    setContainedBinding(this.mboundView02);
    // Clears the plain view tag that mapBindings used to identify the root; setRootTag then links
    // the root to this binding.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value means a rebind is pending; the includes are invalidated too, so a full
        // refresh reaches them.
        mDirtyFlags = 0x1L;
    }
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and reports every variable id as handled.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is reset under the lock before any work starts, so an invalidation that arrives
      // meanwhile schedules a fresh pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
