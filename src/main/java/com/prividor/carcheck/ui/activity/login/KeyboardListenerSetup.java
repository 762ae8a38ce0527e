/*
 * Runnable that, when run, makes the login activity the listener of a KeyboardWatcher attached to
 * that same activity.
 */
package com.prividor.carcheck.ui.activity.login;

import com.prividor.carcheck.hjqbase.other.KeyboardWatcher;

public final class KeyboardListenerSetup implements Runnable {
    public final LoginActivity activity;

    @Override
    public final void run() {
        KeyboardWatcher.with(activity).setListener(activity);
    }

    public KeyboardListenerSetup(LoginActivity activity) {
        this.activity = activity;
    }
}
