/*
 * Provides a static hook that takes an input dialog listener and a dialog and performs no action.
 */
package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class InputDialogListenerHelper {

    public static void attachListener(InputDialog.OnListener listener, BaseDialog dialog) {
    }
}
