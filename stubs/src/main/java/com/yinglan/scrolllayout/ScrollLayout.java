// Stand-in for the ScrollLayout library (com.yinglan.scrolllayout), which no registry here serves: only the members CarCheck calls.
package com.yinglan.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The panel that the real library lets the user drag up and down; here it stays where the layout puts it.
 */
public class ScrollLayout extends FrameLayout {

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
