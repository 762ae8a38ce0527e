/*
 * Draws a vertical column of index letters and turns the finger's position into a letter. Each
 * touch event maps its y coordinate to a letter slot. When the slot changes, choose is updated,
 * the listener and the optional hint TextView get the letter, and onDraw highlights it. Lifting or
 * cancelling the touch clears the highlight and hides the hint.
 */
package com.prividor.carcheck.widget.spell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prividor.carcheck.R;

/**
 * 右侧字母索引栏：触摸到字母时回调，并在提示框中显示该字母
 */
public class SideSortBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = LETTERS;
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SideSortBarView(Context context) {
        this(context, null);
    }

    public SideSortBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置显示的字母
     */
    protected void setLetters(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    /**
     * 设置触摸时显示当前字母的提示框
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a 540 px view with 27 letters gives 20 px slots, and letter i has its
        // baseline at 20i + 15.
        int singleHeight = getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.colorAppNormal : R.color.color666666));
            canvas.drawText(letters[i], getWidth() / 2f, singleHeight * i + singleHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a slot by proportion; for example, y = 100 in a 540 px view with 27 letters
        // gives 5, the letter F. A position at or past the bottom edge gives an index that the
        // range check rejects.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // The callback fires only when the slot changes, so dragging within one letter reports it
        // once.
        if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textDialog != null) {
                textDialog.setText(letters[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Consuming every event, including the down event, keeps the gesture on this view, so
        // later move and up events keep arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
