/*
 * Draws a red band across the top-right corner with white centred text rotated 45 degrees to run
 * along it. setText stores the text and invalidates the view. onDraw rebuilds the path on every
 * draw from the current width and height.
 */
package com.belratro.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 右上角斜角标签
 */
public class SlantedTextView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#F44336"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // 右上角的斜条：宽为边长的一半
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w / 2f, 0);
        path.lineTo(w, h / 2f);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, bgPaint);
        // save and restore keep the rotation from affecting anything drawn after this view.
        canvas.save();
        // Rotating about the centre lines the text up parallel to the band.
        canvas.rotate(45, w / 2f, h / 2f);
        // The y offset moves the baseline from the centre toward the band's middle. w/2 times
        // 0.707 is the band's thickness and is halved here. Subtracting (descent + ascent)/2
        // centres the glyphs vertically. For w = 100 the shift is about 17.7 px.
        canvas.drawText(text, w / 2f, h / 2f - (w / 2f * 0.707f) / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
