// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members CarCheck calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup in the middle of the screen.
 */
public class CenterPopupView extends BasePopupView {
    /** The root of the popup's own layout, once inflated. */
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentView = getPopupImplView();
    }
}
