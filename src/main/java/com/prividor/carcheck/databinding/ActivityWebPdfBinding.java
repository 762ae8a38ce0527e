/*
 * Holds the single BrowserView of the activity_web_pdf layout as a final field. Static bind and
 * inflate overloads reach it through ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_web_pdf, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that do.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;
import com.belratro.common.widget.view.BrowserView;

public abstract class ActivityWebPdfBinding extends ViewDataBinding {
  @NonNull
  public final BrowserView wvBrowserView;

  /**
   * The subclass supplies the view it has already looked up, and this constructor only stores it.
   */
  protected ActivityWebPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowserView wvBrowserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvBrowserView = wvBrowserView;
  }

  /**
   * Requires the root of an activity_web_pdf tree, since the layout id decides which binding is
   * built.
   */
  public static ActivityWebPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree stays detached.
   */
  @NonNull
  public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPdfBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWebPdfBinding)bind(component, view, R.layout.activity_web_pdf);
  }

  @Deprecated
  @NonNull
  public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWebPdfBinding)inflateInternal(inflater, R.layout.activity_web_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment give a standalone tree that the caller attaches itself.
    return (ActivityWebPdfBinding)inflateInternal(inflater, R.layout.activity_web_pdf, null, false, component);
  }
}
