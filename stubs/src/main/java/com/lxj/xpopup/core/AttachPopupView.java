// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members CarCheck calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup just below the view it is attached to (XPopup.Builder.atView), at its left edge or centred on it.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** The position of a view inside the host. */
    protected static int[] offsetIn(ViewGroup host, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        host.getLocationInWindow(origin);
        return new int[]{at[0] - origin[0], at[1] - origin[1]};
    }

    @Override
    protected FrameLayout.LayoutParams contentParams(ViewGroup host) {
        View atView = popupInfo.atView;
        int[] at = offsetIn(host, atView);
        popupContainer.measure(MeasureSpec.makeMeasureSpec(host.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(host.getHeight(), MeasureSpec.AT_MOST));
        int width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : popupContainer.getMeasuredWidth();
        int left = popupInfo.isCenterHorizontal ? at[0] + (atView.getWidth() - width) / 2 : at[0];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(popupWidth(), LayoutParams.WRAP_CONTENT);
        params.leftMargin = Math.max(0, Math.min(left, host.getWidth() - width));
        params.topMargin = at[1] + atView.getHeight();
        return params;
    }
}
