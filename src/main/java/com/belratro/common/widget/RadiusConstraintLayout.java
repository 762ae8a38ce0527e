/*
 * ConstraintLayout that rounds its corners and clips its children when the rcl_radius attribute is
 * positive; otherwise it keeps the default outline and does no clipping.
 */
package com.belratro.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belratro.common.R;

/**
 * 圆角的 ConstraintLayout（app:rcl_radius）
 */
public class RadiusConstraintLayout extends ConstraintLayout {

    public RadiusConstraintLayout(Context context) {
        this(context, null);
    }

    public RadiusConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusConstraintLayout);
        // The dimension is in pixels; an unset attribute gives 0, which skips rounding.
        float radius = array.getDimension(R.styleable.RadiusConstraintLayout_rcl_radius, 0);
        array.recycle();
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Uses the current size each time the outline is computed, so the rounding
                    // follows resizes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            // Without this, the outline would only shape shadows and would not clip drawing.
            setClipToOutline(true);
        }
    }
}
