// Stand-in for the ViewfinderView library (com.king.view.viewfinderview), which no registry here serves: only the members CarCheck and zxing-lite use.
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame drawn over the camera preview (activity_scan_qr_code); plain here, as no camera runs.
 */
public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
