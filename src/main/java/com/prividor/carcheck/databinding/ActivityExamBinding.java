/*
 * Gives typed access to the ten views with ids in the activity_exam layout: three
 * AppCompatCheckBoxes, three ImageViews, two RadiusTextViews and two TextViews. Callers obtain
 * instances only through the static inflate and bind overloads, which resolve
 * R.layout.activity_exam through the data binding runtime. The constructor merely stores views
 * already located by a subclass.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityExamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox ckAnswer1;

  @NonNull
  public final AppCompatCheckBox ckAnswer2;

  @NonNull
  public final AppCompatCheckBox ckAnswer3;

  @NonNull
  public final ImageView ivAnswer1;

  @NonNull
  public final ImageView ivAnswer2;

  @NonNull
  public final ImageView ivAnswer3;

  @NonNull
  public final RadiusTextView rtvNext;

  @NonNull
  public final RadiusTextView rtvUpper;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicType;

  /**
   * The argument order must match the subclass's casts; the checkboxes and the images each share a
   * type, so swapping two of them would compile unnoticed.
   */
  protected ActivityExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox ckAnswer1, AppCompatCheckBox ckAnswer2, AppCompatCheckBox ckAnswer3,
      ImageView ivAnswer1, ImageView ivAnswer2, ImageView ivAnswer3, RadiusTextView rtvNext,
      RadiusTextView rtvUpper, TextView tvTopicName, TextView tvTopicType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckAnswer1 = ckAnswer1;
    this.ckAnswer2 = ckAnswer2;
    this.ckAnswer3 = ckAnswer3;
    this.ivAnswer1 = ivAnswer1;
    this.ivAnswer2 = ivAnswer2;
    this.ivAnswer3 = ivAnswer3;
    this.rtvNext = rtvNext;
    this.rtvUpper = rtvUpper;
    this.tvTopicName = tvTopicName;
    this.tvTopicType = tvTopicType;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to
    // the deprecated ones that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated tree to root; otherwise root at
    // most supplies layout parameters.
    return ViewDataBinding.<ActivityExamBinding>inflateInternal(inflater, R.layout.activity_exam, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityExamBinding>inflateInternal(inflater, R.layout.activity_exam, null, false, component);
  }

  public static ActivityExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return (ActivityExamBinding)bind(component, view, R.layout.activity_exam);
  }
}
