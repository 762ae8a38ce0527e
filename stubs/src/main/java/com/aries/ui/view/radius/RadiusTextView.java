// Stand-in for the UIWidget library (com.aries.ui), which no registry here serves: only the members CarCheck calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aries.ui.view.radius.delegate.RadiusTextDelegate;

/**
 * A text view whose background colour and corners are set through its delegate.
 */
public class RadiusTextView extends TextView {
    private final RadiusTextDelegate delegate;

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusTextDelegate(this);
    }

    public RadiusTextDelegate getDelegate() {
        return delegate;
    }
}
