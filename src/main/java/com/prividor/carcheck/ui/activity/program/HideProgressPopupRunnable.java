/*
 * Adapts ProgrammingActivity.hideUpgradeProgressPopup to the Runnable interface, so the call can
 * be handed to anything that runs Runnables.
 */
package com.prividor.carcheck.ui.activity.program;

public final class HideProgressPopupRunnable implements Runnable {
   public final ProgrammingActivity activity;

   public HideProgressPopupRunnable(ProgrammingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.hideUpgradeProgressPopup();
   }
}
