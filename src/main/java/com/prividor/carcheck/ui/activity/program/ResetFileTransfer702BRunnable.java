/*
 * Runnable that clears the activity's 702B file-transfer flag and then hides its upgrade progress
 * popup.
 */
package com.prividor.carcheck.ui.activity.program;

public final class ResetFileTransfer702BRunnable implements Runnable {
   public final ProgrammingActivity activity;

   public ResetFileTransfer702BRunnable(ProgrammingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.isFileTransfer702B = false;
      activity.hideUpgradeProgressPopup();
   }
}
