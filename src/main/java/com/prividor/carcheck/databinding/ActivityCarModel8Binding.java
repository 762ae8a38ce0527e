/*
 * Typed references to the id-bearing views of the activity_car_model8 layout, plus the static
 * inflate and bind methods for it. Most views fall into six groups: LF, LR, LROuter, RF, RR and
 * RROuter. Each group has its own guidelines, six icons, eight text views and a data panel. Shared
 * views are a title bar, a hint, three panels, a center ConstraintLayout and five glCar
 * guidelines. A subclass finds the views and passes them by position to the protected constructor,
 * which keeps each one in the final field of the same name.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.prividor.carcheck.R;

public abstract class ActivityCarModel8Binding extends ViewDataBinding {
    /**
     * The one ConstraintLayout field; each field's declared type must match the view type in the
     * layout, or a subclass cast fails when the binding is built.
     */
    @NonNull
    public final ConstraintLayout clPanelCenter;

    /**
     * Five glCar guidelines, Bottom, Center, Left, Right and Top, come before the per-group ones;
     * glCarCenter is the only one not named for a side.
     */
    @NonNull
    public final Guideline glCarBottom;

    @NonNull
    public final Guideline glCarCenter;

    @NonNull
    public final Guideline glCarLeft;

    @NonNull
    public final Guideline glCarRight;

    @NonNull
    public final Guideline glCarTop;

    /**
     * The gliv set has a Start and a Top guideline for each of the six groups, twelve in all; name
     * order puts each Outer pair just before the plain LR or RR pair.
     */
    @NonNull
    public final Guideline glivLFStart;

    @NonNull
    public final Guideline glivLFTop;

    /**
     * glivLROuterStart and glivLROuterTop belong to the LROuter group, which is placed separately
     * from LR.
     */
    @NonNull
    public final Guideline glivLROuterStart;

    @NonNull
    public final Guideline glivLROuterTop;

    @NonNull
    public final Guideline glivLRStart;

    @NonNull
    public final Guideline glivLRTop;

    @NonNull
    public final Guideline glivRFStart;

    @NonNull
    public final Guideline glivRFTop;

    /**
     * RROuter has its own gliv pair in the same way, listed before glivRRStart and glivRRTop.
     */
    @NonNull
    public final Guideline glivRROuterStart;

    @NonNull
    public final Guideline glivRROuterTop;

    @NonNull
    public final Guideline glivRRStart;

    @NonNull
    public final Guideline glivRRTop;

    /**
     * The gltv set repeats a Start and Top pair for all six groups, twelve more guidelines
     * independent of the gliv set.
     */
    @NonNull
    public final Guideline gltvLFStart;

    @NonNull
    public final Guideline gltvLFTop;

    @NonNull
    public final Guideline gltvLROuterStart;

    @NonNull
    public final Guideline gltvLROuterTop;

    @NonNull
    public final Guideline gltvLRStart;

    @NonNull
    public final Guideline gltvLRTop;

    @NonNull
    public final Guideline gltvRFStart;

    @NonNull
    public final Guideline gltvRFTop;

    @NonNull
    public final Guideline gltvRROuterStart;

    @NonNull
    public final Guideline gltvRROuterTop;

    @NonNull
    public final Guideline gltvRRStart;

    @NonNull
    public final Guideline gltvRRTop;

    /**
     * Each group has six ImageView fields, Bat, Data, Leak, Temp, Tire and Wheel, for 36 in all.
     */
    @NonNull
    public final ImageView ivLFBat;

    @NonNull
    public final ImageView ivLFData;

    @NonNull
    public final ImageView ivLFLeak;

    @NonNull
    public final ImageView ivLFTemp;

    @NonNull
    public final ImageView ivLFTire;

    @NonNull
    public final ImageView ivLFWheel;

    /**
     * Within LR, name order splits the plain icons: Bat, Data and Leak come first, then all six
     * LROuter icons, then Temp, Tire and Wheel.
     */
    @NonNull
    public final ImageView ivLRBat;

    @NonNull
    public final ImageView ivLRData;

    @NonNull
    public final ImageView ivLRLeak;

    /**
     * The LROuter icons form a complete second set of six next to the LR set.
     */
    @NonNull
    public final ImageView ivLROuterBat;

    @NonNull
    public final ImageView ivLROuterData;

    @NonNull
    public final ImageView ivLROuterLeak;

    @NonNull
    public final ImageView ivLROuterTemp;

    @NonNull
    public final ImageView ivLROuterTire;

    @NonNull
    public final ImageView ivLROuterWheel;

    @NonNull
    public final ImageView ivLRTemp;

    @NonNull
    public final ImageView ivLRTire;

    @NonNull
    public final ImageView ivLRWheel;

    @NonNull
    public final ImageView ivRFBat;

    @NonNull
    public final ImageView ivRFData;

    @NonNull
    public final ImageView ivRFLeak;

    @NonNull
    public final ImageView ivRFTemp;

    @NonNull
    public final ImageView ivRFTire;

    @NonNull
    public final ImageView ivRFWheel;

    /**
     * RR follows the LR pattern, with the six RROuter icons between ivRRLeak and ivRRTemp.
     */
    @NonNull
    public final ImageView ivRRBat;

    @NonNull
    public final ImageView ivRRData;

    @NonNull
    public final ImageView ivRRLeak;

    @NonNull
    public final ImageView ivRROuterBat;

    @NonNull
    public final ImageView ivRROuterData;

    @NonNull
    public final ImageView ivRROuterLeak;

    @NonNull
    public final ImageView ivRROuterTemp;

    @NonNull
    public final ImageView ivRROuterTire;

    @NonNull
    public final ImageView ivRROuterWheel;

    @NonNull
    public final ImageView ivRRTemp;

    @NonNull
    public final ImageView ivRRTire;

    @NonNull
    public final ImageView ivRRWheel;

    /**
     * Nine LinearLayout fields: a data panel for each of the six groups, plus llOuterPanelBottom,
     * llPanelBottom and llPanelTop.
     */
    @NonNull
    public final LinearLayout llLFDataPanel;

    @NonNull
    public final LinearLayout llLRDataPanel;

    @NonNull
    public final LinearLayout llLROuterDataPanel;

    /**
     * llOuterPanelBottom sorts before llPanelBottom because of name order alone.
     */
    @NonNull
    public final LinearLayout llOuterPanelBottom;

    @NonNull
    public final LinearLayout llPanelBottom;

    @NonNull
    public final LinearLayout llPanelTop;

    @NonNull
    public final LinearLayout llRFDataPanel;

    @NonNull
    public final LinearLayout llRRDataPanel;

    @NonNull
    public final LinearLayout llRROuterDataPanel;

    /**
     * The single TitleBarView; every other field is a platform or androidx view type.
     */
    @NonNull
    public final TitleBarView titleBar;

    /**
     * tvHint is the one TextView not tied to a group.
     */
    @NonNull
    public final TextView tvHint;

    /**
     * Each group has eight TextView fields, LaseTime, State, Temp, TempUnit, Tire, TireUnit,
     * Waiting and WheelState; 48 of them plus tvHint gives 49.
     */
    @NonNull
    public final TextView tvLFLaseTime;

    @NonNull
    public final TextView tvLFState;

    @NonNull
    public final TextView tvLFTemp;

    @NonNull
    public final TextView tvLFTempUnit;

    @NonNull
    public final TextView tvLFTire;

    @NonNull
    public final TextView tvLFTireUnit;

    @NonNull
    public final TextView tvLFWaiting;

    @NonNull
    public final TextView tvLFWheelState;

    @NonNull
    public final TextView tvLRLaseTime;

    /**
     * As with the icons, the LROuter texts sit between tvLRLaseTime and tvLRState because of name
     * order.
     */
    @NonNull
    public final TextView tvLROuterLaseTime;

    @NonNull
    public final TextView tvLROuterState;

    @NonNull
    public final TextView tvLROuterTemp;

    @NonNull
    public final TextView tvLROuterTempUnit;

    @NonNull
    public final TextView tvLROuterTire;

    @NonNull
    public final TextView tvLROuterTireUnit;

    @NonNull
    public final TextView tvLROuterWaiting;

    @NonNull
    public final TextView tvLROuterWheelState;

    @NonNull
    public final TextView tvLRState;

    @NonNull
    public final TextView tvLRTemp;

    @NonNull
    public final TextView tvLRTempUnit;

    @NonNull
    public final TextView tvLRTire;

    @NonNull
    public final TextView tvLRTireUnit;

    @NonNull
    public final TextView tvLRWaiting;

    @NonNull
    public final TextView tvLRWheelState;

    @NonNull
    public final TextView tvRFLaseTime;

    @NonNull
    public final TextView tvRFState;

    @NonNull
    public final TextView tvRFTemp;

    @NonNull
    public final TextView tvRFTempUnit;

    @NonNull
    public final TextView tvRFTire;

    @NonNull
    public final TextView tvRFTireUnit;

    @NonNull
    public final TextView tvRFWaiting;

    @NonNull
    public final TextView tvRFWheelState;

    @NonNull
    public final TextView tvRRLaseTime;

    /**
     * The RROuter texts likewise fall between tvRRLaseTime and tvRRState.
     */
    @NonNull
    public final TextView tvRROuterLaseTime;

    @NonNull
    public final TextView tvRROuterState;

    @NonNull
    public final TextView tvRROuterTemp;

    @NonNull
    public final TextView tvRROuterTempUnit;

    @NonNull
    public final TextView tvRROuterTire;

    @NonNull
    public final TextView tvRROuterTireUnit;

    @NonNull
    public final TextView tvRROuterWaiting;

    @NonNull
    public final TextView tvRROuterWheelState;

    @NonNull
    public final TextView tvRRState;

    @NonNull
    public final TextView tvRRTemp;

    @NonNull
    public final TextView tvRRTempUnit;

    @NonNull
    public final TextView tvRRTire;

    @NonNull
    public final TextView tvRRTireUnit;

    @NonNull
    public final TextView tvRRWaiting;

    @NonNull
    public final TextView tvRRWheelState;

    /**
     * Takes 125 views after the three base arguments, in the field order above: 1
     * ConstraintLayout, 29 Guidelines, 36 ImageViews, 9 LinearLayouts, 1 TitleBarView and 49
     * TextViews. Long runs of parameters share a type, so a subclass that shifts or swaps two of
     * them still compiles but stores, for example, an LROuter view in an LR field. Adding a view
     * to the layout changes the parameter list and every subclass call with it.
     */
    protected ActivityCarModel8Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clPanelCenter,
            Guideline glCarBottom,
            Guideline glCarCenter,
            Guideline glCarLeft,
            Guideline glCarRight,
            Guideline glCarTop,
            Guideline glivLFStart,
            Guideline glivLFTop,
            Guideline glivLROuterStart,
            Guideline glivLROuterTop,
            Guideline glivLRStart,
            Guideline glivLRTop,
            Guideline glivRFStart,
            Guideline glivRFTop,
            Guideline glivRROuterStart,
            Guideline glivRROuterTop,
            Guideline glivRRStart,
            Guideline glivRRTop,
            Guideline gltvLFStart,
            Guideline gltvLFTop,
            Guideline gltvLROuterStart,
            Guideline gltvLROuterTop,
            Guideline gltvLRStart,
            Guideline gltvLRTop,
            Guideline gltvRFStart,
            Guideline gltvRFTop,
            Guideline gltvRROuterStart,
            Guideline gltvRROuterTop,
            Guideline gltvRRStart,
            Guideline gltvRRTop,
            ImageView ivLFBat,
            ImageView ivLFData,
            ImageView ivLFLeak,
            ImageView ivLFTemp,
            ImageView ivLFTire,
            ImageView ivLFWheel,
            ImageView ivLRBat,
            ImageView ivLRData,
            ImageView ivLRLeak,
            ImageView ivLROuterBat,
            ImageView ivLROuterData,
            ImageView ivLROuterLeak,
            ImageView ivLROuterTemp,
            ImageView ivLROuterTire,
            ImageView ivLROuterWheel,
            ImageView ivLRTemp,
            ImageView ivLRTire,
            ImageView ivLRWheel,
            ImageView ivRFBat,
            ImageView ivRFData,
            ImageView ivRFLeak,
            ImageView ivRFTemp,
            ImageView ivRFTire,
            ImageView ivRFWheel,
            ImageView ivRRBat,
            ImageView ivRRData,
            ImageView ivRRLeak,
            ImageView ivRROuterBat,
            ImageView ivRROuterData,
            ImageView ivRROuterLeak,
            ImageView ivRROuterTemp,
            ImageView ivRROuterTire,
            ImageView ivRROuterWheel,
            ImageView ivRRTemp,
            ImageView ivRRTire,
            ImageView ivRRWheel,
            LinearLayout llLFDataPanel,
            LinearLayout llLRDataPanel,
            LinearLayout llLROuterDataPanel,
            LinearLayout llOuterPanelBottom,
            LinearLayout llPanelBottom,
            LinearLayout llPanelTop,
            LinearLayout llRFDataPanel,
            LinearLayout llRRDataPanel,
            LinearLayout llRROuterDataPanel,
            TitleBarView titleBar,
            TextView tvHint,
            TextView tvLFLaseTime,
            TextView tvLFState,
            TextView tvLFTemp,
            TextView tvLFTempUnit,
            TextView tvLFTire,
            TextView tvLFTireUnit,
            TextView tvLFWaiting,
            TextView tvLFWheelState,
            TextView tvLRLaseTime,
            TextView tvLROuterLaseTime,
            TextView tvLROuterState,
            TextView tvLROuterTemp,
            TextView tvLROuterTempUnit,
            TextView tvLROuterTire,
            TextView tvLROuterTireUnit,
            TextView tvLROuterWaiting,
            TextView tvLROuterWheelState,
            TextView tvLRState,
            TextView tvLRTemp,
            TextView tvLRTempUnit,
            TextView tvLRTire,
            TextView tvLRTireUnit,
            TextView tvLRWaiting,
            TextView tvLRWheelState,
            TextView tvRFLaseTime,
            TextView tvRFState,
            TextView tvRFTemp,
            TextView tvRFTempUnit,
            TextView tvRFTire,
            TextView tvRFTireUnit,
            TextView tvRFWaiting,
            TextView tvRFWheelState,
            TextView tvRRLaseTime,
            TextView tvRROuterLaseTime,
            TextView tvRROuterState,
            TextView tvRROuterTemp,
            TextView tvRROuterTempUnit,
            TextView tvRROuterTire,
            TextView tvRROuterTireUnit,
            TextView tvRROuterWaiting,
            TextView tvRROuterWheelState,
            TextView tvRRState,
            TextView tvRRTemp,
            TextView tvRRTempUnit,
            TextView tvRRTire,
            TextView tvRRTireUnit,
            TextView tvRRWaiting,
            TextView tvRRWheelState) {
        // The base class is initialised before any field, as Java requires; each line after it
        // copies one argument into the same-named final field, so the references stay fixed for
        // the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPanelCenter = clPanelCenter;
        this.glCarBottom = glCarBottom;
        // glCarCenter is the third view argument, between glCarBottom and glCarLeft, following
        // name order.
        this.glCarCenter = glCarCenter;
        this.glCarLeft = glCarLeft;
        this.glCarRight = glCarRight;
        this.glCarTop = glCarTop;
        this.glivLFStart = glivLFStart;
        this.glivLFTop = glivLFTop;
        // The Outer guideline pairs are stored before the plain LR pairs, matching their parameter
        // positions.
        this.glivLROuterStart = glivLROuterStart;
        this.glivLROuterTop = glivLROuterTop;
        this.glivLRStart = glivLRStart;
        this.glivLRTop = glivLRTop;
        this.glivRFStart = glivRFStart;
        this.glivRFTop = glivRFTop;
        this.glivRROuterStart = glivRROuterStart;
        this.glivRROuterTop = glivRROuterTop;
        this.glivRRStart = glivRRStart;
        this.glivRRTop = glivRRTop;
        this.gltvLFStart = gltvLFStart;
        this.gltvLFTop = gltvLFTop;
        this.gltvLROuterStart = gltvLROuterStart;
        this.gltvLROuterTop = gltvLROuterTop;
        this.gltvLRStart = gltvLRStart;
        this.gltvLRTop = gltvLRTop;
        this.gltvRFStart = gltvRFStart;
        this.gltvRFTop = gltvRFTop;
        this.gltvRROuterStart = gltvRROuterStart;
        this.gltvRROuterTop = gltvRROuterTop;
        this.gltvRRStart = gltvRRStart;
        this.gltvRRTop = gltvRRTop;
        this.ivLFBat = ivLFBat;
        this.ivLFData = ivLFData;
        this.ivLFLeak = ivLFLeak;
        this.ivLFTemp = ivLFTemp;
        this.ivLFTire = ivLFTire;
        this.ivLFWheel = ivLFWheel;
        this.ivLRBat = ivLRBat;
        this.ivLRData = ivLRData;
        this.ivLRLeak = ivLRLeak;
        this.ivLROuterBat = ivLROuterBat;
        this.ivLROuterData = ivLROuterData;
        this.ivLROuterLeak = ivLROuterLeak;
        this.ivLROuterTemp = ivLROuterTemp;
        this.ivLROuterTire = ivLROuterTire;
        this.ivLROuterWheel = ivLROuterWheel;
        this.ivLRTemp = ivLRTemp;
        this.ivLRTire = ivLRTire;
        this.ivLRWheel = ivLRWheel;
        this.ivRFBat = ivRFBat;
        this.ivRFData = ivRFData;
        this.ivRFLeak = ivRFLeak;
        this.ivRFTemp = ivRFTemp;
        this.ivRFTire = ivRFTire;
        this.ivRFWheel = ivRFWheel;
        this.ivRRBat = ivRRBat;
        this.ivRRData = ivRRData;
        this.ivRRLeak = ivRRLeak;
        this.ivRROuterBat = ivRROuterBat;
        this.ivRROuterData = ivRROuterData;
        this.ivRROuterLeak = ivRROuterLeak;
        this.ivRROuterTemp = ivRROuterTemp;
        this.ivRROuterTire = ivRROuterTire;
        this.ivRROuterWheel = ivRROuterWheel;
        this.ivRRTemp = ivRRTemp;
        this.ivRRTire = ivRRTire;
        this.ivRRWheel = ivRRWheel;
        // The panels are stored in name order, which puts the two Outer data panels next to their
        // plain LR and RR panels.
        this.llLFDataPanel = llLFDataPanel;
        this.llLRDataPanel = llLRDataPanel;
        this.llLROuterDataPanel = llLROuterDataPanel;
        this.llOuterPanelBottom = llOuterPanelBottom;
        this.llPanelBottom = llPanelBottom;
        this.llPanelTop = llPanelTop;
        this.llRFDataPanel = llRFDataPanel;
        this.llRRDataPanel = llRRDataPanel;
        this.llRROuterDataPanel = llRROuterDataPanel;
        this.titleBar = titleBar;
        this.tvHint = tvHint;
        this.tvLFLaseTime = tvLFLaseTime;
        this.tvLFState = tvLFState;
        this.tvLFTemp = tvLFTemp;
        this.tvLFTempUnit = tvLFTempUnit;
        this.tvLFTire = tvLFTire;
        this.tvLFTireUnit = tvLFTireUnit;
        this.tvLFWaiting = tvLFWaiting;
        this.tvLFWheelState = tvLFWheelState;
        this.tvLRLaseTime = tvLRLaseTime;
        this.tvLROuterLaseTime = tvLROuterLaseTime;
        this.tvLROuterState = tvLROuterState;
        this.tvLROuterTemp = tvLROuterTemp;
        this.tvLROuterTempUnit = tvLROuterTempUnit;
        this.tvLROuterTire = tvLROuterTire;
        this.tvLROuterTireUnit = tvLROuterTireUnit;
        this.tvLROuterWaiting = tvLROuterWaiting;
        this.tvLROuterWheelState = tvLROuterWheelState;
        this.tvLRState = tvLRState;
        this.tvLRTemp = tvLRTemp;
        this.tvLRTempUnit = tvLRTempUnit;
        this.tvLRTire = tvLRTire;
        this.tvLRTireUnit = tvLRTireUnit;
        this.tvLRWaiting = tvLRWaiting;
        this.tvLRWheelState = tvLRWheelState;
        this.tvRFLaseTime = tvRFLaseTime;
        this.tvRFState = tvRFState;
        this.tvRFTemp = tvRFTemp;
        this.tvRFTempUnit = tvRFTempUnit;
        this.tvRFTire = tvRFTire;
        this.tvRFTireUnit = tvRFTireUnit;
        this.tvRFWaiting = tvRFWaiting;
        this.tvRFWheelState = tvRFWheelState;
        this.tvRRLaseTime = tvRRLaseTime;
        this.tvRROuterLaseTime = tvRROuterLaseTime;
        this.tvRROuterState = tvRROuterState;
        this.tvRROuterTemp = tvRROuterTemp;
        this.tvRROuterTempUnit = tvRROuterTempUnit;
        this.tvRROuterTire = tvRROuterTire;
        this.tvRROuterTireUnit = tvRROuterTireUnit;
        this.tvRROuterWaiting = tvRROuterWaiting;
        this.tvRROuterWheelState = tvRROuterWheelState;
        this.tvRRState = tvRRState;
        this.tvRRTemp = tvRRTemp;
        this.tvRRTempUnit = tvRRTempUnit;
        this.tvRRTire = tvRRTire;
        this.tvRRTireUnit = tvRRTireUnit;
        this.tvRRWaiting = tvRRWaiting;
        this.tvRRWheelState = tvRRWheelState;
    }

    @NonNull
    public static ActivityCarModel8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app set one; root only
        // supplies layout parameters when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarModel8Binding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent and is not attached, so the caller must place it, for
        // example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarModel8Binding bind(@NonNull View view) {
        // view must be the root of an already inflated activity_car_model8 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarModel8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id in this call decides which view ids the binding expects to find.
        return ViewDataBinding.<ActivityCarModel8Binding>inflateInternal(inflater, R.layout.activity_car_model8, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarModel8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the inflated root gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityCarModel8Binding>inflateInternal(inflater, R.layout.activity_car_model8, null, false, component);
    }

    @Deprecated
    public static ActivityCarModel8Binding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the activity_car_model8 layout id and casts it to this type;
        // view must be that layout's root.
        return (ActivityCarModel8Binding)bind(component, view, R.layout.activity_car_model8);
    }
}
