/*
 * Reloads the address list when the add screen returns RESULT_OK, by putting the list's loading
 * layout into its loading state and asking its presenter for the list again.
 */
package com.prividor.carcheck.ui.activity.order.address;

import android.app.Activity;
import android.content.Intent;

import com.belratro.common.base.BaseActivity;

// Reloads the address list after a new address was saved
public final class AddAddressResultCallback implements BaseActivity.OnActivityCallback
{
    public final AddressListActivity activity;

    public AddAddressResultCallback(final AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final int resultCode, final Intent intent) {
        // Any other result code, such as the user backing out, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            activity.loadingLayout.showLoadingStatus();
            activity.mvpPresenter.getList();
        }
    }
}
