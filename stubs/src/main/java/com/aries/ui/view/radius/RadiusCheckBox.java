// Stand-in for the UIWidget library (com.aries.ui), which no registry here serves: only the members CarCheck calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A CheckBox with rounded corners in the app's layouts.
 */
public class RadiusCheckBox extends CheckBox {

    public RadiusCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
