/*
 * Turns a row click in the TPMS language chooser into a language choice that is applied through
 * the popup's dismissWith.
 */
package com.prividor.carcheck.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;

public final class TpmsLanguageItemClickListener implements RecyclerCommonAdapter.OnItemClickListener {
    public final ChooseTpmsLanguagePopup popup;

    public TpmsLanguageItemClickListener(ChooseTpmsLanguagePopup chooseTpmsLanguagePopup) {
        this.popup = chooseTpmsLanguagePopup;
    }

    @Override
    public final void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The lambda captures the clicked position i and passes it to notifyLanguageSelected when
        // dismissWith invokes it; the view and holder are ignored.
        popup.dismissWith(() -> popup.notifyLanguageSelected(i));
    }
}
