/*
 * Provides a static hook that takes a date dialog listener and a dialog and performs no action.
 */
package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class DateDialogListenerHelper {

    public static void attachListener(DateDialog.OnListener listener, BaseDialog dialog) {
    }
}
