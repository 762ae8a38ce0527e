package com.prividor.carcheck.dialog;

public final class ManualCreateSureRunnable implements Runnable {
    public final ManualCreateNextPopop$2 owner;

    public ManualCreateSureRunnable(ManualCreateNextPopop$2 clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void run() {
        this.owner.this$0.listener.onSure(this.owner.this$0.tipText);
    }
}
