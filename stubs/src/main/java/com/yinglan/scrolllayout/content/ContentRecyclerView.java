// Stand-in for the ScrollLayout library (com.yinglan.scrolllayout), which no registry here serves: only the members CarCheck calls.
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside a ScrollLayout.
 */
public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
