/*
 * Provides a static hook that takes a time dialog listener and a dialog and performs no action.
 */
package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class TimeDialogListenerHelper {

    public static void attachListener(TimeDialog.OnListener listener, BaseDialog dialog) {
    }
}
