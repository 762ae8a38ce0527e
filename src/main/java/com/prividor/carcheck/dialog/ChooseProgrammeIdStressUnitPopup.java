/*
 * Attached dropdown that shows a given list of strings in a RecyclerView and reports the chosen
 * row. onCreate sets up a vertical layout, row spacing and an adapter over stringList, then hands
 * item clicks to a ProgrammeIdStressUnitClickListener built with this popup. onItemSelected looks
 * up the string at a position in the adapter's data and passes both to the listener; onDestroy
 * drops all references.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.customer.SpacesItemDecoration;

import java.util.List;

public class ChooseProgrammeIdStressUnitPopup extends AttachPopupView {
    private RecyclerView recycler;
    private RecyclerCommonAdapter<String> listAdapter;
    private List<String> stringList;
    private PopupListener listener;

    public ChooseProgrammeIdStressUnitPopup(@NonNull Context context, List<String> stringList, PopupListener listener) {
        super(context);
        this.stringList = stringList;
        this.listener = listener;
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row gets 2dp below it and only the first row also gets 2dp above, so rows are 2dp
        // apart and both list edges have 2dp.
        recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(2);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(2) : 0;
            }
        });
        // The adapter is kept in a field so onItemSelected can read its data.
        recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<String>(getContext(), R.layout.item_choose_programme_id_stress_unit, stringList) {
            @Override
            protected void convert(RecyclerViewHolder holder, String s, int position) {
                holder.setText(R.id.tvItemName, s);
            }
        });
        listAdapter.setOnItemClickListener(new ProgrammeIdStressUnitClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listAdapter = null;
        stringList = null;
        recycler = null;
        listener = null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_programme_id_stress_unit;
    }

    public void onItemSelected(int position) {
        // Reads the label from the adapter's data, not from stringList, so position must be a
        // valid index into that data.
        listener.onSure(position, listAdapter.getData().get(position));
    }

    public interface PopupListener {
        void onSure(int position, String content);
    }
}
