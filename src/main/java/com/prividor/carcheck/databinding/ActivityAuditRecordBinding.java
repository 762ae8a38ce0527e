/*
 * Gives typed access to the views of the activity_audit_record layout, and static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind, always with R.layout.activity_audit_record.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * subclass looks up the views and hands them to the protected constructor once, so the public
 * fields are final and never reassigned.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public abstract class ActivityAuditRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final RadiusTextView rtvSelect;

  /**
   * _localFieldCount tells the base class how many observed slots to track; the subclass shown
   * below passes 1, for includeLoadRefresh.
   */
  protected ActivityAuditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, IncludeLoadRefreshBinding includeLoadRefresh, ImageView ivClear,
      RelativeLayout llSelect, RadiusTextView rtvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeLoadRefresh = includeLoadRefresh;
    this.ivClear = ivClear;
    this.llSelect = llSelect;
    this.rtvSelect = rtvSelect;
  }

  @NonNull
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditRecordBinding>inflateInternal(inflater, R.layout.activity_audit_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditRecordBinding>inflateInternal(inflater, R.layout.activity_audit_record, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_audit_record, because the result
   * of the base bind is cast to this type.
   */
  public static ActivityAuditRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuditRecordBinding)bind(component, view, R.layout.activity_audit_record);
  }
}
