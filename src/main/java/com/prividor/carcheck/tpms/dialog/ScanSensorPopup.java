/*
 * Centered dialog listing scanned sensors as "name：id" rows, closed through a single confirm
 * button. setDataList must be called before the popup is created, since onCreate sizes the list
 * from dataList and hands it to the adapter. The listener must be set before confirm is tapped,
 * because the dismiss callback calls onSure on it. Tapping a row records its position and redraws
 * the list.
 */
package com.prividor.carcheck.tpms.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.PopupScanSensorBinding;
import com.prividor.carcheck.tpms.entity.ScanSensorInfo;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.List;

@SuppressWarnings("unused")
public class ScanSensorPopup extends CenterPopupView implements View.OnClickListener {
    private RecyclerCommonAdapter<ScanSensorInfo> listAdapter;
    private PopupScanSensorBinding viewBinding;
    private BaseActivity baseActivity;
    private PopupListener popupListener;
    private List<ScanSensorInfo> dataList;
    private int currentPosition;

    public interface PopupListener {
        void onSure();
    }

    public ScanSensorPopup(BaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_scan_sensor;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Attaches the generated data binding to the inflated popup view, giving typed access to
        // rvList and tvConfirm.
        viewBinding = DataBindingUtil.bind(getPopupImplView());
        // With more than five sensors the list height is fixed at five 25dp rows so the rest
        // scroll, e.g. 8 sensors give 5 × dp2px(25); with five or fewer the layout's own height is
        // kept.
        if (dataList.size() > 5) {
            ViewGroup.LayoutParams lp = viewBinding.rvList.getLayoutParams();
            int showNum = Math.min(5, dataList.size());
            lp.height = SizeUtils.dp2px(25) * showNum;
        }
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each item gets 10dp of space below; 20dp of top space is returned only when the
        // itemCount argument is 0.
        viewBinding.rvList.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int itemCount, int dp) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int itemCount, int dp) {
                return itemCount == 0 ? SizeUtils.dp2px(20) : 0;
            }
        });
        viewBinding.rvList.setAdapter(listAdapter = new RecyclerCommonAdapter<ScanSensorInfo>(getContext(), R.layout.item_scan_sensor, dataList) {
            @Override
            protected void convert(RecyclerViewHolder holder, ScanSensorInfo item, int position) {
                // A full-width colon after the car name separates it from the sensor id in the
                // row.
                holder.setText(R.id.tv_item_name, item.getCarName() + "：");
                holder.setText(R.id.tv_item_id, item.getSensorId());
            }
        });
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            currentPosition = position;
            listAdapter.notifyDataSetChanged();
        });
        viewBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as a double click are ignored; a confirm tap then
        // closes the popup and calls onSure after the dismiss finishes.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.tvConfirm) {
            dismissWith(() -> popupListener.onSure());
        }
    }

    public ScanSensorPopup setDataList(List<ScanSensorInfo> dataList) {
        this.dataList = dataList;
        return this;
    }

    public ScanSensorPopup setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
        return this;
    }
}
