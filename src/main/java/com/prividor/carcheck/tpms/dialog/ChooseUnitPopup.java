/*
 * Shows a list of strings in a part-shadow popup and reports the row the user taps. Callers chain
 * setDataList, setChoosePosition and setPopupListener before the popup is created, because
 * onCreate hands dataList to the adapter and the row binding reads choosePosition to colour the
 * selected row. A tap stores the new index, redraws the rows, and passes the index to the listener
 * only after the dismiss finishes.
 */
package com.prividor.carcheck.tpms.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prividor.carcheck.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;

import java.util.List;

@SuppressWarnings("unused")
public class ChooseUnitPopup extends PartShadowPopupView {
    private PopupListener listener;
    private RecyclerView recycler;
    private List<String> dataList;
    /**
     * Index of the highlighted row, compared against each bound position, so a value outside the
     * list highlights no row.
     */
    private int choosePosition;
    private RecyclerCommonAdapter<String> listAdapter;

    public interface PopupListener {
        void onSure(int position);
    }

    public ChooseUnitPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_unit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<String>(getContext(), R.layout.item_choose_unit, dataList) {
            @Override
            protected void convert(RecyclerViewHolder holder, String str, int position) {
                holder.setText(R.id.tvItemName, str);
                // Only the row whose position equals choosePosition gets colorAppNormal and the
                // others get colorACCDC1; e.g. with choosePosition 1 and three items, only the
                // second row is coloured.
                holder.setTextColor(R.id.tvItemName, ContextCompat.getColor(mContext,
                        choosePosition == position ? R.color.colorAppNormal : R.color.colorACCDC1));
            }
        });
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            choosePosition = position;
            listAdapter.notifyDataSetChanged();
            // dismissWith runs the callback once the popup has closed, so the listener receives
            // the tapped index after the popup is gone.
            dismissWith(() -> listener.onSure(position));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the adapter and view references lets them be collected after the popup is
        // destroyed.
        listAdapter = null;
        recycler = null;
    }

    /**
     * The value is read when rows are bound, so to affect the first display it has to be set
     * before the popup is created.
     */
    public ChooseUnitPopup setChoosePosition(int position) {
        this.choosePosition = position;
        return this;
    }

    public ChooseUnitPopup setDataList(List<String> dataList) {
        this.dataList = dataList;
        return this;
    }

    public ChooseUnitPopup setPopupListener(PopupListener listener) {
        this.listener = listener;
        return this;
    }
}
