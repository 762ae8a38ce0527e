/*
 * Typed references to every id-bearing view of the activity_car_model1 layout, plus the static
 * inflate and bind methods that create a binding for it. Most views fall into four groups named
 * LF, LR, RF and RR, each with its own guidelines, icons, text views and data panel. The rest are
 * a title bar, a hint, top and bottom panels, and a center ConstraintLayout and image. A subclass
 * locates the views and passes them to the protected constructor, which keeps each one in a final
 * field of the same name.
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

public abstract class ActivityCarModel1Binding extends ViewDataBinding {
    /**
     * The one ConstraintLayout field; as with every field here, its declared type must match the
     * view type in the layout for the subclass's cast to succeed.
     */
    @NonNull
    public final ConstraintLayout clPanelCenter;

    /**
     * Twenty Guideline fields follow: four glCar guidelines, then, for each of LF, LR, RF and RR,
     * a Start and a Top guideline in the gliv set and again in the gltv set. A Guideline is never
     * drawn and only positions the views constrained to it.
     */
    @NonNull
    public final Guideline glCarBottom;

    @NonNull
    public final Guideline glCarLeft;

    @NonNull
    public final Guideline glCarRight;

    @NonNull
    public final Guideline glCarTop;

    /**
     * glivLFStart and glivLFTop are the gliv pair for LF; LR, RF and RR repeat the same
     * Start-then-Top pattern in that order.
     */
    @NonNull
    public final Guideline glivLFStart;

    @NonNull
    public final Guideline glivLFTop;

    @NonNull
    public final Guideline glivLRStart;

    @NonNull
    public final Guideline glivLRTop;

    @NonNull
    public final Guideline glivRFStart;

    @NonNull
    public final Guideline glivRFTop;

    @NonNull
    public final Guideline glivRRStart;

    @NonNull
    public final Guideline glivRRTop;

    /**
     * The gltv set holds its own Start and Top pair per group, separate from the gliv set, so
     * moving one set does not move the other.
     */
    @NonNull
    public final Guideline gltvLFStart;

    @NonNull
    public final Guideline gltvLFTop;

    @NonNull
    public final Guideline gltvLRStart;

    @NonNull
    public final Guideline gltvLRTop;

    @NonNull
    public final Guideline gltvRFStart;

    @NonNull
    public final Guideline gltvRFTop;

    @NonNull
    public final Guideline gltvRRStart;

    @NonNull
    public final Guideline gltvRRTop;

    /**
     * Each group has six ImageView fields, Bat, Data, Leak, Temp, Tire and Wheel, giving 24 with
     * ivPanelCenter as a 25th.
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

    @NonNull
    public final ImageView ivLRBat;

    @NonNull
    public final ImageView ivLRData;

    @NonNull
    public final ImageView ivLRLeak;

    @NonNull
    public final ImageView ivLRTemp;

    @NonNull
    public final ImageView ivLRTire;

    @NonNull
    public final ImageView ivLRWheel;

    /**
     * ivPanelCenter sits between the LR and RF icons only because fields and constructor
     * parameters follow name order.
     */
    @NonNull
    public final ImageView ivPanelCenter;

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

    @NonNull
    public final ImageView ivRRBat;

    @NonNull
    public final ImageView ivRRData;

    @NonNull
    public final ImageView ivRRLeak;

    @NonNull
    public final ImageView ivRRTemp;

    @NonNull
    public final ImageView ivRRTire;

    @NonNull
    public final ImageView ivRRWheel;

    /**
     * Six LinearLayout fields: a data panel for each of the four groups, plus llPanelBottom and
     * llPanelTop.
     */
    @NonNull
    public final LinearLayout llLFDataPanel;

    @NonNull
    public final LinearLayout llLRDataPanel;

    @NonNull
    public final LinearLayout llPanelBottom;

    @NonNull
    public final LinearLayout llPanelTop;

    @NonNull
    public final LinearLayout llRFDataPanel;

    @NonNull
    public final LinearLayout llRRDataPanel;

    /**
     * The only field of a library view type outside the platform and androidx packages.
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
     * Waiting and WheelState, in this name order; with tvHint that gives 33.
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
     * Takes 86 views after the three base arguments, in exactly the field order above: 1
     * ConstraintLayout, 20 Guidelines, 25 ImageViews, 6 LinearLayouts, 1 TitleBarView and 33
     * TextViews. Long runs of parameters share a type, so a subclass that swaps two neighbours
     * still compiles but stores, for example, tvLRTemp's view in tvLFTemp.
     */
    protected ActivityCarModel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clPanelCenter,
            Guideline glCarBottom,
            Guideline glCarLeft,
            Guideline glCarRight,
            Guideline glCarTop,
            Guideline glivLFStart,
            Guideline glivLFTop,
            Guideline glivLRStart,
            Guideline glivLRTop,
            Guideline glivRFStart,
            Guideline glivRFTop,
            Guideline glivRRStart,
            Guideline glivRRTop,
            Guideline gltvLFStart,
            Guideline gltvLFTop,
            Guideline gltvLRStart,
            Guideline gltvLRTop,
            Guideline gltvRFStart,
            Guideline gltvRFTop,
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
            ImageView ivLRTemp,
            ImageView ivLRTire,
            ImageView ivLRWheel,
            ImageView ivPanelCenter,
            ImageView ivRFBat,
            ImageView ivRFData,
            ImageView ivRFLeak,
            ImageView ivRFTemp,
            ImageView ivRFTire,
            ImageView ivRFWheel,
            ImageView ivRRBat,
            ImageView ivRRData,
            ImageView ivRRLeak,
            ImageView ivRRTemp,
            ImageView ivRRTire,
            ImageView ivRRWheel,
            LinearLayout llLFDataPanel,
            LinearLayout llLRDataPanel,
            LinearLayout llPanelBottom,
            LinearLayout llPanelTop,
            LinearLayout llRFDataPanel,
            LinearLayout llRRDataPanel,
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
            TextView tvRRState,
            TextView tvRRTemp,
            TextView tvRRTempUnit,
            TextView tvRRTire,
            TextView tvRRTireUnit,
            TextView tvRRWaiting,
            TextView tvRRWheelState) {
        // The base class is set up first, as Java requires; each line after it copies one argument
        // into the same-named final field, so these references never change for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPanelCenter = clPanelCenter;
        this.glCarBottom = glCarBottom;
        this.glCarLeft = glCarLeft;
        this.glCarRight = glCarRight;
        this.glCarTop = glCarTop;
        this.glivLFStart = glivLFStart;
        this.glivLFTop = glivLFTop;
        this.glivLRStart = glivLRStart;
        this.glivLRTop = glivLRTop;
        this.glivRFStart = glivRFStart;
        this.glivRFTop = glivRFTop;
        this.glivRRStart = glivRRStart;
        this.glivRRTop = glivRRTop;
        this.gltvLFStart = gltvLFStart;
        this.gltvLFTop = gltvLFTop;
        this.gltvLRStart = gltvLRStart;
        this.gltvLRTop = gltvLRTop;
        this.gltvRFStart = gltvRFStart;
        this.gltvRFTop = gltvRFTop;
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
        this.ivLRTemp = ivLRTemp;
        this.ivLRTire = ivLRTire;
        this.ivLRWheel = ivLRWheel;
        this.ivPanelCenter = ivPanelCenter;
        this.ivRFBat = ivRFBat;
        this.ivRFData = ivRFData;
        this.ivRFLeak = ivRFLeak;
        this.ivRFTemp = ivRFTemp;
        this.ivRFTire = ivRFTire;
        this.ivRFWheel = ivRFWheel;
        this.ivRRBat = ivRRBat;
        this.ivRRData = ivRRData;
        this.ivRRLeak = ivRRLeak;
        this.ivRRTemp = ivRRTemp;
        this.ivRRTire = ivRRTire;
        this.ivRRWheel = ivRRWheel;
        this.llLFDataPanel = llLFDataPanel;
        this.llLRDataPanel = llLRDataPanel;
        this.llPanelBottom = llPanelBottom;
        this.llPanelTop = llPanelTop;
        this.llRFDataPanel = llRFDataPanel;
        this.llRRDataPanel = llRRDataPanel;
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
        this.tvRRState = tvRRState;
        this.tvRRTemp = tvRRTemp;
        this.tvRRTempUnit = tvRRTempUnit;
        this.tvRRTire = tvRRTire;
        this.tvRRTireUnit = tvRRTireUnit;
        this.tvRRWaiting = tvRRWaiting;
        this.tvRRWheelState = tvRRWheelState;
    }

    @NonNull
    public static ActivityCarModel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app set one; root only
        // lends layout parameters when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarModel1Binding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent and is not attached; the caller must place it, for
        // example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarModel1Binding bind(@NonNull View view) {
        // view must be the root of an inflated activity_car_model1 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarModel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id in this call fixes which view ids the binding expects to find.
        return ViewDataBinding.<ActivityCarModel1Binding>inflateInternal(inflater, R.layout.activity_car_model1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarModel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityCarModel1Binding>inflateInternal(inflater, R.layout.activity_car_model1, null, false, component);
    }

    @Deprecated
    public static ActivityCarModel1Binding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding registered for activity_car_model1 and casts it to this type.
        return (ActivityCarModel1Binding)bind(component, view, R.layout.activity_car_model1);
    }
}
