/*
 * Adds nothing to AppCompatEditText: both constructors only pass their arguments up, so it behaves
 * as the stock edit text.
 */
package com.belratro.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框（验证码等输入）
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
