/*
 * Provides a static hook that takes a menu dialog listener and a dialog and performs no action.
 */
package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class MenuDialogListenerHelper {

    public static void attachListener(MenuDialog.OnListener listener, BaseDialog dialog) {
    }
}
