/*
 * Asks the list screen's presenter to delete the given address by its pid when the delete dialog
 * is confirmed; the row is removed from the list later, in onDeleteAddressSuccess.
 */
package com.prividor.carcheck.ui.activity.order.address;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.AddressInfo;
import com.prividor.carcheck.hjqbase.BaseDialog;

// Deletes the address once the confirm dialog is accepted
public final class DeleteAddressListener implements MessageDialog.OnListener
{
    public final AddressListActivity activity;
    public final AddressInfo address;

    public DeleteAddressListener(final AddressListActivity activity, final AddressInfo address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void onConfirm(final BaseDialog baseDialog) {
        activity.mvpPresenter.deleteAddress(address.getPid());
    }
}
