/*
 * Declares the typed holder for the fragment_programming layout: five RadiusLinearLayout panels
 * and twenty-five RadiusTextView fields, each final and assigned once by the constructor. Four
 * panels are named for left and right, front and back positions, and one for a spare. For each of
 * these five positions there are four text fields with the suffixes Id, JlId, ObdId and Psn. The
 * remaining five text fields are rtvActivateCopy, rtvAutoCreate, rtvIdUnit, rtvManualCreate and
 * rtvObdCopy. Static bind and inflate methods create an instance from an existing view or by
 * inflating the layout, and the short overloads supply the default binding component.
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

public abstract class FragmentProgrammingBinding extends ViewDataBinding {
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
  public final RadiusTextView rtvActivateCopy;

  @NonNull
  public final RadiusTextView rtvAutoCreate;

  @NonNull
  public final RadiusTextView rtvIdUnit;

  @NonNull
  public final RadiusTextView rtvLeftBackId;

  @NonNull
  public final RadiusTextView rtvLeftBackJlId;

  @NonNull
  public final RadiusTextView rtvLeftBackObdId;

  @NonNull
  public final RadiusTextView rtvLeftBackPsn;

  /**
   * Spelled with a capital ID, unlike rtvRightFrontId and the other position ids, so code
   * referring to it must use this spelling.
   */
  @NonNull
  public final RadiusTextView rtvLeftFrontID;

  @NonNull
  public final RadiusTextView rtvLeftFrontJlId;

  @NonNull
  public final RadiusTextView rtvLeftFrontObdId;

  @NonNull
  public final RadiusTextView rtvLeftFrontPsn;

  @NonNull
  public final RadiusTextView rtvManualCreate;

  @NonNull
  public final RadiusTextView rtvObdCopy;

  @NonNull
  public final RadiusTextView rtvRightBackId;

  @NonNull
  public final RadiusTextView rtvRightBackJlId;

  @NonNull
  public final RadiusTextView rtvRightBackObdId;

  @NonNull
  public final RadiusTextView rtvRightBackPsn;

  @NonNull
  public final RadiusTextView rtvRightFrontId;

  @NonNull
  public final RadiusTextView rtvRightFrontJlId;

  @NonNull
  public final RadiusTextView rtvRightFrontObdId;

  @NonNull
  public final RadiusTextView rtvRightFrontPsn;

  @NonNull
  public final RadiusTextView rtvSpareId;

  @NonNull
  public final RadiusTextView rtvSpareJlId;

  @NonNull
  public final RadiusTextView rtvSpareObdId;

  @NonNull
  public final RadiusTextView rtvSparePsn;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout,
   * so a subclass must pass its casts in this order. Swapping two arguments of the same type would
   * still compile and bind the wrong view.
   */
  protected FragmentProgrammingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusLinearLayout rllLeftBackPanel, RadiusLinearLayout rllLeftFrontPanel,
      RadiusLinearLayout rllRightBackPanel, RadiusLinearLayout rllRightFrontPanel,
      RadiusLinearLayout rllSparePanel, RadiusTextView rtvActivateCopy,
      RadiusTextView rtvAutoCreate, RadiusTextView rtvIdUnit, RadiusTextView rtvLeftBackId,
      RadiusTextView rtvLeftBackJlId, RadiusTextView rtvLeftBackObdId,
      RadiusTextView rtvLeftBackPsn, RadiusTextView rtvLeftFrontID, RadiusTextView rtvLeftFrontJlId,
      RadiusTextView rtvLeftFrontObdId, RadiusTextView rtvLeftFrontPsn,
      RadiusTextView rtvManualCreate, RadiusTextView rtvObdCopy, RadiusTextView rtvRightBackId,
      RadiusTextView rtvRightBackJlId, RadiusTextView rtvRightBackObdId,
      RadiusTextView rtvRightBackPsn, RadiusTextView rtvRightFrontId,
      RadiusTextView rtvRightFrontJlId, RadiusTextView rtvRightFrontObdId,
      RadiusTextView rtvRightFrontPsn, RadiusTextView rtvSpareId, RadiusTextView rtvSpareJlId,
      RadiusTextView rtvSpareObdId, RadiusTextView rtvSparePsn) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rllLeftBackPanel = rllLeftBackPanel;
    this.rllLeftFrontPanel = rllLeftFrontPanel;
    this.rllRightBackPanel = rllRightBackPanel;
    this.rllRightFrontPanel = rllRightFrontPanel;
    this.rllSparePanel = rllSparePanel;
    this.rtvActivateCopy = rtvActivateCopy;
    this.rtvAutoCreate = rtvAutoCreate;
    this.rtvIdUnit = rtvIdUnit;
    this.rtvLeftBackId = rtvLeftBackId;
    this.rtvLeftBackJlId = rtvLeftBackJlId;
    this.rtvLeftBackObdId = rtvLeftBackObdId;
    this.rtvLeftBackPsn = rtvLeftBackPsn;
    this.rtvLeftFrontID = rtvLeftFrontID;
    this.rtvLeftFrontJlId = rtvLeftFrontJlId;
    this.rtvLeftFrontObdId = rtvLeftFrontObdId;
    this.rtvLeftFrontPsn = rtvLeftFrontPsn;
    this.rtvManualCreate = rtvManualCreate;
    this.rtvObdCopy = rtvObdCopy;
    this.rtvRightBackId = rtvRightBackId;
    this.rtvRightBackJlId = rtvRightBackJlId;
    this.rtvRightBackObdId = rtvRightBackObdId;
    this.rtvRightBackPsn = rtvRightBackPsn;
    this.rtvRightFrontId = rtvRightFrontId;
    this.rtvRightFrontJlId = rtvRightFrontJlId;
    this.rtvRightFrontObdId = rtvRightFrontObdId;
    this.rtvRightFrontPsn = rtvRightFrontPsn;
    this.rtvSpareId = rtvSpareId;
    this.rtvSpareJlId = rtvSpareJlId;
    this.rtvSpareObdId = rtvSpareObdId;
    this.rtvSparePsn = rtvSparePsn;
  }

  public static FragmentProgrammingBinding bind(@NonNull View view) {
    // Takes the default component from DataBindingUtil, which is null unless one has been set, and
    // delegates to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgrammingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so a view bound to a binding of another class fails here with
    // ClassCastException.
    return (FragmentProgrammingBinding)bind(component, view, R.layout.fragment_programming);
  }

  @Deprecated
  @NonNull
  public static FragmentProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to the inflation, so with attachToRoot true the
    // layout is added to root as a child.
    return (FragmentProgrammingBinding)inflateInternal(inflater, R.layout.fragment_programming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view tree is built detached, and the caller must add it to a
    // parent itself.
    return (FragmentProgrammingBinding)inflateInternal(inflater, R.layout.fragment_programming, null, false, component);
  }
}
