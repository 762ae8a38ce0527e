/*
 * Lets implementing classes hide the soft keyboard through a default method that uses the given
 * view's window token.
 */
package com.belratro.common.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘相关意图
 */
public interface KeyboardAction {

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard even if it was shown explicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
