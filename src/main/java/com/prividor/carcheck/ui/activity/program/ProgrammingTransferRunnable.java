/*
 * Runnable that chooses and starts a file transfer on the host activity from its software type and
 * transfer flags.
 */
package com.prividor.carcheck.ui.activity.program;

public final class ProgrammingTransferRunnable implements Runnable {
   public final ProgrammingActivity host;

   public ProgrammingTransferRunnable(ProgrammingActivity host) {
      this.host = host;
   }

   // Starts the file transfer that matches the software type
   @Override
   public final void run() {
      // Type 4 always uses the 112A transfer. Type 2 checks the NFC flag before the 702B flag, so
      // NFC wins when both are set. Any other type, or type 2 with neither flag, starts nothing.
      if (host.softWareInfo.getType() == 4) {
         host.startSendFileTransfer112AData();
      } else if (host.softWareInfo.getType() == 2) {
         if (host.isFileTransferNFC) {
            host.startFileTransferNfc();
         } else if (host.isFileTransfer702B) {
            host.startSendFileTransfer702AData(false, "");
         }
      }
   }
}
