/*
 * Holds typed references to every view of the activity_car_model9 layout and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. The
 * inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_car_model9. Because the class is abstract, the object these calls return is
 * always a subclass instance, and that subclass passes each located view into the protected
 * constructor, which stores it in a public final field. Callers then reach each view through its
 * field, and no field can be reassigned after construction.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Abstract, so it cannot be instantiated directly; every instance is a subclass object that
 * supplies the views through the protected constructor, while this type only stores them and
 * exposes the static factories.
 */
public abstract class ActivityCarModel9Binding extends ViewDataBinding {
    /**
     * Marked NonNull like every view field here, so code reading these fields expects a view for
     * each and does not null-check them; the constructor itself performs no check.
     */
    @NonNull
    public final ConstraintLayout clPanelCenter;

    /**
     * The FrameLayout, ImageView and TextView fields suffixed 3 through 38 form three parallel
     * sets of 36 entries, one of each type per number. Code that walks them by number must cover 3
     * to 38 inclusive, since this class declares no such field for 1 or 2.
     */
    @NonNull
    public final FrameLayout flWheelPanel10;

    @NonNull
    public final FrameLayout flWheelPanel11;

    @NonNull
    public final FrameLayout flWheelPanel12;

    @NonNull
    public final FrameLayout flWheelPanel13;

    @NonNull
    public final FrameLayout flWheelPanel14;

    @NonNull
    public final FrameLayout flWheelPanel15;

    @NonNull
    public final FrameLayout flWheelPanel16;

    @NonNull
    public final FrameLayout flWheelPanel17;

    @NonNull
    public final FrameLayout flWheelPanel18;

    @NonNull
    public final FrameLayout flWheelPanel19;

    @NonNull
    public final FrameLayout flWheelPanel20;

    @NonNull
    public final FrameLayout flWheelPanel21;

    @NonNull
    public final FrameLayout flWheelPanel22;

    @NonNull
    public final FrameLayout flWheelPanel23;

    @NonNull
    public final FrameLayout flWheelPanel24;

    @NonNull
    public final FrameLayout flWheelPanel25;

    @NonNull
    public final FrameLayout flWheelPanel26;

    @NonNull
    public final FrameLayout flWheelPanel27;

    @NonNull
    public final FrameLayout flWheelPanel28;

    @NonNull
    public final FrameLayout flWheelPanel29;

    /**
     * Declarations follow plain string order of the field names rather than numeric order, which
     * is why suffix 3 sits between 29 and 30 and suffix 4 comes after 38. The constructor
     * parameters and assignments keep this same order.
     */
    @NonNull
    public final FrameLayout flWheelPanel3;

    @NonNull
    public final FrameLayout flWheelPanel30;

    @NonNull
    public final FrameLayout flWheelPanel31;

    @NonNull
    public final FrameLayout flWheelPanel32;

    @NonNull
    public final FrameLayout flWheelPanel33;

    @NonNull
    public final FrameLayout flWheelPanel34;

    @NonNull
    public final FrameLayout flWheelPanel35;

    @NonNull
    public final FrameLayout flWheelPanel36;

    @NonNull
    public final FrameLayout flWheelPanel37;

    @NonNull
    public final FrameLayout flWheelPanel38;

    @NonNull
    public final FrameLayout flWheelPanel4;

    @NonNull
    public final FrameLayout flWheelPanel5;

    @NonNull
    public final FrameLayout flWheelPanel6;

    @NonNull
    public final FrameLayout flWheelPanel7;

    @NonNull
    public final FrameLayout flWheelPanel8;

    @NonNull
    public final FrameLayout flWheelPanel9;

    /**
     * Four Guideline fields whose names pair glCar with Bottom, Left, Right and Top; they are
     * exposed like the other views, so their positions can be read or changed from code.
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
     * Eight more Guideline fields split into gliv and gltv groups, each with a Start and a Top
     * entry for LF and for RF, so every LF guideline has an RF counterpart with the same suffix.
     */
    @NonNull
    public final Guideline glivLFStart;

    @NonNull
    public final Guideline glivLFTop;

    @NonNull
    public final Guideline glivRFStart;

    @NonNull
    public final Guideline glivRFTop;

    @NonNull
    public final Guideline gltvLFStart;

    @NonNull
    public final Guideline gltvLFTop;

    @NonNull
    public final Guideline gltvRFStart;

    @NonNull
    public final Guideline gltvRFTop;

    /**
     * Six ImageView fields for LF with the suffixes Bat, Data, Leak, Temp, Tire and Wheel; the RF
     * block that follows repeats exactly these six suffixes, so code written for one side can be
     * mirrored by swapping the prefix.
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
     * RF counterparts of the six LF image fields above, in the same suffix order.
     */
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
     * The ImageView member of each numbered set; the panel, image and state text that share a
     * suffix belong together, for example flWheelPanel10, ivWheel10 and tvWheelState10.
     */
    @NonNull
    public final ImageView ivWheel10;

    @NonNull
    public final ImageView ivWheel11;

    @NonNull
    public final ImageView ivWheel12;

    @NonNull
    public final ImageView ivWheel13;

    @NonNull
    public final ImageView ivWheel14;

    @NonNull
    public final ImageView ivWheel15;

    @NonNull
    public final ImageView ivWheel16;

    @NonNull
    public final ImageView ivWheel17;

    @NonNull
    public final ImageView ivWheel18;

    @NonNull
    public final ImageView ivWheel19;

    @NonNull
    public final ImageView ivWheel20;

    @NonNull
    public final ImageView ivWheel21;

    @NonNull
    public final ImageView ivWheel22;

    @NonNull
    public final ImageView ivWheel23;

    @NonNull
    public final ImageView ivWheel24;

    @NonNull
    public final ImageView ivWheel25;

    @NonNull
    public final ImageView ivWheel26;

    @NonNull
    public final ImageView ivWheel27;

    @NonNull
    public final ImageView ivWheel28;

    @NonNull
    public final ImageView ivWheel29;

    @NonNull
    public final ImageView ivWheel3;

    @NonNull
    public final ImageView ivWheel30;

    @NonNull
    public final ImageView ivWheel31;

    @NonNull
    public final ImageView ivWheel32;

    @NonNull
    public final ImageView ivWheel33;

    @NonNull
    public final ImageView ivWheel34;

    @NonNull
    public final ImageView ivWheel35;

    @NonNull
    public final ImageView ivWheel36;

    @NonNull
    public final ImageView ivWheel37;

    @NonNull
    public final ImageView ivWheel38;

    @NonNull
    public final ImageView ivWheel4;

    @NonNull
    public final ImageView ivWheel5;

    @NonNull
    public final ImageView ivWheel6;

    @NonNull
    public final ImageView ivWheel7;

    @NonNull
    public final ImageView ivWheel8;

    @NonNull
    public final ImageView ivWheel9;

    /**
     * Three LinearLayout fields: llLFDataPanel and llRFDataPanel form an LF and RF pair, while
     * llPanelTop has no side prefix.
     */
    @NonNull
    public final LinearLayout llLFDataPanel;

    @NonNull
    public final LinearLayout llPanelTop;

    @NonNull
    public final LinearLayout llRFDataPanel;

    /**
     * The title bar is a TitleBarView from the com.aries.ui library rather than a platform widget,
     * so its API comes from that library.
     */
    @NonNull
    public final TitleBarView titleBar;

    /**
     * A single hint TextView with no side prefix or number.
     */
    @NonNull
    public final TextView tvHint;

    /**
     * Nine TextView fields for LF with the suffixes LaseTime, State, Temp, TempUnit, Tire,
     * TireUnit, Waiting and WheelState; Temp and Tire each have a separate Unit view, so a value
     * and its unit are set on different views.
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

    /**
     * RF counterparts of the nine LF text fields above, with the same suffixes in the same order.
     */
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

    /**
     * The TextView member of each numbered set, matched to the FrameLayout and ImageView of the
     * same suffix.
     */
    @NonNull
    public final TextView tvWheelState10;

    @NonNull
    public final TextView tvWheelState11;

    @NonNull
    public final TextView tvWheelState12;

    @NonNull
    public final TextView tvWheelState13;

    @NonNull
    public final TextView tvWheelState14;

    @NonNull
    public final TextView tvWheelState15;

    @NonNull
    public final TextView tvWheelState16;

    @NonNull
    public final TextView tvWheelState17;

    @NonNull
    public final TextView tvWheelState18;

    @NonNull
    public final TextView tvWheelState19;

    @NonNull
    public final TextView tvWheelState20;

    @NonNull
    public final TextView tvWheelState21;

    @NonNull
    public final TextView tvWheelState22;

    @NonNull
    public final TextView tvWheelState23;

    @NonNull
    public final TextView tvWheelState24;

    @NonNull
    public final TextView tvWheelState25;

    @NonNull
    public final TextView tvWheelState26;

    @NonNull
    public final TextView tvWheelState27;

    @NonNull
    public final TextView tvWheelState28;

    @NonNull
    public final TextView tvWheelState29;

    @NonNull
    public final TextView tvWheelState3;

    @NonNull
    public final TextView tvWheelState30;

    @NonNull
    public final TextView tvWheelState31;

    @NonNull
    public final TextView tvWheelState32;

    @NonNull
    public final TextView tvWheelState33;

    @NonNull
    public final TextView tvWheelState34;

    @NonNull
    public final TextView tvWheelState35;

    @NonNull
    public final TextView tvWheelState36;

    @NonNull
    public final TextView tvWheelState37;

    @NonNull
    public final TextView tvWheelState38;

    @NonNull
    public final TextView tvWheelState4;

    @NonNull
    public final TextView tvWheelState5;

    @NonNull
    public final TextView tvWheelState6;

    @NonNull
    public final TextView tvWheelState7;

    @NonNull
    public final TextView tvWheelState8;

    @NonNull
    public final TextView tvWheelState9;

    /**
     * Receives every view as a separate parameter, in the same string-sorted order as the field
     * declarations. Many neighbouring parameters share a type, so passing two of them in swapped
     * positions still compiles but silently wires one field to the wrong view. Any change to the
     * field list must be made here, in the parameter list and in the assignments together.
     */
    protected ActivityCarModel9Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clPanelCenter,
            FrameLayout flWheelPanel10,
            FrameLayout flWheelPanel11,
            FrameLayout flWheelPanel12,
            FrameLayout flWheelPanel13,
            FrameLayout flWheelPanel14,
            FrameLayout flWheelPanel15,
            FrameLayout flWheelPanel16,
            FrameLayout flWheelPanel17,
            FrameLayout flWheelPanel18,
            FrameLayout flWheelPanel19,
            FrameLayout flWheelPanel20,
            FrameLayout flWheelPanel21,
            FrameLayout flWheelPanel22,
            FrameLayout flWheelPanel23,
            FrameLayout flWheelPanel24,
            FrameLayout flWheelPanel25,
            FrameLayout flWheelPanel26,
            FrameLayout flWheelPanel27,
            FrameLayout flWheelPanel28,
            FrameLayout flWheelPanel29,
            FrameLayout flWheelPanel3,
            FrameLayout flWheelPanel30,
            FrameLayout flWheelPanel31,
            FrameLayout flWheelPanel32,
            FrameLayout flWheelPanel33,
            FrameLayout flWheelPanel34,
            FrameLayout flWheelPanel35,
            FrameLayout flWheelPanel36,
            FrameLayout flWheelPanel37,
            FrameLayout flWheelPanel38,
            FrameLayout flWheelPanel4,
            FrameLayout flWheelPanel5,
            FrameLayout flWheelPanel6,
            FrameLayout flWheelPanel7,
            FrameLayout flWheelPanel8,
            FrameLayout flWheelPanel9,
            Guideline glCarBottom,
            Guideline glCarLeft,
            Guideline glCarRight,
            Guideline glCarTop,
            Guideline glivLFStart,
            Guideline glivLFTop,
            Guideline glivRFStart,
            Guideline glivRFTop,
            Guideline gltvLFStart,
            Guideline gltvLFTop,
            Guideline gltvRFStart,
            Guideline gltvRFTop,
            ImageView ivLFBat,
            ImageView ivLFData,
            ImageView ivLFLeak,
            ImageView ivLFTemp,
            ImageView ivLFTire,
            ImageView ivLFWheel,
            ImageView ivRFBat,
            ImageView ivRFData,
            ImageView ivRFLeak,
            ImageView ivRFTemp,
            ImageView ivRFTire,
            ImageView ivRFWheel,
            ImageView ivWheel10,
            ImageView ivWheel11,
            ImageView ivWheel12,
            ImageView ivWheel13,
            ImageView ivWheel14,
            ImageView ivWheel15,
            ImageView ivWheel16,
            ImageView ivWheel17,
            ImageView ivWheel18,
            ImageView ivWheel19,
            ImageView ivWheel20,
            ImageView ivWheel21,
            ImageView ivWheel22,
            ImageView ivWheel23,
            ImageView ivWheel24,
            ImageView ivWheel25,
            ImageView ivWheel26,
            ImageView ivWheel27,
            ImageView ivWheel28,
            ImageView ivWheel29,
            ImageView ivWheel3,
            ImageView ivWheel30,
            ImageView ivWheel31,
            ImageView ivWheel32,
            ImageView ivWheel33,
            ImageView ivWheel34,
            ImageView ivWheel35,
            ImageView ivWheel36,
            ImageView ivWheel37,
            ImageView ivWheel38,
            ImageView ivWheel4,
            ImageView ivWheel5,
            ImageView ivWheel6,
            ImageView ivWheel7,
            ImageView ivWheel8,
            ImageView ivWheel9,
            LinearLayout llLFDataPanel,
            LinearLayout llPanelTop,
            LinearLayout llRFDataPanel,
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
            TextView tvRFLaseTime,
            TextView tvRFState,
            TextView tvRFTemp,
            TextView tvRFTempUnit,
            TextView tvRFTire,
            TextView tvRFTireUnit,
            TextView tvRFWaiting,
            TextView tvRFWheelState,
            TextView tvWheelState10,
            TextView tvWheelState11,
            TextView tvWheelState12,
            TextView tvWheelState13,
            TextView tvWheelState14,
            TextView tvWheelState15,
            TextView tvWheelState16,
            TextView tvWheelState17,
            TextView tvWheelState18,
            TextView tvWheelState19,
            TextView tvWheelState20,
            TextView tvWheelState21,
            TextView tvWheelState22,
            TextView tvWheelState23,
            TextView tvWheelState24,
            TextView tvWheelState25,
            TextView tvWheelState26,
            TextView tvWheelState27,
            TextView tvWheelState28,
            TextView tvWheelState29,
            TextView tvWheelState3,
            TextView tvWheelState30,
            TextView tvWheelState31,
            TextView tvWheelState32,
            TextView tvWheelState33,
            TextView tvWheelState34,
            TextView tvWheelState35,
            TextView tvWheelState36,
            TextView tvWheelState37,
            TextView tvWheelState38,
            TextView tvWheelState4,
            TextView tvWheelState5,
            TextView tvWheelState6,
            TextView tvWheelState7,
            TextView tvWheelState8,
            TextView tvWheelState9) {
        // Passes the component, root view and local field count to ViewDataBinding, which keeps
        // them for its own binding work; this must run first, as Java requires the super call
        // before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment below only copies the reference it receives, so a field holds exactly
        // the view the subclass passed and nothing is looked up or created here.
        this.clPanelCenter = clPanelCenter;
        // The 36 numbered panels are assigned in string order of their suffixes, matching their
        // parameters one for one.
        this.flWheelPanel10 = flWheelPanel10;
        this.flWheelPanel11 = flWheelPanel11;
        this.flWheelPanel12 = flWheelPanel12;
        this.flWheelPanel13 = flWheelPanel13;
        this.flWheelPanel14 = flWheelPanel14;
        this.flWheelPanel15 = flWheelPanel15;
        this.flWheelPanel16 = flWheelPanel16;
        this.flWheelPanel17 = flWheelPanel17;
        this.flWheelPanel18 = flWheelPanel18;
        this.flWheelPanel19 = flWheelPanel19;
        this.flWheelPanel20 = flWheelPanel20;
        this.flWheelPanel21 = flWheelPanel21;
        this.flWheelPanel22 = flWheelPanel22;
        this.flWheelPanel23 = flWheelPanel23;
        this.flWheelPanel24 = flWheelPanel24;
        this.flWheelPanel25 = flWheelPanel25;
        this.flWheelPanel26 = flWheelPanel26;
        this.flWheelPanel27 = flWheelPanel27;
        this.flWheelPanel28 = flWheelPanel28;
        this.flWheelPanel29 = flWheelPanel29;
        this.flWheelPanel3 = flWheelPanel3;
        this.flWheelPanel30 = flWheelPanel30;
        this.flWheelPanel31 = flWheelPanel31;
        this.flWheelPanel32 = flWheelPanel32;
        this.flWheelPanel33 = flWheelPanel33;
        this.flWheelPanel34 = flWheelPanel34;
        this.flWheelPanel35 = flWheelPanel35;
        this.flWheelPanel36 = flWheelPanel36;
        this.flWheelPanel37 = flWheelPanel37;
        this.flWheelPanel38 = flWheelPanel38;
        this.flWheelPanel4 = flWheelPanel4;
        this.flWheelPanel5 = flWheelPanel5;
        this.flWheelPanel6 = flWheelPanel6;
        this.flWheelPanel7 = flWheelPanel7;
        this.flWheelPanel8 = flWheelPanel8;
        this.flWheelPanel9 = flWheelPanel9;
        // Guidelines, then the LF and RF image fields, follow in the same order as their
        // declarations.
        this.glCarBottom = glCarBottom;
        this.glCarLeft = glCarLeft;
        this.glCarRight = glCarRight;
        this.glCarTop = glCarTop;
        this.glivLFStart = glivLFStart;
        this.glivLFTop = glivLFTop;
        this.glivRFStart = glivRFStart;
        this.glivRFTop = glivRFTop;
        this.gltvLFStart = gltvLFStart;
        this.gltvLFTop = gltvLFTop;
        this.gltvRFStart = gltvRFStart;
        this.gltvRFTop = gltvRFTop;
        this.ivLFBat = ivLFBat;
        this.ivLFData = ivLFData;
        this.ivLFLeak = ivLFLeak;
        this.ivLFTemp = ivLFTemp;
        this.ivLFTire = ivLFTire;
        this.ivLFWheel = ivLFWheel;
        this.ivRFBat = ivRFBat;
        this.ivRFData = ivRFData;
        this.ivRFLeak = ivRFLeak;
        this.ivRFTemp = ivRFTemp;
        this.ivRFTire = ivRFTire;
        this.ivRFWheel = ivRFWheel;
        // The numbered wheel images, again in string order from 10 through 9.
        this.ivWheel10 = ivWheel10;
        this.ivWheel11 = ivWheel11;
        this.ivWheel12 = ivWheel12;
        this.ivWheel13 = ivWheel13;
        this.ivWheel14 = ivWheel14;
        this.ivWheel15 = ivWheel15;
        this.ivWheel16 = ivWheel16;
        this.ivWheel17 = ivWheel17;
        this.ivWheel18 = ivWheel18;
        this.ivWheel19 = ivWheel19;
        this.ivWheel20 = ivWheel20;
        this.ivWheel21 = ivWheel21;
        this.ivWheel22 = ivWheel22;
        this.ivWheel23 = ivWheel23;
        this.ivWheel24 = ivWheel24;
        this.ivWheel25 = ivWheel25;
        this.ivWheel26 = ivWheel26;
        this.ivWheel27 = ivWheel27;
        this.ivWheel28 = ivWheel28;
        this.ivWheel29 = ivWheel29;
        this.ivWheel3 = ivWheel3;
        this.ivWheel30 = ivWheel30;
        this.ivWheel31 = ivWheel31;
        this.ivWheel32 = ivWheel32;
        this.ivWheel33 = ivWheel33;
        this.ivWheel34 = ivWheel34;
        this.ivWheel35 = ivWheel35;
        this.ivWheel36 = ivWheel36;
        this.ivWheel37 = ivWheel37;
        this.ivWheel38 = ivWheel38;
        this.ivWheel4 = ivWheel4;
        this.ivWheel5 = ivWheel5;
        this.ivWheel6 = ivWheel6;
        this.ivWheel7 = ivWheel7;
        this.ivWheel8 = ivWheel8;
        this.ivWheel9 = ivWheel9;
        // The three LinearLayouts and the title bar, each stored under the field of the same name.
        this.llLFDataPanel = llLFDataPanel;
        this.llPanelTop = llPanelTop;
        this.llRFDataPanel = llRFDataPanel;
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
        this.tvRFLaseTime = tvRFLaseTime;
        this.tvRFState = tvRFState;
        this.tvRFTemp = tvRFTemp;
        this.tvRFTempUnit = tvRFTempUnit;
        this.tvRFTire = tvRFTire;
        this.tvRFTireUnit = tvRFTireUnit;
        this.tvRFWaiting = tvRFWaiting;
        this.tvRFWheelState = tvRFWheelState;
        // The numbered state texts close the list; with these, every declared field has been
        // assigned once.
        this.tvWheelState10 = tvWheelState10;
        this.tvWheelState11 = tvWheelState11;
        this.tvWheelState12 = tvWheelState12;
        this.tvWheelState13 = tvWheelState13;
        this.tvWheelState14 = tvWheelState14;
        this.tvWheelState15 = tvWheelState15;
        this.tvWheelState16 = tvWheelState16;
        this.tvWheelState17 = tvWheelState17;
        this.tvWheelState18 = tvWheelState18;
        this.tvWheelState19 = tvWheelState19;
        this.tvWheelState20 = tvWheelState20;
        this.tvWheelState21 = tvWheelState21;
        this.tvWheelState22 = tvWheelState22;
        this.tvWheelState23 = tvWheelState23;
        this.tvWheelState24 = tvWheelState24;
        this.tvWheelState25 = tvWheelState25;
        this.tvWheelState26 = tvWheelState26;
        this.tvWheelState27 = tvWheelState27;
        this.tvWheelState28 = tvWheelState28;
        this.tvWheelState29 = tvWheelState29;
        this.tvWheelState3 = tvWheelState3;
        this.tvWheelState30 = tvWheelState30;
        this.tvWheelState31 = tvWheelState31;
        this.tvWheelState32 = tvWheelState32;
        this.tvWheelState33 = tvWheelState33;
        this.tvWheelState34 = tvWheelState34;
        this.tvWheelState35 = tvWheelState35;
        this.tvWheelState36 = tvWheelState36;
        this.tvWheelState37 = tvWheelState37;
        this.tvWheelState38 = tvWheelState38;
        this.tvWheelState4 = tvWheelState4;
        this.tvWheelState5 = tvWheelState5;
        this.tvWheelState6 = tvWheelState6;
        this.tvWheelState7 = tvWheelState7;
        this.tvWheelState8 = tvWheelState8;
        this.tvWheelState9 = tvWheelState9;
    }

    /**
     * Inflates the layout into an optional parent and returns its binding. With attachToRoot true
     * the inflated view is added to root; with false, root only supplies layout parameters and the
     * caller adds the view itself. The default component from DataBindingUtil is filled in before
     * forwarding to the four-argument overload.
     */
    @NonNull
    public static ActivityCarModel9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with no parent by forwarding to the two-argument overload with the
     * default component, which passes null for root and false for attachToRoot. The returned
     * binding's root view is not attached anywhere, so the caller must place it, for example as an
     * activity's content view.
     */
    @NonNull
    public static ActivityCarModel9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for a view that was already inflated from this layout, using the default
     * component. Unlike the inflate overloads, the return type carries no NonNull annotation here.
     */
    public static ActivityCarModel9Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the three-argument inflate above calls it, so the non-deprecated path
     * still runs through this method. Component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityCarModel9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type without a
        // cast; the layout id fixed here decides which layout is inflated, so every inflate
        // overload in this class can only produce activity_car_model9.
        return ViewDataBinding.<ActivityCarModel9Binding>inflateInternal(inflater, R.layout.activity_car_model9, root, attachToRoot, component);
    }

    /**
     * Deprecated like the other component-taking overloads; the one-argument inflate depends on
     * it.
     */
    @Deprecated
    @NonNull
    public static ActivityCarModel9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, which is what gives the one-argument
        // inflate its detached result.
        return ViewDataBinding.<ActivityCarModel9Binding>inflateInternal(inflater, R.layout.activity_car_model9, null, false, component);
    }

    /**
     * Deprecated overload that the one-argument bind delegates to, with component possibly null.
     */
    @Deprecated
    public static ActivityCarModel9Binding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first, then the view and layout id, and returns
        // the general ViewDataBinding type, so the result is cast here. The cast assumes the
        // binding created for this layout id is an ActivityCarModel9Binding; a different binding
        // class would raise ClassCastException at this line.
        return (ActivityCarModel9Binding)bind(component, view, R.layout.activity_car_model9);
    }
}
