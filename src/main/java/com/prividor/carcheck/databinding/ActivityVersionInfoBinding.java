/*
 * Gives typed access to the views of the activity_version_info layout: two RadiusTextView buttons
 * and seven TextView fields, each a final reference set once in the constructor. Every static bind
 * and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_version_info. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it. Callers hold this abstract
 * type, and the casts rely on the library returning a binding of this type for that layout id.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityVersionInfoBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView rtvRead;

  @NonNull
  public final RadiusTextView rtvVciUpdate;

  @NonNull
  public final TextView tvCurrentVersion1;

  @NonNull
  public final TextView tvCurrentVersion2;

  @NonNull
  public final TextView tvCurrentVersion3;

  @NonNull
  public final TextView tvCurrentVersion3Content;

  @NonNull
  public final TextView tvCurrentVersion4;

  @NonNull
  public final TextView tvCurrentVersion4Content;

  @NonNull
  public final TextView tvCurrentVersion5;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already looked up, so this constructor only stores them and does no searching
   * of its own.
   */
  protected ActivityVersionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView rtvRead, RadiusTextView rtvVciUpdate, TextView tvCurrentVersion1,
      TextView tvCurrentVersion2, TextView tvCurrentVersion3, TextView tvCurrentVersion3Content,
      TextView tvCurrentVersion4, TextView tvCurrentVersion4Content, TextView tvCurrentVersion5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvRead = rtvRead;
    this.rtvVciUpdate = rtvVciUpdate;
    this.tvCurrentVersion1 = tvCurrentVersion1;
    this.tvCurrentVersion2 = tvCurrentVersion2;
    this.tvCurrentVersion3 = tvCurrentVersion3;
    this.tvCurrentVersion3Content = tvCurrentVersion3Content;
    this.tvCurrentVersion4 = tvCurrentVersion4;
    this.tvCurrentVersion4Content = tvCurrentVersion4Content;
    this.tvCurrentVersion5 = tvCurrentVersion5;
  }

  /**
   * Binds an existing view tree rather than inflating a new one. The view must be the root of an
   * activity_version_info layout for the library to produce this binding.
   */
  public static ActivityVersionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater rules: with true the inflated tree is added to root, and
   * with false root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // down to this type.
    return (ActivityVersionInfoBinding)bind(component, view, R.layout.activity_version_info);
  }

  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVersionInfoBinding)inflateInternal(inflater, R.layout.activity_version_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and carries no parent layout parameters
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the one-argument inflate return a detached tree.
    return (ActivityVersionInfoBinding)inflateInternal(inflater, R.layout.activity_version_info, null, false, component);
  }
}
