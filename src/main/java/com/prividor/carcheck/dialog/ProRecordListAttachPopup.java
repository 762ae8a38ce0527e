/*
 * Shows a list of strings in a bubble attached to an anchor view, with a centred arrow on top and
 * a white, shadowed background. The list must be set through setDataList before the popup is
 * created, because onCreate builds the adapter from the field at that moment. The row at index is
 * drawn in the highlight colour. Item clicks go to a ProRecordAttachItemClickListener that is
 * given this popup, and selectItem forwards a position and its string to the PopupListener.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.ArrowDrawable;
import com.lxj.xpopup.core.AttachPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * Pro 记录列表选择气泡
 */
public class ProRecordListAttachPopup extends AttachPopupView {

    private RecyclerView recycler;
    private RecyclerCommonAdapter<String> listAdapter;
    private List<String> dataList;
    private PopupListener popupListener;
    /**
     * Position drawn in the app's highlight colour; a value outside the list highlights no row.
     */
    private int index;

    public ProRecordListAttachPopup(@NonNull Context context, int index) {
        super(context);
        this.index = index;
    }

    /**
     * Reads the string from the adapter's own data, so it reflects the list the adapter was built
     * with. popupListener must be set before this is called.
     */
    public void selectItem(int position) {
        popupListener.onSure(position, listAdapter.getData().get(position));
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recycler = findViewById(R.id.rvList);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new RecyclerCommonAdapter<String>(getContext(), R.layout.item_center_text, dataList) {
            @Override
            protected void convert(RecyclerViewHolder holder, String id, int position) {
                RadiusTextView tvApkName = (RadiusTextView) holder.getConvertView();
                // Rows are recycled, so each bind sets the colour in both cases. init() follows so
                // that the colour set on the delegate takes effect.
                tvApkName.getDelegate().setTextColor(ContextCompat.getColor(mContext,
                        position == index ? R.color.colorAppNormal : R.color.color333333));
                tvApkName.getDelegate().init();
                tvApkName.setText(id);
            }
        };
        recycler.setAdapter(listAdapter);
        // Clicks go to a separate listener class that receives this popup.
        listAdapter.setOnItemClickListener(new ProRecordAttachItemClickListener(this));

        // 设置背景阴影
        new ArrowDrawable
                .Builder(getContext())
                .setArrowOrientation(Gravity.TOP)
                .setArrowGravity(Gravity.CENTER)
                .setShadowSize((int) getResources().getDimension(R.dimen.dp_2))
                .setBackgroundColor(Color.WHITE)
                .apply(getPopupContentView());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_bubble_attach;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Takes effect only if called before onCreate builds the adapter; a later call does not
     * replace the list the adapter holds.
     */
    public ProRecordListAttachPopup setDataList(List<String> dataList) {
        this.dataList = dataList;
        return this;
    }

    public ProRecordListAttachPopup setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
        return this;
    }

    public interface PopupListener {
        void onSure(int position, String dataId);
    }
}
