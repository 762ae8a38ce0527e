/*
 * Stateless singleton close listener for ProgrammingHintPopup; the private constructor leaves the
 * shared instance field as the only object of this class.
 */
package com.prividor.carcheck.ui.activity.program;

import com.prividor.carcheck.dialog.ProgrammingHintPopup;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;

public final class ProgrammingHintPopupListener implements ProgrammingHintPopup.PopupListener {
   public static final ProgrammingHintPopupListener instance = new ProgrammingHintPopupListener();

   private ProgrammingHintPopupListener() {
   }

   @Override
   public final void onClose() {
      Ntag_I2C_Demo demo = ProgrammingActivity.demo;
   }
}
