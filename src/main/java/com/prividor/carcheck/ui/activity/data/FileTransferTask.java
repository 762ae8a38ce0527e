package com.prividor.carcheck.ui.activity.data;

public final class FileTransferTask implements Runnable {

    /**
     * 下载回调
     */
    public final VersionInfoActivity$4 owner;

    public FileTransferTask(VersionInfoActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.softWareInfo.getType() == 1) {
            owner.activity.startSendFileTransfer112AData("112A");
        } else if (owner.activity.softWareInfo.getType() == 3) {
            owner.activity.startSendFileTransfer112AData("622A");
        }
    }
}
