package com.prividor.carcheck.dialog;

public final class AuditSureRunnable implements Runnable {
    public final AuditPopup$2$1 holder;
    public final boolean confirmed;

    public AuditSureRunnable(AuditPopup$2$1 callback, boolean confirmed) {
        this.holder = callback;
        this.confirmed = confirmed;
    }

    @Override
    public final void run() {
        this.holder.this$1.this$0.popupListener.onSure(this.holder.this$1.this$0.auditPosition, this.confirmed);
    }
}
