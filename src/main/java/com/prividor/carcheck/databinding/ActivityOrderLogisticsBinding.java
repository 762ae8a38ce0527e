/*
 * Declares typed view handles for the order logistics layout, plus static ways to obtain them,
 * either by binding an existing view or by inflating the layout. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call the base
 * class helpers with R.layout.activity_order_logistics and cast the result to this type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prividor.carcheck.R;

public abstract class ActivityOrderLogisticsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view tree and never reassigned.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvSerial;

  /**
   * A subclass passes views it has already looked up. The base class receives only the component,
   * the root and the local field count.
   */
  protected ActivityOrderLogisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TextView tvCompany, TextView tvSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvCompany = tvCompany;
    this.tvSerial = tvSerial;
  }

  /**
   * Binds a view already inflated from activity_order_logistics. The cast holds only for that
   * layout.
   */
  public static ActivityOrderLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. The binding is returned in both
   * cases.
   */
  @NonNull
  public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderLogisticsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityOrderLogisticsBinding)bind(bindingComponent, view, R.layout.activity_order_logistics);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityOrderLogisticsBinding)inflateInternal(inflater, R.layout.activity_order_logistics, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityOrderLogisticsBinding)inflateInternal(inflater, R.layout.activity_order_logistics, null, false, bindingComponent);
  }
}
