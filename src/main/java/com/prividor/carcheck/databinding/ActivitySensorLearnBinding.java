/*
 * A typed handle for the activity_sensor_learn layout, holding the title bar and four
 * RadiusTextView views as final fields set once by the constructor. Each static inflate or bind
 * method resolves to a deprecated variant that takes an explicit binding component; the short
 * forms pass DataBindingUtil.getDefaultComponent(). Those variants call ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_sensor_learn and cast the result, so the subclass
 * instance built for that layout is what callers receive.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

/**
 * 数据绑定类
 */
public abstract class ActivitySensorLearnBinding extends ViewDataBinding {
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final RadiusTextView rtvInduction;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final RadiusTextView rtvInput;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final RadiusTextView rtvScan;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final RadiusTextView rtvSwitchingTires;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final TitleBarView titleBar;
    //构造方法
/////////////////////////////////////////////////////////////////////////////////////////////////
    protected ActivitySensorLearnBinding(Object bindingComponent, View root, int localFieldCount
        , RadiusTextView rtvInduction, RadiusTextView rtvInput, RadiusTextView rtvScan
        , RadiusTextView rtvSwitchingTires, TitleBarView titleBar) {
        // The base binding must be set up before the view fields are stored. localFieldCount tells
        // it how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
            this.rtvInduction = rtvInduction;
            this.rtvInput = rtvInput;
            this.rtvScan = rtvScan;
            this.rtvSwitchingTires = rtvSwitchingTires;
            this.titleBar = titleBar;
    }
    //bind 相关方法
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public static ActivitySensorLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, only when attachToRoot is true, becomes the parent
        // of the inflated views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySensorLearnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must place the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySensorLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySensorLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding created for this layout id is a subclass of this
        // type.
        return (ActivitySensorLearnBinding)inflateInternal(inflater, R.layout.activity_sensor_learn, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySensorLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySensorLearnBinding)inflateInternal(inflater, R.layout.activity_sensor_learn, null, false, bindingComponent);
    }
    @Deprecated
    public static ActivitySensorLearnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind takes the component first, then the view and the layout id: the
        // reverse of this method's parameter order.
        return (ActivitySensorLearnBinding)bind(bindingComponent, view, R.layout.activity_sensor_learn);
    }
}
