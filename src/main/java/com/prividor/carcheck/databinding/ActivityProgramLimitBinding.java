/*
 * Exposes the tab strip and pager of the program limit layout as typed handles. It also provides
 * static bind and inflate entry points that resolve to R.layout.activity_program_limit. The plain
 * overloads add DataBindingUtil's default component and delegate to the deprecated ones, which
 * cast the base class helper's result to this type.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class ActivityProgramLimitBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout stlProLimitTab;

  @NonNull
  public final ViewPager vpProLimitPager;

  /**
   * Both handles are set once, from views a subclass has already mapped.
   */
  protected ActivityProgramLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout stlProLimitTab, ViewPager vpProLimitPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stlProLimitTab = stlProLimitTab;
    this.vpProLimitPager = vpProLimitPager;
  }

  /**
   * Binds an already inflated activity_program_limit view, using the default component.
   */
  public static ActivityProgramLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityProgramLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes R.layout.activity_program_limit resolves to a binding of this class.
   */
  @Deprecated
  public static ActivityProgramLimitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityProgramLimitBinding)bind(bindingComponent, view, R.layout.activity_program_limit);
  }

  @Deprecated
  @NonNull
  public static ActivityProgramLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityProgramLimitBinding)inflateInternal(inflater, R.layout.activity_program_limit, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityProgramLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProgramLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityProgramLimitBinding)inflateInternal(inflater, R.layout.activity_program_limit, null, false, bindingComponent);
  }
}
