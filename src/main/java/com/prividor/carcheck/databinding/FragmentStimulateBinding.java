/*
 * Gives typed, non-null references to the views of the fragment_stimulate layout: five
 * RadiusLinearLayout panels and thirty RadiusTextView cells, named by group (left front, right
 * front, left back, right back, spare), plus the unit labels rtvIdUnit, rtvStressUnit and
 * rtvTempUnit and the texts rtvMx and rtvStimulate. Callers never construct it directly. They go
 * through the static inflate or bind methods, which hand the layout id R.layout.fragment_stimulate
 * to ViewDataBinding. That returns a concrete subclass, which locates each view and passes it into
 * the protected constructor. The references are final and set once, so they stay tied to the
 * hierarchy they were created from.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

/**
 * Abstract so that only a subclass that has already found every view can create it; each public
 * field then points at exactly one view of one inflated hierarchy.
 */
public abstract class FragmentStimulateBinding extends ViewDataBinding {
  @NonNull
  public final RadiusLinearLayout rllLeftBackPanel;

  @NonNull
  public final RadiusLinearLayout rllLeftFrontPanel;

  @NonNull
  public final RadiusLinearLayout rllRightBackPanel;

  @NonNull
  public final RadiusLinearLayout rllRightFrontPanel;

  @NonNull
  public final RadiusLinearLayout rllSparePanel;

  @NonNull
  public final RadiusTextView rtvIdUnit;

  @NonNull
  public final RadiusTextView rtvLeftBackCell;

  @NonNull
  public final RadiusTextView rtvLeftBackId;

  @NonNull
  public final RadiusTextView rtvLeftBackMhz;

  @NonNull
  public final RadiusTextView rtvLeftBackPsi;

  @NonNull
  public final RadiusTextView rtvLeftBackTemp;

  @NonNull
  public final RadiusTextView rtvLeftFrontCell;

  @NonNull
  public final RadiusTextView rtvLeftFrontID;

  @NonNull
  public final RadiusTextView rtvLeftFrontMhz;

  @NonNull
  public final RadiusTextView rtvLeftFrontPsi;

  @NonNull
  public final RadiusTextView rtvLeftFrontTemp;

  @NonNull
  public final RadiusTextView rtvMx;

  @NonNull
  public final RadiusTextView rtvRightBackCell;

  @NonNull
  public final RadiusTextView rtvRightBackId;

  @NonNull
  public final RadiusTextView rtvRightBackMhz;

  @NonNull
  public final RadiusTextView rtvRightBackPsi;

  @NonNull
  public final RadiusTextView rtvRightBackTemp;

  @NonNull
  public final RadiusTextView rtvRightFrontCell;

  @NonNull
  public final RadiusTextView rtvRightFrontId;

  @NonNull
  public final RadiusTextView rtvRightFrontMhz;

  @NonNull
  public final RadiusTextView rtvRightFrontPsi;

  @NonNull
  public final RadiusTextView rtvRightFrontTemp;

  @NonNull
  public final RadiusTextView rtvSpareCell;

  @NonNull
  public final RadiusTextView rtvSpareId;

  @NonNull
  public final RadiusTextView rtvSpareMhz;

  @NonNull
  public final RadiusTextView rtvSparePsi;

  @NonNull
  public final RadiusTextView rtvSpareTemp;

  @NonNull
  public final RadiusTextView rtvStimulate;

  @NonNull
  public final RadiusTextView rtvStressUnit;

  @NonNull
  public final RadiusTextView rtvTempUnit;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout, so
   * a subclass must pass views in exactly this order. Swapping two RadiusTextView arguments still
   * compiles but binds the wrong view; for example, rtvLeftFrontPsi and rtvLeftFrontMhz would
   * silently trade places.
   */
  protected FragmentStimulateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusLinearLayout rllLeftBackPanel, RadiusLinearLayout rllLeftFrontPanel,
      RadiusLinearLayout rllRightBackPanel, RadiusLinearLayout rllRightFrontPanel,
      RadiusLinearLayout rllSparePanel, RadiusTextView rtvIdUnit, RadiusTextView rtvLeftBackCell,
      RadiusTextView rtvLeftBackId, RadiusTextView rtvLeftBackMhz, RadiusTextView rtvLeftBackPsi,
      RadiusTextView rtvLeftBackTemp, RadiusTextView rtvLeftFrontCell,
      RadiusTextView rtvLeftFrontID, RadiusTextView rtvLeftFrontMhz,
      RadiusTextView rtvLeftFrontPsi, RadiusTextView rtvLeftFrontTemp, RadiusTextView rtvMx,
      RadiusTextView rtvRightBackCell, RadiusTextView rtvRightBackId,
      RadiusTextView rtvRightBackMhz, RadiusTextView rtvRightBackPsi,
      RadiusTextView rtvRightBackTemp, RadiusTextView rtvRightFrontCell,
      RadiusTextView rtvRightFrontId, RadiusTextView rtvRightFrontMhz,
      RadiusTextView rtvRightFrontPsi, RadiusTextView rtvRightFrontTemp,
      RadiusTextView rtvSpareCell, RadiusTextView rtvSpareId, RadiusTextView rtvSpareMhz,
      RadiusTextView rtvSparePsi, RadiusTextView rtvSpareTemp, RadiusTextView rtvStimulate,
      RadiusTextView rtvStressUnit, RadiusTextView rtvTempUnit) {
    // _localFieldCount tells the base class how many observable local fields to track; the
    // subclass shown passes 0, so nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rllLeftBackPanel = rllLeftBackPanel;
    this.rllLeftFrontPanel = rllLeftFrontPanel;
    this.rllRightBackPanel = rllRightBackPanel;
    this.rllRightFrontPanel = rllRightFrontPanel;
    this.rllSparePanel = rllSparePanel;
    this.rtvIdUnit = rtvIdUnit;
    this.rtvLeftBackCell = rtvLeftBackCell;
    this.rtvLeftBackId = rtvLeftBackId;
    this.rtvLeftBackMhz = rtvLeftBackMhz;
    this.rtvLeftBackPsi = rtvLeftBackPsi;
    this.rtvLeftBackTemp = rtvLeftBackTemp;
    this.rtvLeftFrontCell = rtvLeftFrontCell;
    this.rtvLeftFrontID = rtvLeftFrontID;
    this.rtvLeftFrontMhz = rtvLeftFrontMhz;
    this.rtvLeftFrontPsi = rtvLeftFrontPsi;
    this.rtvLeftFrontTemp = rtvLeftFrontTemp;
    this.rtvMx = rtvMx;
    this.rtvRightBackCell = rtvRightBackCell;
    this.rtvRightBackId = rtvRightBackId;
    this.rtvRightBackMhz = rtvRightBackMhz;
    this.rtvRightBackPsi = rtvRightBackPsi;
    this.rtvRightBackTemp = rtvRightBackTemp;
    this.rtvRightFrontCell = rtvRightFrontCell;
    this.rtvRightFrontId = rtvRightFrontId;
    this.rtvRightFrontMhz = rtvRightFrontMhz;
    this.rtvRightFrontPsi = rtvRightFrontPsi;
    this.rtvRightFrontTemp = rtvRightFrontTemp;
    this.rtvSpareCell = rtvSpareCell;
    this.rtvSpareId = rtvSpareId;
    this.rtvSpareMhz = rtvSpareMhz;
    this.rtvSparePsi = rtvSparePsi;
    this.rtvSpareTemp = rtvSpareTemp;
    this.rtvStimulate = rtvStimulate;
    this.rtvStressUnit = rtvStressUnit;
    this.rtvTempUnit = rtvTempUnit;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and when attachToRoot is
   * true the inflated hierarchy is also added to root.
   */
  @NonNull
  public static FragmentStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_stimulate and returns the binding for it, typed
    // to this class; component may be null.
    return ViewDataBinding.<FragmentStimulateBinding>inflateInternal(inflater, R.layout.fragment_stimulate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStimulateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is the same as the parentless inflate: the returned binding's root is
    // detached.
    return ViewDataBinding.<FragmentStimulateBinding>inflateInternal(inflater, R.layout.fragment_stimulate, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_stimulate, instead of inflating a new
   * one.
   */
  public static FragmentStimulateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStimulateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id R.layout.fragment_stimulate resolving to a subclass of
    // this binding.
    return (FragmentStimulateBinding)bind(component, view, R.layout.fragment_stimulate);
  }
}
