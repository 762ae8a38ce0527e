/*
 * Turns a text view into a countdown button. start saves the current text, disables the view and
 * posts itself; each run shows the seconds left and reposts one second later. When the count
 * reaches zero, stop puts the saved text back and enables the view again. Both start and stop
 * clear any pending run first, so a new start does not add a second timer.
 */
package com.belratro.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：start 后按秒显示剩余时间，结束后恢复原文字并可再次点击
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    /**
     * 倒计时秒数
     */
    private static final int TOTAL_SECOND = 60;
    /**
     * Seconds still to show. It is set to TOTAL_SECOND by start and drops by one on each run.
     */
    private int currentSecond;
    /**
     * Text saved by start and restored by stop.
     */
    private CharSequence recordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        removeCallbacks(this);
        recordText = getText();
        setEnabled(false);
        currentSecond = TOTAL_SECOND;
        post(this);
    }

    /**
     * 结束倒计时
     */
    public void stop() {
        removeCallbacks(this);
        setText(recordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        // The first run shows "60 S" at once. Each later run comes 1000 ms after the one before,
        // so "1 S" appears after about 59 seconds and stop runs about a second after that.
        if (currentSecond == 0) {
            stop();
        } else {
            setText(currentSecond + " S");
            currentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so it does not run against a detached view.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
