/*
 * Receives the result of the location permission request made by ChooseLocationActivity. On grant
 * it registers the activity's addressCallback with LocationUtils so location starts; on denial it
 * either shows a non-cancelable dialog leading to settings or a toast.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class LocationPermissionCallback implements OnPermissionCallback {

    /**
     * Kept so the dialog listener and LocationPermissionPageCallback can reach the activity's
     * context, strings and callback.
     */
    final ChooseLocationActivity chooseActivity;

    LocationPermissionCallback(ChooseLocationActivity chooseActivity) {
      this.chooseActivity = chooseActivity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
      LocationUtils.getInstance(chooseActivity.mContext).setAddressCallback(chooseActivity.addressCallback);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
      // A permanent denial means the system will not ask again, so the only route is the settings
      // dialog; a plain denial just shows a toast.
      if (never) {
        new MessageDialog.Builder(chooseActivity.mContext)
            .setTitle(R.string.common_permission_alert)
            .setMessage(chooseActivity.getStringSource(R.string.permissions_location))
            .setConfirm(R.string.common_permission_goto)
            .setCancel(null)
            .setCancelable(false)
            .setListener(new ChooseLocationPermissionListener(this, permissions))
            .show();
      } else {
        chooseActivity.showToast(chooseActivity.getStringSource(R.string.permissions_location_turn));
      }
    }

  }
