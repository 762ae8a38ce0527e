/*
 * Gives typed, final references to the views of the activity_change_tel_email layout, plus static
 * entry points that build this binding from an inflater or from a view that is already inflated.
 * Each entry point without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to the matching deprecated overload. That overload passes the layout id to the
 * ViewDataBinding base helpers and casts the result back to this type. The view references are
 * filled once, by a subclass calling the protected constructor.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.view.CountdownView;
import com.belratro.common.widget.view.RegexEditText;

public abstract class ActivityChangeTelEmailBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView cdGetCode;

  @NonNull
  public final RegexEditText etCode;

  @NonNull
  public final RadiusEditText etEmail;

  @NonNull
  public final RegexEditText etImageCode;

  @NonNull
  public final RadiusEditText etPhone;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final RadiusTextView rtvSubmit;

  /**
   * Typed only as View, so callers must cast before using any text methods on the title.
   */
  @NonNull
  public final View tvTitle;

  /**
   * Parameters follow alphabetical field order, not layout order. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ActivityChangeTelEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView cdGetCode, RegexEditText etCode, RadiusEditText etEmail,
      RegexEditText etImageCode, RadiusEditText etPhone, ImageView imageCode,
      RadiusTextView rtvSubmit, View tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdGetCode = cdGetCode;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etImageCode = etImageCode;
    this.etPhone = etPhone;
    this.imageCode = imageCode;
    this.rtvSubmit = rtvSubmit;
    this.tvTitle = tvTitle;
  }

  public static ActivityChangeTelEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeTelEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeTelEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base helper pick which binding to build for the view, and the cast
    // depends on that binding being this type.
    return (ActivityChangeTelEmailBinding)bind(component, view, R.layout.activity_change_tel_email);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeTelEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the tree
    // is added to root, otherwise root only supplies layout params.
    return (ActivityChangeTelEmailBinding)inflateInternal(inflater, R.layout.activity_change_tel_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeTelEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeTelEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached, so the layout's own root
    // layout params are not applied.
    return (ActivityChangeTelEmailBinding)inflateInternal(inflater, R.layout.activity_change_tel_email, null, false, component);
  }
}
