/*
 * Exposes the only view with an id in the activity_exam_error layout, a RecyclerView, along with
 * static factories that inflate or bind that layout through the data binding runtime keyed on
 * R.layout.activity_exam_error.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prividor.carcheck.R;

public abstract class ActivityExamErrorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives the RecyclerView from a subclass that has already found it in the view tree.
   */
  protected ActivityExamErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, returning a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below; both pass
    // R.layout.activity_exam_error.
    return ViewDataBinding.<ActivityExamErrorBinding>inflateInternal(inflater, R.layout.activity_exam_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamErrorBinding>inflateInternal(inflater, R.layout.activity_exam_error, null, false, component);
  }

  public static ActivityExamErrorBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated view tree of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExamErrorBinding)bind(component, view, R.layout.activity_exam_error);
  }
}
