/*
 * Runnable whose run hides the held activity's upgrade progress popup; its body matches
 * HideProgressPopupRunnable line for line.
 */
package com.prividor.carcheck.ui.activity.program;

public final class HideUpgradePopupRunnable implements Runnable {
   public final ProgrammingActivity activity;

   public HideUpgradePopupRunnable(ProgrammingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.hideUpgradeProgressPopup();
   }
}
