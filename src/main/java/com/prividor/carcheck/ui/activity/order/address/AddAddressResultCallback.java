package com.prividor.carcheck.ui.activity.order.address;

import android.app.Activity;
import android.content.Intent;

import com.belratro.common.base.BaseActivity;

// Reloads the address list after a new address was saved
public final class AddAddressResultCallback implements BaseActivity.OnActivityCallback
{
    public final AddressListActivity addClickListener;

    public AddAddressResultCallback(final AddressListActivity addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public final void onActivityResult(final int resultCode, final Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            addClickListener.loadingLayout.showLoadingStatus();
            addClickListener.mvpPresenter.getList();
        }
    }
}
