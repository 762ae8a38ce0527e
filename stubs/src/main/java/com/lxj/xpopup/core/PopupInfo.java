// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members CarCheck calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * The options a popup is shown with (set through XPopup.Builder).
 */
public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean moveUpToKeyboard = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public Boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean autoDismiss = true;
    public float borderRadius;
    public int popupWidth;
    public View atView;
    public SimpleCallback xPopupCallback;
}
