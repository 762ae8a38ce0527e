// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry here serves: only the members CarCheck calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel over a list of items, each shown as its text.
 */
public class WheelView extends NumberPicker {
    private List<?> data;

    public WheelView(Context context) {
        super(context);
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = formatItem(i);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, texts.length - 1));
        setDisplayedValues(texts.length > 0 ? texts : null);
    }

    public List<?> getData() {
        return data;
    }

    /** The text an item is shown with. */
    public String formatItem(int position) {
        return String.valueOf(data.get(position));
    }
}
