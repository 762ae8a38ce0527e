/*
 * A centered popup that lists car entries, lets the user mark one row, and on confirm hands that
 * entry's pid to a listener as the popup closes. Callers must call setDataList and
 * setPopupListener before the popup is built, because onCreate sizes and fills the list from
 * dataList and the confirm handler calls the listener. The marked row is tracked in
 * currentPosition, which the row click handler writes and both the row renderer and the confirm
 * handler read.
 */
package com.prividor.carcheck.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.PopupOcrCarListBinding;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.List;

public class OcrCarListPopup extends CenterPopupView implements View.OnClickListener {

    private PopupOcrCarListBinding viewBinding;
    private BaseActivity baseActivity;
    private List<CarAllYearEntity> dataList;
    /**
     * Index of the marked row in dataList; it starts at 0, so the first row is already marked when
     * the popup opens.
     */
    private int currentPosition;
    private PopupListener popupListener;
    private RecyclerCommonAdapter<CarAllYearEntity> listAdapter;

    public OcrCarListPopup setDataList(List<CarAllYearEntity> dataList) {
        this.dataList = dataList;
        return this;
    }

    public OcrCarListPopup setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
        return this;
    }

    public OcrCarListPopup(BaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        // Ignores any click that NoDoubleClickUtils reports as a repeat, so one confirm cannot
        // fire the listener twice.
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tvCancel:

                dismiss();
                break;
            case R.id.tvConfirm:
                // The listener call sits in the Runnable given to dismissWith, so it runs as part
                // of the dismissal rather than while the popup is still showing.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        // Reads from the adapter's data, which is the same dataList the popup was
                        // given.
                        popupListener.onSure(listAdapter.getData().get(currentPosition).getPid());
                    }
                });
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        viewBinding = DataBindingUtil.bind(getPopupImplView());

        ViewGroup.LayoutParams layoutParams = viewBinding.rvList.getLayoutParams();
        // The list gets 40dp per row for at most five rows. For example, 3 entries give a height
        // of 120dp, while 8 entries are capped at 5 and give 200dp, with the rest reached by
        // scrolling.
        int showLen = Math.min(5, dataList.size());
        layoutParams.height = SizeUtils.dp2px(40.0f) * showLen;

        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvList.setAdapter(listAdapter = new RecyclerCommonAdapter<CarAllYearEntity>(getContext(), R.layout.item_ocr_car_list, dataList) {
            @Override
            protected void convert(RecyclerViewHolder holder, CarAllYearEntity item, int position) {

                // Factory date and yearTo are joined with no space between them; the other parts
                // are separated by single spaces.
                holder.setText(R.id.tv_item_name, item.getSeriesName() + " " + item.getName() + " " + item.getFactoryDate() + item.getYearTo() + " " + item.getAdditional());

                holder.setImageResource(R.id.iv_item_check, currentPosition == position ? R.mipmap.ic_ocr_list_checked : R.mipmap.ic_ocr_list_normal);
            }
        });

        listAdapter.setOnItemClickListener((v, viewHolder, position) -> {

            currentPosition = position;

            // Rebinds every row so the previously marked row switches back to the normal icon and
            // the tapped row shows the checked one.
            listAdapter.notifyDataSetChanged();
        });

        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ocr_car_list;
    }

    // dialog回调
    public interface PopupListener {

        // 选择
        void onSure(String chassisCode);
    }
}
