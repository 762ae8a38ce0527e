/*
 * Turns a row click in a report identity popup into a selection that is applied through the
 * popup's dismissWith.
 */
package com.prividor.carcheck.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;

public final class ReportIdentityItemClickListener implements RecyclerCommonAdapter.OnItemClickListener {
    public final ReportIdentityPopup popup;

    public ReportIdentityItemClickListener(ReportIdentityPopup reportIdentityPopup) {
        this.popup = reportIdentityPopup;
    }

    @Override
    public final void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The lambda captures the clicked position i and passes it to selectItem when dismissWith
        // invokes it; the view and holder are ignored.
        popup.dismissWith(() -> popup.selectItem(i));
    }
}
