/*
 * Attached dropdown popup that lists strings in a RecyclerView and passes the chosen one to a
 * PopupListener. The caller supplies the list and the listener through the chained setters before
 * the popup is created, because onCreate hands dataList to the adapter only once. onDestroy drops
 * all held references.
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

/**
 * 下拉弹框
 */
public class IdentityNameListPopup extends AttachPopupView {
    private RecyclerView recycler;
    private List<String> dataList;
    private RecyclerCommonAdapter<String> listAdapter;
    private PopupListener popupListener;

    public IdentityNameListPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_inentity_name_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 2dp above the first item and 2dp below every item, so the top edge, the bottom edge
        // and each gap between rows are all 2dp.
        recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int childCount) {
                return position == 0 ? SizeUtils.dp2px(2f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int childCount) {
                return SizeUtils.dp2px(2f);
            }
        });
        listAdapter = new RecyclerCommonAdapter<String>(getContext(), R.layout.item_identity_name_list, dataList) {
            @Override
            protected void convert(RecyclerViewHolder holder, String data, int position) {
                holder.setText(R.id.tvItemName, data);
            }
        };
        recycler.setAdapter(listAdapter);
        // The click listener receives this popup instance.
        listAdapter.setOnItemClickListener(new IdentityNameItemClickListener(this));
    }

    /**
     * Looks up the string at position in the adapter's data and passes it to popupListener, which
     * must already have been set.
     */
    public void selectItem(int position) {
        popupListener.onSure(listAdapter.getData().get(position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the adapter, list, view and listener means selectItem cannot be used after
        // destruction.
        listAdapter = null;
        dataList = null;
        recycler = null;
        popupListener = null;
    }

    /**
     * Takes effect only if called before onCreate builds the adapter; a later call changes this
     * field but not the list the adapter shows.
     */
    public IdentityNameListPopup setDataList(List<String> dataList) {
        this.dataList = dataList;
        return this;
    }

    public IdentityNameListPopup setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
        return this;
    }

    public interface PopupListener {
        void onSure(String data);
    }
}
