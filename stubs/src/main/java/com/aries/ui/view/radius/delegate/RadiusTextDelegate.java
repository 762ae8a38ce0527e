// Stand-in for the UIWidget library (com.aries.ui), which no registry here serves: only the members CarCheck calls.
package com.aries.ui.view.radius.delegate;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The radius delegate of a text view: adds the text colour and the left and right drawables.
 */
public class RadiusTextDelegate extends RadiusViewDelegate {
    private Integer textColor;
    private Integer leftDrawable;
    private Integer rightDrawable;
    private int rightDrawableWidth;
    private int rightDrawableHeight;

    public RadiusTextDelegate(TextView view) {
        super(view);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLeftDrawable(int resId) {
        leftDrawable = resId;
    }

    public void setRightDrawable(int resId) {
        rightDrawable = resId;
    }

    public void setRightDrawableWidth(int width) {
        rightDrawableWidth = width;
    }

    public void setRightDrawableHeight(int height) {
        rightDrawableHeight = height;
    }

    @Override
    public void init() {
        super.init();
        TextView textView = (TextView) view;
        if (textColor != null) textView.setTextColor(textColor);
        if (leftDrawable != null || rightDrawable != null) {
            Drawable[] drawables = textView.getCompoundDrawables();
            Drawable left = leftDrawable != null ? drawable(leftDrawable, 0, 0) : drawables[0];
            Drawable right = rightDrawable != null ? drawable(rightDrawable, rightDrawableWidth, rightDrawableHeight) : drawables[2];
            textView.setCompoundDrawables(left, drawables[1], right, drawables[3]);
        }
    }

    private Drawable drawable(int resId, int width, int height) {
        if (resId == 0) return null;
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
        drawable.setBounds(0, 0, width > 0 ? width : drawable.getIntrinsicWidth(), height > 0 ? height : drawable.getIntrinsicHeight());
        return drawable;
    }
}
