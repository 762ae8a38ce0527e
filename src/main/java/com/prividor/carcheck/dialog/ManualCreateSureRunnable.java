/*
 * When run, passes the owning popup's tip text, read at that moment, to its listener's onSure;
 * that listener must be non-null.
 */
package com.prividor.carcheck.dialog;

public final class ManualCreateSureRunnable implements Runnable {
    public final ManualCreateNextPopop owner;

    public ManualCreateSureRunnable(ManualCreateNextPopop clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void run() {
        this.owner.listener.onSure(this.owner.tipText);
    }
}
