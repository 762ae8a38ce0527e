// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members CarCheck calls.
package com.lxj.xpopup.interfaces;

/**
 * Confirm of an input popup, with the text entered.
 */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
