/*
 * Draws a pill-shaped toggle: a green or grey rounded track with a white knob at the right or left
 * end. A click calls toggle, which goes through setChecked. setChecked ignores a value equal to
 * the current one; otherwise it redraws and notifies the single listener, so changes made in code
 * fire the callback too. The default size is 48 dp wide by 24 dp high.
 */
package com.belratro.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：点击切换选中状态
 */
public class SwitchButton extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives both the track colour and which end the knob sits at in onDraw.
     */
    private boolean checked;
    /**
     * Holds one listener at a time: a new call replaces the old one, and null stops notifications.
     */
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height makes the track's ends semicircles and also sizes the knob.
        float radius = h / 2;
        paint.setColor(checked ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(0, 0, w, h, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from its end and is 2 px smaller, so a rim of track
        // shows. At 24 px high it is centred at 12 or w - 12 with a radius of 10.
        canvas.drawCircle(checked ? w - radius : radius, radius, radius - 2, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early avoids a redraw and a repeated callback when the state is unchanged.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 选中状态改变
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean checked);
    }
}
