// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members CarCheck calls.
package com.lxj.xpopup.interfaces;

/**
 * Cancel of a popup.
 */
public interface OnCancelListener {
    void onCancel();
}
