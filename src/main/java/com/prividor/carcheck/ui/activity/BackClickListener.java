/*
 * Click listener that sends every click on to its CrashActivity's back-press handling, so the
 * control acts like the system back key.
 */
package com.prividor.carcheck.ui.activity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final CrashActivity activity;

    public BackClickListener(CrashActivity crashActivity) {
        this.activity = crashActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
