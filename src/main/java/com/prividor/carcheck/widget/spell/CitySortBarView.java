/*
 * Reuses SideSortBarView's drawing and touch handling with only the 26 letters A–Z, leaving out
 * the "#" entry.
 */
package com.prividor.carcheck.widget.spell;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 城市列表的字母索引栏（A-Z）
 */
public class CitySortBarView extends SideSortBarView {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public CitySortBarView(Context context) {
        this(context, null);
    }

    public CitySortBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the parent constructor has set up the paint, and replaces the default list
        // before the first draw.
        setLetters(LETTERS);
    }

    /**
     * Adds no methods; an implementation is accepted by the inherited setter because it is also a
     * parent listener.
     */
    public interface OnTouchingLetterChangedListener extends SideSortBarView.OnTouchingLetterChangedListener {
    }
}
