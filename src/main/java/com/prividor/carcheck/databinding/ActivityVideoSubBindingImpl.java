/*
 * Fills ActivityVideoSubBinding from a five-slot array and keeps two included layouts, a title bar
 * and a load-refresh block, as child bindings. mDirtyFlags uses two bits: 0x2 marks a full rebind
 * and 0x1 marks a change reported by the load-refresh binding, which is watched as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on both children in turn. A rebind pass clears both bits and runs both
 * children's bindings.
 */
package com.prividor.carcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prividor.carcheck.BR;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;
import com.belratro.common.databinding.IncludeTitleBarBinding;

public class ActivityVideoSubBindingImpl extends ActivityVideoSubBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 and 2 the two includes, and 3 and 4 the search field and clear
    // icon.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Both includes sit under the root, in slot 0. The title bar goes to slot 1 and the
    // load-refresh block to slot 2, each with its own layout resource.
    sIncludes.setIncludes(0, 
        new String[] {"include_title_bar","include_load_refresh"},
        new int[] {1,2},
        new int[] {R.layout.include_title_bar,R.layout.include_load_refresh});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etSearch, 3);
    sViewsWithIds.put(R.id.ivClear, 4);
  }
  /**
   * Starts fully dirty at -1. The constructor's invalidateAll leaves only 0x2 set.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final IncludeTitleBarBinding includeTitleBar;

  public ActivityVideoSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityVideoSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field; onFieldChange treats local id 0 as the load-refresh binding.
    super(bindingComponent, root, 1
        , (EditText) bindings[3]
        , (IncludeLoadRefreshBinding) bindings[2]
        , (ImageView) bindings[4]
        );
    // Reads the field that the super call has just assigned, so this line must come after it.
    setContainedBinding(this.includeLoadRefresh);
    this.includeTitleBar = (IncludeTitleBarBinding) bindings[1];
    setContainedBinding(this.includeTitleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root tag that the mapping step used; setRootTag then links the root view to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit. A worked case: after construction the flags are 0x2, and
        // a later _all change from load-refresh makes them 0x3.
        mDirtyFlags = 0x2L;
    }
    includeTitleBar.invalidateAll();
    includeLoadRefresh.invalidateAll();
    requestRebind();
  }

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
    // A pending pass in either child counts as pending for this binding.
    if (includeLoadRefresh.hasPendingBindings()) {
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
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
    // Both includes must share the owner, or one of them would keep observing without a lifecycle.
    includeLoadRefresh.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any id other than 0 returns false and requests no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeLoadRefresh((IncludeLoadRefreshBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeLoadRefresh(IncludeLoadRefreshBinding IncludeLoadRefresh, int fieldId) {
    switch (fieldId) {
      // Only the all-properties notification sets bit 0x1; any other fieldId returns false.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing both bits before the children run leaves any change raised afterwards pending
        // for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitleBar);
    // The title bar runs before the load-refresh block.
    executeBindingsOn(includeLoadRefresh);
  }
}
