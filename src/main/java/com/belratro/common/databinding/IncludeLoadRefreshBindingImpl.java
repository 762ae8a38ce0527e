/*
 * Concrete binding for include_load_refresh, which has no variables of its own and forwards its
 * work to the nested refresh binding. Dirty flags use two bits: 0x1 when the nested binding
 * reports a change, and 0x2 for a full invalidation. executeBindings clears them and runs the
 * nested binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also pass
 * through to refresh.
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

public class IncludeLoadRefreshBindingImpl extends IncludeLoadRefreshBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two binding slots: slot 0 is the root LoadingLayout, and slot 1 receives the
    // include_refresh_recycler layout included inside it.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
            new String[] {"include_refresh_recycler"},
            new int[] {1},
            new int[] {R.layout.include_refresh_recycler});
    sViewsWithIds = null;
  }

  public IncludeLoadRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private IncludeLoadRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, the nested binding, which onFieldChange handles as
    // id 0.
    super(bindingComponent, root, 1
      , (com.belratro.common.widget.LoadingLayout) bindings[0]
      , (IncludeRefreshRecyclerBinding) bindings[1]
      );
    // Removes the layout tag that identified the root once mapping is done; setRootTag then
    // records this binding on the root.
    this.loadingLayout.setTag(null);
    // Registers refresh as a child so that its changes reach onFieldChange and mark this binding
    // dirty.
    setContainedBinding(this.refresh);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    refresh.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (refresh.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    refresh.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRefresh((IncludeRefreshRecyclerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRefresh(IncludeRefreshRecyclerBinding Refresh, int fieldId) {
    // 0 is the "all fields" id
    if (fieldId == 0) {
      synchronized(this) {
              // Example: the child reporting fieldId 0 (BR._all) turns flags 0x0 into 0x1; other
              // field ids are ignored.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(refresh);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): refresh
      flag 1 (0x2L): null
    flag mapping end*/
}
