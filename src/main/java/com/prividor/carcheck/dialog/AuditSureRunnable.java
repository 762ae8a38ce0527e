/*
 * Defers an audit popup's result: when run, it reports the holder's audit position, read at that
 * moment, and the stored confirmed flag to the holder's popup listener.
 */
package com.prividor.carcheck.dialog;

public final class AuditSureRunnable implements Runnable {
    public final AuditPopup holder;
    public final boolean confirmed;

    public AuditSureRunnable(AuditPopup callback, boolean confirmed) {
        this.holder = callback;
        this.confirmed = confirmed;
    }

    @Override
    public final void run() {
        // popupListener is called without a null check, so it must be set before this runs.
        this.holder.popupListener.onSure(this.holder.auditPosition, this.confirmed);
    }
}
