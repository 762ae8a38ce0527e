/*
 * Provides a static hook that takes a select dialog listener and a dialog and performs no action.
 */
package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class SelectDialogListenerHelper {

    public static void attachListener(SelectDialog.OnListener listener, BaseDialog dialog) {
    }
}
