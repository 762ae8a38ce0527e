/*
 * Turns a row click in the programme ID stress unit chooser into a selection that is applied
 * through the popup's dismissWith.
 */
package com.prividor.carcheck.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;

public final class ProgrammeIdStressUnitClickListener implements RecyclerCommonAdapter.OnItemClickListener {
    public final ChooseProgrammeIdStressUnitPopup popup;

    public ProgrammeIdStressUnitClickListener(ChooseProgrammeIdStressUnitPopup chooseProgrammeIdStressUnitPopup) {
        this.popup = chooseProgrammeIdStressUnitPopup;
    }

    @Override
    public final void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The lambda captures the clicked position i and passes it to onItemSelected when
        // dismissWith invokes it; the view and view holder are never read.
        popup.dismissWith(() -> popup.onItemSelected(i));
    }
}
