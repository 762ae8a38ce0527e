/*
 * Draws five stars in a row, filling the first Math.round(grade) of them and outlining the rest.
 * Every star is rebuilt into one shared Path and drawn before the next is built. setGrade stores
 * the score and invalidates the view to redraw it. The wanted size is 16 dp per star: five stars
 * wide and one high.
 */
package com.belratro.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分控件：按分数画出实心星与空心星
 */
public class SimpleRatingBar extends View {
    /**
     * 星星总数
     */
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Not clamped: values of 4.5 and above fill all stars, and values below 0.5 fill none.
     */
    private float grade;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFB400"));
        paint.setStrokeWidth(2);
    }

    /**
     * 设置分数（0 ~ 5）
     */
    public void setGrade(float grade) {
        this.grade = grade;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16 dp per star in pixels. resolveSize keeps this size unless the parent's measure spec
        // limits it.
        int size = (int) (getResources().getDisplayMetrics().density * 16);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star cell is square, sized to the smaller of the height and a fifth of the width,
        // so the stars fit both ways.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(size * i + size / 2, size / 2, size / 2);
            // Math.round rounds halves up, so a grade of 3.5 fills four stars and 3.4 fills three.
            paint.setStyle(i < Math.round(grade) ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        // Ten points alternate between outer and inner, 36 degrees apart, starting straight up at
        // -90 degrees.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Inner points sit at 40 percent of the radius, which sets how sharp the star's points
            // are.
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
