/*
 * Turns a row click in an identity name list popup into a selection that is applied through the
 * popup's dismissWith.
 */
package com.prividor.carcheck.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;

public final class IdentityNameItemClickListener implements RecyclerCommonAdapter.OnItemClickListener {
    public final IdentityNameListPopup popup;

    public IdentityNameItemClickListener(IdentityNameListPopup identityNameListPopup) {
        this.popup = identityNameListPopup;
    }

    @Override
    public final void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The lambda captures the clicked position i and hands it to selectItem when dismissWith
        // invokes it; the view and holder are ignored.
        popup.dismissWith(() -> popup.selectItem(i));
    }
}
