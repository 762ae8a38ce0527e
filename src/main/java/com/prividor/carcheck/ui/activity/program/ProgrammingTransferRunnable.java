package com.prividor.carcheck.ui.activity.program;

public final class ProgrammingTransferRunnable implements Runnable {
   public final ProgrammingActivity host;

   public ProgrammingTransferRunnable(ProgrammingActivity host) {
      this.host = host;
   }

   // Starts the file transfer that matches the software type
   @Override
   public final void run() {
      ProgrammingActivity activity = host;
      if (activity.softWareInfo.getType() == 4) {
         activity.startSendFileTransfer112AData();
      } else if (activity.softWareInfo.getType() == 2) {
         if (activity.isFileTransferNFC) {
            activity.startFileTransferNfc();
         } else if (activity.isFileTransfer702B) {
            activity.startSendFileTransfer702AData(false, "");
         }
      }
   }
}
