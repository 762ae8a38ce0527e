/*
 * Turns a row click in a pro record attachment list popup into a selection that is applied through
 * the popup's dismissWith.
 */
package com.prividor.carcheck.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;

public final class ProRecordAttachItemClickListener implements RecyclerCommonAdapter.OnItemClickListener {
    public final ProRecordListAttachPopup popup;

    public ProRecordAttachItemClickListener(ProRecordListAttachPopup proRecordListAttachPopup) {
        this.popup = proRecordListAttachPopup;
    }

    @Override
    public final void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The lambda captures the clicked position i and passes it to selectItem when dismissWith
        // invokes it; the view and holder are ignored.
        popup.dismissWith(() -> popup.selectItem(i));
    }
}
