/*
 * Exposes R.layout.activity_programming as typed fields. There are five positions (left front,
 * right front, left back, right back, spare), each with an ImageView and two TextViews ending in
 * Id and Psi, plus a SlidingTabLayout and a ViewPager. The protected constructor receives these
 * seventeen views in its parameter order and stores each in the field of the same name. Static
 * bind and inflate calls create the binding; the short overloads supply DataBindingUtil's default
 * component and forward to deprecated forms that call ViewDataBinding with the layout id and cast
 * the result.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.prividor.carcheck.R;

public abstract class ActivityProgrammingBinding extends ViewDataBinding {
    /**
     * The five ImageView fields share a naming pattern with the Id and Psi TextViews below, so a
     * position's three views can be found by its name part.
     */
    @NonNull
    public final ImageView ivLeftBack;

    @NonNull
    public final ImageView ivLeftFront;

    @NonNull
    public final ImageView ivRightBack;

    @NonNull
    public final ImageView ivRightFront;

    @NonNull
    public final ImageView ivSpare;

    /**
     * Nothing in this class connects the tab layout to the pager.
     */
    @NonNull
    public final SlidingTabLayout stlProgrammingTab;

    @NonNull
    public final TextView tvLeftBackId;

    @NonNull
    public final TextView tvLeftBackPsi;

    @NonNull
    public final TextView tvLeftFrontId;

    @NonNull
    public final TextView tvLeftFrontPsi;

    @NonNull
    public final TextView tvRightBackId;

    @NonNull
    public final TextView tvRightBackPsi;

    @NonNull
    public final TextView tvRightFrontId;

    @NonNull
    public final TextView tvRightFrontPsi;

    @NonNull
    public final TextView tvSpareId;

    @NonNull
    public final TextView tvSparePsi;

    @NonNull
    public final ViewPager vpProgrammingPager;

    /**
     * Parameters list views in field-name order, not screen order; the subclass must pass them in
     * exactly this sequence, because all the TextViews share one type and a swap would still
     * compile.
     */
    protected ActivityProgrammingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLeftBack,
            ImageView ivLeftFront,
            ImageView ivRightBack,
            ImageView ivRightFront,
            ImageView ivSpare,
            SlidingTabLayout stlProgrammingTab,
            TextView tvLeftBackId,
            TextView tvLeftBackPsi,
            TextView tvLeftFrontId,
            TextView tvLeftFrontPsi,
            TextView tvRightBackId,
            TextView tvRightBackPsi,
            TextView tvRightFrontId,
            TextView tvRightFrontPsi,
            TextView tvSpareId,
            TextView tvSparePsi,
            ViewPager vpProgrammingPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeftBack = ivLeftBack;
        this.ivLeftFront = ivLeftFront;
        this.ivRightBack = ivRightBack;
        this.ivRightFront = ivRightFront;
        this.ivSpare = ivSpare;
        this.stlProgrammingTab = stlProgrammingTab;
        this.tvLeftBackId = tvLeftBackId;
        this.tvLeftBackPsi = tvLeftBackPsi;
        this.tvLeftFrontId = tvLeftFrontId;
        this.tvLeftFrontPsi = tvLeftFrontPsi;
        this.tvRightBackId = tvRightBackId;
        this.tvRightBackPsi = tvRightBackPsi;
        this.tvRightFrontId = tvRightFrontId;
        this.tvRightFrontPsi = tvRightFrontPsi;
        this.tvSpareId = tvSpareId;
        this.tvSparePsi = tvSparePsi;
        this.vpProgrammingPager = vpProgrammingPager;
    }

    public static ActivityProgrammingBinding bind(@NonNull View view) {
        // Wraps views already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgrammingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProgrammingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProgrammingBinding)bind(component, view, R.layout.activity_programming);
    }

    @Deprecated
    @NonNull
    public static ActivityProgrammingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime cast requires the library to map R.layout.activity_programming to a subclass
        // of this type.
        return (ActivityProgrammingBinding)inflateInternal(inflater, R.layout.activity_programming, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProgrammingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching; the caller adds the returned root to a
        // hierarchy.
        return (ActivityProgrammingBinding)inflateInternal(inflater, R.layout.activity_programming, null, false, component);
    }
}
