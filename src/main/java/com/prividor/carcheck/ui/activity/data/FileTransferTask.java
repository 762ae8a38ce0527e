/*
 * Runnable that starts a file transfer on the owning VersionInfoActivity, passing "112A" for
 * software type 1 and "622A" for type 3; any other type does nothing.
 */
package com.prividor.carcheck.ui.activity.data;

public final class FileTransferTask implements Runnable {

    /**
     * 下载回调
     */
    public final VersionInfoActivity owner;

    public FileTransferTask(VersionInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.softWareInfo.getType() == 1) {
            owner.startSendFileTransfer112AData("112A");
        } else if (owner.softWareInfo.getType() == 3) {
            owner.startSendFileTransfer112AData("622A");
        }
    }
}
