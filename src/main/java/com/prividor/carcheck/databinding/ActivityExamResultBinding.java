/*
 * Gives typed access to the ten views with ids in the activity_exam_result layout: a FrameLayout,
 * an ImageView, a RadiusConstraintLayout, two RadiusTextViews and five TextViews. Instances come
 * only from the static inflate and bind overloads, which hand R.layout.activity_exam_result to the
 * data binding runtime. The constructor just stores the views a subclass has located.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.RadiusConstraintLayout;

public abstract class ActivityExamResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RadiusConstraintLayout rclPanel;

  @NonNull
  public final RadiusTextView rtvAgainExam;

  @NonNull
  public final RadiusTextView rtvBackHome;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreHint;

  @NonNull
  public final TextView tvScoreHint2;

  @NonNull
  public final TextView tvState;

  /**
   * The argument order must match the subclass's casts; the five TextView parameters are
   * interchangeable to the compiler, so a misordered call would bind, say, tvScore to the view
   * meant for tvState without error.
   */
  protected ActivityExamResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPanel, ImageView ivState, RadiusConstraintLayout rclPanel,
      RadiusTextView rtvAgainExam, RadiusTextView rtvBackHome, TextView tvError, TextView tvScore,
      TextView tvScoreHint, TextView tvScoreHint2, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPanel = flPanel;
    this.ivState = ivState;
    this.rclPanel = rclPanel;
    this.rtvAgainExam = rtvAgainExam;
    this.rtvBackHome = rtvBackHome;
    this.tvError = tvError;
    this.tvScore = tvScore;
    this.tvScoreHint = tvScoreHint;
    this.tvScoreHint2 = tvScoreHint2;
    this.tvState = tvState;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityExamResultBinding>inflateInternal(inflater, R.layout.activity_exam_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root with attachToRoot false.
    return ViewDataBinding.<ActivityExamResultBinding>inflateInternal(inflater, R.layout.activity_exam_result, null, false, component);
  }

  public static ActivityExamResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return (ActivityExamResultBinding)bind(component, view, R.layout.activity_exam_result);
  }
}
