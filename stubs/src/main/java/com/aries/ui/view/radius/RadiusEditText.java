// Stand-in for the UIWidget library (com.aries.ui), which no registry here serves: only the members CarCheck calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText with rounded corners in the app's layouts.
 */
public class RadiusEditText extends EditText {

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
