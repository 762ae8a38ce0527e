/*
 * Holds final references to the fifteen members of the activity_purchase_record layout, fourteen
 * views and one included load-refresh binding, together with static factories that inflate the
 * layout or attach to an inflated one. Each is set once by the protected constructor from values a
 * concrete subclass located. The short overloads add DataBindingUtil's default component and
 * delegate to the deprecated ones, which pass the layout id to the base class and cast the result.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.belratro.common.databinding.IncludeLoadRefreshBinding;

public abstract class ActivityPurchaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding rather than a View: its own views are reached through it.
   */
  @NonNull
  public final IncludeLoadRefreshBinding includeLoadRefresh;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMoneyPanel;

  @NonNull
  public final LinearLayout llNumberPanel;

  /**
   * Typed as RadiusLinearLayout, unlike the other LinearLayout panels, so code can use that
   * class's API on it.
   */
  @NonNull
  public final RadiusLinearLayout llOrderPanel;

  @NonNull
  public final LinearLayout llTimePanel;

  @NonNull
  public final RadiusEditText retMaxMoney;

  @NonNull
  public final RadiusEditText retMaxNum;

  @NonNull
  public final RadiusEditText retMinMoney;

  @NonNull
  public final RadiusEditText retMinNum;

  @NonNull
  public final RadiusTextView rtvEndTime;

  @NonNull
  public final RadiusTextView rtvFilter;

  @NonNull
  public final RadiusTextView rtvSerch;

  @NonNull
  public final RadiusTextView rtvStatTime;

  /**
   * Parameters come in field-name order, not layout order. Several share a type (four
   * RadiusEditText, four RadiusTextView), so a swapped argument still compiles but wires the wrong
   * view to a field.
   */
  protected ActivityPurchaseRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, IncludeLoadRefreshBinding includeLoadRefresh,
      LinearLayout llFilter, LinearLayout llMoneyPanel, LinearLayout llNumberPanel,
      RadiusLinearLayout llOrderPanel, LinearLayout llTimePanel, RadiusEditText retMaxMoney,
      RadiusEditText retMaxNum, RadiusEditText retMinMoney, RadiusEditText retMinNum,
      RadiusTextView rtvEndTime, RadiusTextView rtvFilter, RadiusTextView rtvSerch,
      RadiusTextView rtvStatTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeLoadRefresh = includeLoadRefresh;
    this.llFilter = llFilter;
    this.llMoneyPanel = llMoneyPanel;
    this.llNumberPanel = llNumberPanel;
    this.llOrderPanel = llOrderPanel;
    this.llTimePanel = llTimePanel;
    this.retMaxMoney = retMaxMoney;
    this.retMaxNum = retMaxNum;
    this.retMinMoney = retMinMoney;
    this.retMinNum = retMinNum;
    this.rtvEndTime = rtvEndTime;
    this.rtvFilter = rtvFilter;
    this.rtvSerch = rtvSerch;
    this.rtvStatTime = rtvStatTime;
  }

  public static ActivityPurchaseRecordBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app sets one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_purchase_record tree for this cast to hold.
    return (ActivityPurchaseRecordBinding)bind(component, view, R.layout.activity_purchase_record);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return (ActivityPurchaseRecordBinding)inflateInternal(inflater, R.layout.activity_purchase_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPurchaseRecordBinding)inflateInternal(inflater, R.layout.activity_purchase_record, null, false, component);
  }
}
