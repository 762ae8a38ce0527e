package com.prividor.carcheck.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Stand-in art: a solid {@code <shape>} with a word on it, for a button image that the first commit names but does
 * not hold. Written in res as {@code <drawable class="com.prividor.carcheck.widget.WordShapeDrawable"
 * android:text="Back" android:shape="...">} with the shape's own children.
 */
public class WordShapeDrawable extends GradientDrawable {

    /**
     * Namespace used to read android:text from the drawable's XML element.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word = "";

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // A missing android:text becomes the word "null", because String.valueOf of a null
        // reference returns "null".
        word = String.valueOf(attrs.getAttributeValue(ANDROID, "text"));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The paint is set up first; super.inflate then reads the shape attributes and children
        // from the parser.
        super.inflate(r, parser, attrs, theme);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Text size is 45% of the height, capped so the word fits the width. Example: 200×80
        // bounds and "Back" give min(36, 200*1.7/4 = 85) = 36. Words shorter than 2 characters are
        // sized as if they had 2.
        paint.setTextSize(Math.min(bounds.height() * 0.45f, bounds.width() * 1.7f / Math.max(word.length(), 2)));
        // Moves the baseline by half of (ascent + descent), where ascent is negative, so the
        // glyphs are centred vertically on the bounds.
        canvas.drawText(word, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** Not shared through the resource cache, whose copies would be plain shapes. */
    @Override
    public ConstantState getConstantState() {
        return null;
    }
}
