/*
 * Gives typed access to the progress bar, settings button and browser view of the
 * activity_back_web_view layout, with static factories that inflate that layout or attach to an
 * existing view. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and pass on to the component overloads. Those reach
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_back_web_view. The
 * subclass sets the final fields once through the protected constructor.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.widget.view.BrowserView;

public abstract class ActivityBackWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final RadiusTextView rtvGoSetting;

  @NonNull
  public final BrowserView wvBrowserView;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed; the
   * three views arrive already looked up.
   */
  protected ActivityBackWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbBrowserProgress, RadiusTextView rtvGoSetting, BrowserView wvBrowserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbBrowserProgress = pbBrowserProgress;
    this.rtvGoSetting = rtvGoSetting;
    this.wvBrowserView = wvBrowserView;
  }

  @NonNull
  public static ActivityBackWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the root, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackWebViewBinding>inflateInternal(inflater, R.layout.activity_back_web_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackWebViewBinding>inflateInternal(inflater, R.layout.activity_back_web_view, null, false, component);
  }

  /**
   * Only works on a view inflated from activity_back_web_view, because the base result is cast to
   * this type.
   */
  public static ActivityBackWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBackWebViewBinding)bind(component, view, R.layout.activity_back_web_view);
  }
}
