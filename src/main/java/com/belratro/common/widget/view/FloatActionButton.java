/*
 * Builds a round orange clickable frame, at least 56 dp across, with a small red oval badge text
 * view pinned to its top-end corner. The badge starts hidden. setCartCount changes only its text
 * and setCartCountVisble changes only its visibility, so a caller needs both to show a count. dp
 * converts density-independent sizes to pixels for the current screen.
 */
package com.belratro.common.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 悬浮操作按钮：圆形按钮，右上角可显示数量角标（如购物车数量）
 */
public class FloatActionButton extends FrameLayout {
    private final TextView countView;

    public FloatActionButton(Context context) {
        this(context, null);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are minimums, so a larger size from the layout still wins.
        int size = dp(56);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setClickable(true);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#FF8C00"));
        setBackground(background);

        countView = new TextView(context);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        countView.setGravity(Gravity.CENTER);
        // A 16 dp minimum width keeps a one-digit badge round rather than a narrow oval.
        countView.setMinWidth(dp(16));
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.RED);
        countView.setBackground(badge);
        // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
        countView.setVisibility(GONE);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * 角标数量
     */
    public void setCartCount(String count) {
        countView.setText(count);
    }

    /**
     * 角标是否显示
     */
    public void setCartCountVisble(boolean visible) {
        countView.setVisibility(visible ? VISIBLE : GONE);
    }

    private int dp(float value) {
        // The cast truncates toward zero; at density 3, 56 dp gives 168 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
