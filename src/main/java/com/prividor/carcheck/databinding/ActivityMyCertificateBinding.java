/*
 * Gives typed access to the views of the activity_my_certificate layout, which here is a single
 * image view. The bind and inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.activity_my_certificate to ViewDataBinding's bind or inflateInternal and cast the
 * result to this type. The class is abstract, so a concrete subclass hands the view to the
 * protected constructor.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

public abstract class ActivityMyCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Stores the view once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityMyCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public static ActivityMyCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCertificateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyCertificateBinding)bind(component, view, R.layout.activity_my_certificate);
  }

  @Deprecated
  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyCertificateBinding)inflateInternal(inflater, R.layout.activity_my_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and gets no layout
    // params from one.
    return (ActivityMyCertificateBinding)inflateInternal(inflater, R.layout.activity_my_certificate, null, false, component);
  }
}
