/*
 * RxJava Action for a learn operation that timed out: it closes the learn popup, then builds a
 * 2121 VCI command from the earlier response and writes it to the activity's connected Bluetooth
 * device.
 */
package com.prividor.carcheck.ui.activity.program;

import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.belratro.common.utils.HexDump;

import io.reactivex.functions.Action;

import java.util.Arrays;

import timber.log.Timber;

public final class LearnTimeoutAction implements Action {
   public final ProgrammingActivity activity;
   public final byte[] response;

   public LearnTimeoutAction(ProgrammingActivity activity, byte[] response) {
      this.activity = activity;
      this.response = response;
   }

   @Override
   public final void run() {
      Timber.d("ProgrammingActivity -- 21 21 学习操作超时，关闭窗口");
      activity.hideLearnProcessPopup();
      // Four bytes at indices 2 to 5 are copied (the end index 6 is exclusive), hex-encoded and
      // placed after the 2121 prefix, before the fixed zero tail.
      byte[] command = VCICmdUtils.send_V1_00("2121" + HexDump.toHexString(Arrays.copyOfRange(response, 2, 6)) + "0000 0000", 10);
      BluetoothDeviceManager.getInstance().write(activity.connectDevice, command);
   }
}
