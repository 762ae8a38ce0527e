/*
 * Shows the tracking history of one order as a vertical timeline. The order id from the intent
 * extras goes to the presenter once the list is set up. A successful reply fills a company label,
 * a tracking number label and the rows. A failed query empties the rows but leaves the labels.
 * Rows with status code "3" are drawn with a distinct icon and colors.
 */
package com.prividor.carcheck.ui.activity.order.state;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityOrderLogisticsBinding;
import com.prividor.carcheck.entity.LogisticsInfo;
import com.prividor.carcheck.entity.LogisticsList;
import com.prividor.carcheck.mvp.order.state.OrderLogisticsCovenant;
import com.prividor.carcheck.mvp.order.state.OrderLogisticsPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;

import java.util.ArrayList;

/**
 * 物流单查询
 */
public class OrderLogisticsActivity extends BaseMvpActivity<ActivityOrderLogisticsBinding, OrderLogisticsPresenter> implements OrderLogisticsCovenant.MvpView {

    private RecyclerCommonAdapter<LogisticsList> listAdapter;

    /**
     * May stay null when the activity starts without extras; it is passed to the presenter
     * unchanged.
     */
    private String orderId;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null){
            orderId = mBundle.getString("orderId");
        }

        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.logistics_title);
    }

    @Override
    protected OrderLogisticsPresenter createPresenter() {
        return new OrderLogisticsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty, and both callbacks edit its backing list in place and then
        // call notifyDataSetChanged, which rebinds every row.
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<LogisticsList>(mContext, R.layout.item_order_logistics, new ArrayList<LogisticsList>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, LogisticsList item, int layoutPosition) {

                // The upper connector is hidden on the first row and the lower one on the last, so
                // the timeline has no loose ends; with one row both are hidden. getItemCount is
                // read at bind time, which is why a full rebind after each list change keeps the
                // last row correct.
                holder.setVisibleIn(R.id.viewItemLine1, layoutPosition != 0);
                holder.setVisibleIn(R.id.viewItemLine2, layoutPosition != getItemCount() - 1);

                holder.setText(R.id.tvItemTitle, item.getStatus());
                holder.setText(R.id.tvItemIntro, item.getContext());
                holder.setText(R.id.tvItemTime, item.getFtime());
                // equals is called on the status code, so every row needs a non-null code. Code
                // "3" selects the second icon plus colorAppNormal for title and time and
                // color333333 for the intro; any other code uses the first icon and color999999
                // throughout.
                holder.setImageResource(R.id.ivItemState, item.getStatusCode().equals("3") ? R.mipmap.ic_order_log_2 : R.mipmap.ic_order_log_1);
                holder.setTextColor(R.id.tvItemTitle, item.getStatusCode().equals("3") ? ContextCompat.getColor(mContext, R.color.colorAppNormal) : ContextCompat.getColor(mContext, R.color.color999999));
                holder.setTextColor(R.id.tvItemIntro, item.getStatusCode().equals("3") ? ContextCompat.getColor(mContext, R.color.color333333) : ContextCompat.getColor(mContext, R.color.color999999));
                holder.setTextColor(R.id.tvItemTime, item.getStatusCode().equals("3") ? ContextCompat.getColor(mContext, R.color.colorAppNormal) : ContextCompat.getColor(mContext, R.color.color999999));
            }
        });

        mvpPresenter.getInfo(orderId);
    }

    @Override
    public void onGetInfoFailure(BaseModel<Object> modal){
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onGetInfoSuccess(BaseModel<LogisticsInfo> modal){

        // Each label is the resource prefix joined directly to the value, which is why the lint
        // warning about concatenated text is suppressed.
        viewBinding.tvCompany.setText(getStringSource(R.string.logistics_tag1) + modal.getData().getComName());
        viewBinding.tvSerial.setText(getStringSource(R.string.logistics_tag2) + modal.getData().getNu());

        // When the reply has no entry list the previous rows stay on screen; otherwise they are
        // replaced as a whole.
        if (modal.getData().getData() != null){
            listAdapter.getData().clear();
            listAdapter.getData().addAll(modal.getData().getData());
            listAdapter.notifyDataSetChanged();
        }
    }

}
