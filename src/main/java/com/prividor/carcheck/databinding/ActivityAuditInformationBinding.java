/*
 * Holds typed references to the two identified views of the activity_audit_information layout, a
 * RecyclerView and a RadiusTextView, and provides the static factories that produce them. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_audit_information, and each bind overload reaches ViewDataBinding.bind for an
 * existing tree. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityAuditInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RadiusTextView rtvConfirm;

  /**
   * The subclass passes the views in this order, recycler first and then rtvConfirm.
   */
  protected ActivityAuditInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, RadiusTextView rtvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.rtvConfirm = rtvConfirm;
  }

  @NonNull
  public static ActivityAuditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; a non-null root also supplies
    // the layout params.
    return ViewDataBinding.<ActivityAuditInformationBinding>inflateInternal(inflater, R.layout.activity_audit_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated tree detached.
    return ViewDataBinding.<ActivityAuditInformationBinding>inflateInternal(inflater, R.layout.activity_audit_information, null, false, component);
  }

  public static ActivityAuditInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from R.layout.activity_audit_information.
    return (ActivityAuditInformationBinding)bind(component, view, R.layout.activity_audit_information);
  }
}
