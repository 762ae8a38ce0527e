/*
 * Gives typed access to the views of the activity_video_details layout: a LandLayoutVideo player,
 * two ImageViews, four TextViews and a plain View, each kept as a final field. The static bind and
 * inflate overloads all resolve against R.layout.activity_video_details. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;
import com.prividor.carcheck.widget.LandLayoutVideo;

public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivSj;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LandLayoutVideo videoPlayer;

  @NonNull
  public final View view;

  /**
   * Stores views that have already been looked up. The parameter order here is fixed, and the
   * subclass must pass its mapped views in exactly this order.
   */
  protected ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBf, ImageView ivSj, TextView tvContent, TextView tvName, TextView tvNumber,
      TextView tvTime, LandLayoutVideo videoPlayer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBf = ivBf;
    this.ivSj = ivSj;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
    this.view = view;
  }

  /**
   * Wraps an existing view tree, which must be the root of an activity_video_details layout.
   */
  public static ActivityVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds, and the cast then narrows the result
    // to this type.
    return (ActivityVideoDetailsBinding)bind(component, view, R.layout.activity_video_details);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoDetailsBinding)inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the one-argument inflate ends in inflateInternal with a null parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVideoDetailsBinding)inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
  }
}
