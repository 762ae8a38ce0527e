/*
 * Declares typed, non-null references to the twenty views of the activity_choose_location layout,
 * together with the static ways to obtain them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id; when no parent is given, root is null and
 * attachToRoot is false. Each bind overload ends in ViewDataBinding.bind with the same id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views it receives, so the concrete subclass decides which view goes into which field.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.widget.spell.CitySortBarView;

/**
 * Abstract so that callers depend on these fields while a subclass does the view lookup. Every
 * field is final and is set once, in the constructor.
 */
public abstract class ActivityChooseLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCurrentCity;

  @NonNull
  public final LinearLayout llHotCity;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RadiusTextView rtvBeiJing;

  @NonNull
  public final RadiusTextView rtvChengDu;

  @NonNull
  public final RadiusTextView rtvGuangZhou;

  @NonNull
  public final RadiusTextView rtvHangZhou;

  @NonNull
  public final RadiusTextView rtvNanJing;

  @NonNull
  public final RadiusTextView rtvShangHai;

  @NonNull
  public final RadiusTextView rtvShenZhen;

  @NonNull
  public final RadiusTextView rtvZhuHai;

  /**
   * Typed as the project's CitySortBarView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final CitySortBarView sideView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentType;

  @NonNull
  public final RadiusTextView tvDialog;

  @NonNull
  public final RadiusTextView tvReloadLocation;

  /**
   * Parameters run in field order and are grouped by type. A subclass must pass each view in
   * exactly this position, because two arguments of one type, such as the eight city
   * RadiusTextViews, would swap with no error. _localFieldCount is the number of observable fields
   * the binding tracks.
   */
  protected ActivityChooseLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, LinearLayout llBack, LinearLayout llCurrentCity,
      LinearLayout llHotCity, RecyclerView recycler, RadiusTextView rtvBeiJing,
      RadiusTextView rtvChengDu, RadiusTextView rtvGuangZhou, RadiusTextView rtvHangZhou,
      RadiusTextView rtvNanJing, RadiusTextView rtvShangHai, RadiusTextView rtvShenZhen,
      RadiusTextView rtvZhuHai, CitySortBarView sideView, TitleBarView titleBar,
      TextView tvCurrentLocation, TextView tvCurrentType, RadiusTextView tvDialog,
      RadiusTextView tvReloadLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llBack = llBack;
    this.llCurrentCity = llCurrentCity;
    this.llHotCity = llHotCity;
    this.recycler = recycler;
    this.rtvBeiJing = rtvBeiJing;
    this.rtvChengDu = rtvChengDu;
    this.rtvGuangZhou = rtvGuangZhou;
    this.rtvHangZhou = rtvHangZhou;
    this.rtvNanJing = rtvNanJing;
    this.rtvShangHai = rtvShangHai;
    this.rtvShenZhen = rtvShenZhen;
    this.rtvZhuHai = rtvZhuHai;
    this.sideView = sideView;
    this.titleBar = titleBar;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentType = tvCurrentType;
    this.tvDialog = tvDialog;
    this.tvReloadLocation = tvReloadLocation;
  }

  /**
   * Simplest path: uses the default component and, through the overload below, inflates with no
   * parent and no attachment.
   */
  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when a parent is known, so the new root gets layout params from it. attachToRoot
   * decides whether the view is also added to root.
   */
  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The untyped component is passed unchanged to inflateInternal, together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseLocationBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_choose_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseLocationBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_choose_location, null, false, component);
  }

  /**
   * Binds a view that has already been inflated. The view must come from activity_choose_location,
   * because the bind below is keyed to that layout id.
   */
  public static ActivityChooseLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning a binding for this layout id.
   */
  @Deprecated
  public static ActivityChooseLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseLocationBinding)bind(component, view, com.prividor.carcheck.R.layout.activity_choose_location);
  }
}
