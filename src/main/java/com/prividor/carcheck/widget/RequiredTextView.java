/*
 * Draws a colored prefix, a red asterisk by default, before its label, both read from
 * RequiredTextView XML attributes. init reads the attributes, and onFinishInflate then builds a
 * span that colors only the prefix. Only the constructors taking an AttributeSet call init, so a
 * view built in code keeps the default fields and never gets setText called.
 */
package com.prividor.carcheck.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.prividor.carcheck.R;

/**
 * {@link AppCompatTextView}展开实现*号在前缀显示
 */
public class RequiredTextView extends AppCompatTextView {

    private String prefix = "*";
    private String text = "*";
    private int prefixColor = Color.RED;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // Styleable entries are read by position: 0 is the text, 1 the prefix, 2 the color.
        prefix = typedArray.getString(1);
        prefixColor = typedArray.getInteger(2, Color.RED);
        text = typedArray.getString(0);
        if (TextUtils.isEmpty(prefix)) {
            prefix = "*";
        }
        // Without text the prefix is dropped too, so an empty label shows no lone asterisk.
        if (TextUtils.isEmpty(text)) {
            text = "";
            prefix = "";
        }
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setText();
    }

    @SuppressLint("InflateParams")
    public void setText() {
        String str = prefix + text;
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(prefixColor);
        // The span covers only the prefix characters, e.g. "*Name" colors index 0 to 1.
        spannableString.setSpan(colorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }
}
