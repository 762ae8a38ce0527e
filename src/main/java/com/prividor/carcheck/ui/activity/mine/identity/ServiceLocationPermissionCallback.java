/*
 * Handles the location permission result for IdentityServiceActivity. A grant registers the
 * activity's address callback with the LocationUtils instance. A permanent denial opens a
 * non-cancelable dialog that points to settings. An ordinary denial re-requests through the
 * activity and counts attempts in the activity's applyCount field.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class ServiceLocationPermissionCallback
        implements OnPermissionCallback
        {
            /**
             * The activity whose context, strings, retry counter and address callback this class
             * uses.
             */
            final IdentityServiceActivity owner;

            ServiceLocationPermissionCallback(IdentityServiceActivity activity) {
                owner = activity;
            }

            public void onGranted(List<String> permissions, boolean all) {
                LocationUtils.getInstance(owner.mContext).setAddressCallback(owner.addressCallback);
            }

            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    // With setCancel(null) and setCancelable(false), the dialog has only its
                    // confirm action. Its listener receives this callback and the denied list.
                    new MessageDialog.Builder(owner.mContext).setTitle(R.string.common_permission_alert).setMessage(owner.getStringSource(R.string.permissions_location)).setConfirm(R.string.common_permission_goto).setCancel(null).setCancelable(false).setListener(new ServiceLocationPermissionDialogListener(this, permissions)).show();
                }
                // retry the request a few times before telling the user to enable it manually
                else if (owner.applyCount < 3){
                    // The count is checked before and raised after each new request. Starting from
                    // 0, the request repeats at counts 0, 1 and 2; at 3 the toast shows instead.
                    owner.applyLocationPermission();
                    owner.applyCount++;
                }else {
                    owner.showToast(owner.getStringSource(R.string.permissions_location_turn));
                }
            }
        }
