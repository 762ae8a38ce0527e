/*
 * Abstract data-binding class for the widget_nonetwork_page layout. It holds final references to
 * the container, the image, the message text and the reload text view. Its static bind and inflate
 * overloads pass R.layout.widget_nonetwork_page to the ViewDataBinding helpers and cast the
 * binding they return. The short overloads pass DataBindingUtil's default component to the
 * overloads that take a component. WidgetNonetworkPageBindingImpl supplies the four views through
 * the protected constructor.
 */
package com.belratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public abstract class WidgetNonetworkPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNonetworkPage;

  @NonNull
  public final ImageView noNetworkImg;

  @NonNull
  public final TextView noNetworkReloadBtn;

  @NonNull
  public final TextView noNetworkText;

  /**
   * Receives views the subclass has already located. The fields are final, so a binding keeps the
   * same view objects for its whole life.
   */
  protected WidgetNonetworkPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNonetworkPage, ImageView noNetworkImg, TextView noNetworkReloadBtn,
      TextView noNetworkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNonetworkPage = llNonetworkPage;
    this.noNetworkImg = noNetworkImg;
    this.noNetworkReloadBtn = noNetworkReloadBtn;
    this.noNetworkText = noNetworkText;
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one. The result is cast
   * to this type for the widget_nonetwork_page layout id.
   */
  public static WidgetNonetworkPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetNonetworkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetNonetworkPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetNonetworkPageBinding)bind(component, view, R.layout.widget_nonetwork_page);
  }

  @Deprecated
  @NonNull
  public static WidgetNonetworkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetNonetworkPageBinding)inflateInternal(inflater, R.layout.widget_nonetwork_page, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetNonetworkPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetNonetworkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // and gets no layout params from a parent.
    return (WidgetNonetworkPageBinding)inflateInternal(inflater, R.layout.widget_nonetwork_page, null, false, component);
  }
}
