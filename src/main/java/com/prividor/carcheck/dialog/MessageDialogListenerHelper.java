/*
 * Provides a static hook, called from the loading popup's cancel path, that performs no action.
 */
package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class MessageDialogListenerHelper {

    public static void attachListener(MessageDialog.OnListener listener, BaseDialog dialog) {
    }
}
