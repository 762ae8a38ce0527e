/*
 * Binding entry points for the include_title_bar layout, exposing its TitleBarView as titleBar.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the component variants. bind wraps views that already exist, while inflate builds them from the
 * layout, under a parent or detached, and casts the ViewDataBinding result to this type.
 */
package com.belratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.R;

public abstract class IncludeTitleBarBinding extends ViewDataBinding {
  /**
   * Title bar view from the layout, assigned once in the constructor.
   */
  @NonNull
  public final TitleBarView titleBar;

  protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public static IncludeTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from include_title_bar.
    return (IncludeTitleBarBinding)bind(component, view, R.layout.include_title_bar);
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeTitleBarBinding)inflateInternal(inflater, R.layout.include_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes are not applied and the root is not
    // attached.
    return (IncludeTitleBarBinding)inflateInternal(inflater, R.layout.include_title_bar, null, false, component);
  }
}
