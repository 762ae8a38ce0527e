/*
 * Runnable that finishes a successful programming run: it clears the 702B transfer flag, hides the
 * progress popup, shows a success message with an id, and posts the response as an
 * AcceptCommandEvent.
 */
package com.prividor.carcheck.ui.activity.program;

import com.prividor.carcheck.R;
import com.prividor.carcheck.event.AcceptCommandEvent;
import com.prividor.carcheck.utils.CmdUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class UpgradeSuccessRunnable implements Runnable {
   public final ProgrammingActivity activity;
   public final byte[] response;

   public UpgradeSuccessRunnable(ProgrammingActivity activity, byte[] response) {
      this.activity = activity;
      this.response = response;
   }

   @Override
   public final void run() {
      activity.isFileTransfer702B = false;
      activity.hideUpgradeProgressPopup();
      // Sensor id is built from response bytes 9 to 12, so the response must hold at least 13
      // bytes.
      String sensorId = CmdUtils.getSensorId(response[9], response[10], response[11], response[12]);
      // With auto-create on, the id read from the response is shown and the event's last argument
      // is empty; otherwise the activity's wheelId is shown and passed instead.
      activity.showProPopop(activity.getStringSource(R.string.pro_bccg)
              + (activity.isAutoCreate ? sensorId : activity.wheelId));
      EventBus.getDefault().post(new AcceptCommandEvent(response, false, sensorId, activity.isAutoCreate ? "" : activity.wheelId));
      Timber.v("编程进度=== 100% 编程成功");
   }
}
