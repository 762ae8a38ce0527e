/*
 * Holds typed references to the ranking screen's views and the factory methods that produce them:
 * inflate builds a new view tree from activity_ranking, bind attaches to a tree already inflated,
 * and both return a binding whose fields point at those views. The class is abstract;
 * ActivityRankingBindingImpl supplies the views and the binding logic.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRankingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.LinearLayout llBack;
    @NonNull
    public final android.widget.LinearLayout llTag;
    @NonNull
    public final com.belratro.common.widget.LoadingLayout loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.aries.ui.view.radius.RadiusLinearLayout rllTag;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvTag1;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvTag2;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvTag3;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvTag4;

    /**
     * Only stores what it is given; the subclass passes views cast from its mapped slots in this
     * parameter order, and _localFieldCount is how many observable fields the base class tracks, 0
     * for the ranking Impl.
     */
    protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBg
        , android.widget.LinearLayout llBack
        , android.widget.LinearLayout llTag
        , com.belratro.common.widget.LoadingLayout loadingLayout
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.aries.ui.view.radius.RadiusLinearLayout rllTag
        , com.aries.ui.view.radius.RadiusTextView rtvTag1
        , com.aries.ui.view.radius.RadiusTextView rtvTag2
        , com.aries.ui.view.radius.RadiusTextView rtvTag3
        , com.aries.ui.view.radius.RadiusTextView rtvTag4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.llBack = llBack;
        this.llTag = llTag;
        this.loadingLayout = loadingLayout;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.rllTag = rllTag;
        this.rtvTag1 = rtvTag1;
        this.rtvTag2 = rtvTag2;
        this.rtvTag3 = rtvTag3;
        this.rtvTag4 = rtvTag4;
    }

    /**
     * Uses the app-wide default component; root supplies layout parameters and becomes the parent
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_ranking through the base class, which creates the binding for that layout
     * id; the result is typed as this class.
     */
    @Deprecated
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_ranking, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view to
     * a container itself.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, com.prividor.carcheck.R.layout.activity_ranking, null, false, component);
    }

    /**
     * For a view already inflated from activity_ranking, using the default component.
     */
    public static ActivityRankingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds view under the activity_ranking layout id and casts the result to this type.
     */
    @Deprecated
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRankingBinding)bind(component, view, com.prividor.carcheck.R.layout.activity_ranking);
    }

}
