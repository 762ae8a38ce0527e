// Stand-in for the UIWidget library (com.aries.ui), which no registry here serves: only the members CarCheck calls.
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: a left text (back) with left actions, the main title with centre actions in the middle,
 * and a right text with right actions.
 */
public class TitleBarView extends FrameLayout {
    private final LinearLayout leftLayout;
    private final LinearLayout centerLayout;
    private final LinearLayout rightLayout;
    private final TextView leftText;
    private final TextView titleMainText;
    private final TextView rightText;

    /**
     * The attributes given in the layout are passed on only to FrameLayout: the title_ attributes
     * are not read, so titles and colours set in XML stay unset in this stub, unlike the UIWidget
     * library's TitleBarView, which applies them.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        leftLayout = bar(Gravity.START | Gravity.CENTER_VERTICAL);
        centerLayout = bar(Gravity.CENTER);
        rightLayout = bar(Gravity.END | Gravity.CENTER_VERTICAL);
        leftText = text(leftLayout);
        // the bar starts with a back arrow, which screens without one take away (setLeftTextDrawable(0))
        leftText.setCompoundDrawablesWithIntrinsicBounds(backArrow(), null, null, null);
        titleMainText = text(centerLayout);
        titleMainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleMainText.setSingleLine();
        rightText = text(rightLayout);
    }

    private LinearLayout bar(int gravity) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return layout;
    }

    private TextView text(LinearLayout parent) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(12), 0, dp(12), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        parent.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /** A plain left-pointing chevron. */
    private Drawable backArrow() {
        Path path = new Path();
        path.moveTo(15, 5);
        path.lineTo(8, 12);
        path.lineTo(15, 19);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setColor(0xFF333333);
        arrow.setIntrinsicWidth(dp(24));
        arrow.setIntrinsicHeight(dp(24));
        return arrow;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBarView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** Light mode: dark status bar icons over a light bar. */
    public TitleBarView setStatusBarLightMode(Activity activity, boolean isLightStatusBar) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isLightStatusBar ? flags | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return this;
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setTitleMainText(int resId) {
        titleMainText.setText(resId);
        return this;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        titleMainText.setText(text);
        return this;
    }

    public TitleBarView setTitleMainTextColor(int color) {
        titleMainText.setTextColor(color);
        return this;
    }

    public TitleBarView setTitleMainTextSize(float size) {
        titleMainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** A title too long for the bar scrolls. */
    public TitleBarView setTitleMainTextMarquee(boolean enable) {
        titleMainText.setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        titleMainText.setMarqueeRepeatLimit(-1);
        titleMainText.setSelected(enable);
        return this;
    }

    public TitleBarView setRightText(int resId) {
        rightText.setText(resId);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        rightText.setText(text);
        return this;
    }

    public TitleBarView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public TitleBarView setRightTextSize(float size) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        rightText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }

    /** Adds an action to the left side, at the given index (0: before the left text). */
    public TitleBarView addLeftAction(Action action, int position) {
        leftLayout.addView(action.getView(), position);
        return this;
    }

    public TitleBarView addCenterAction(Action action) {
        centerLayout.addView(action.getView());
        return this;
    }

    /** Adds an action to the right side, at the given index (0: before the right text). */
    public TitleBarView addRightAction(Action action, int position) {
        rightLayout.addView(action.getView(), position);
        return this;
    }

    public TitleBarView addRightAction(Action action, int position, LinearLayout.LayoutParams params) {
        rightLayout.addView(action.getView(), position, params);
        return this;
    }

    /** A view added to one side of the bar. */
    public interface Action {
        View getView();
    }

    /** A clickable text. */
    public class TextAction implements Action {
        private final TextView textView;

        public TextAction(int resId, OnClickListener listener) {
            textView = new TextView(getContext());
            textView.setText(resId);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(dp(12), 0, dp(12), 0);
            textView.setTextColor(rightText.getTextColors());
            textView.setOnClickListener(listener);
        }

        @Override
        public View getView() {
            return textView;
        }
    }

    /** A clickable image. */
    public class ImageAction implements Action {
        private final ImageView imageView;

        public ImageAction(int resId, OnClickListener listener) {
            imageView = new ImageView(getContext());
            imageView.setImageResource(resId);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setPadding(dp(12), 0, dp(12), 0);
            imageView.setOnClickListener(listener);
        }

        @Override
        public View getView() {
            return imageView;
        }
    }

    /** Any view of the app's own. */
    public class ViewAction implements Action {
        private final View view;

        public ViewAction(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }
    }
}
