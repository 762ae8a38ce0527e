// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members CarCheck calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * A full-width popup that drops down below the view it is attached to; the shadow covers only what lies below,
 * so the view itself stays in sight.
 */
public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupParams(ViewGroup host) {
        FrameLayout.LayoutParams params = super.popupParams(host);
        params.topMargin = offsetIn(host, popupInfo.atView)[1] + popupInfo.atView.getHeight();
        return params;
    }

    @Override
    protected FrameLayout.LayoutParams contentParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }
}
