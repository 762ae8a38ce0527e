// Stand-in for the UIWidget library (com.aries.ui), which no registry here serves: only the members CarCheck calls.
package com.aries.ui.view.radius.delegate;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Background colour, corner radii and selected state of a radius view: set them, then init() applies them.
 */
public class RadiusViewDelegate {
    protected final View view;
    private Integer backgroundColor;
    private float[] radii;
    private Boolean selected;

    public RadiusViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTopLeftRadius(float radius) {
        setRadius(0, radius);
    }

    public void setTopRightRadius(float radius) {
        setRadius(2, radius);
    }

    public void setBottomRightRadius(float radius) {
        setRadius(4, radius);
    }

    public void setBottomLeftRadius(float radius) {
        setRadius(6, radius);
    }

    private void setRadius(int index, float radius) {
        if (radii == null) radii = new float[8];
        radii[index] = radius;
        radii[index + 1] = radius;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Applies what was set; a background is drawn only once a colour or a radius was set. */
    public void init() {
        if (backgroundColor != null || radii != null) {
            int color = backgroundColor != null ? backgroundColor
                    : view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : Color.TRANSPARENT;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            if (radii != null) drawable.setCornerRadii(radii);
            view.setBackground(drawable);
        }
        if (selected != null) view.setSelected(selected);
    }
}
