/*
 * Lets the user pick a courier company and type a tracking number, then ships the order through
 * the presenter. The order id and the isOrderDetails flag come from the intent extras. The company
 * list is requested at start, and the company field opens a picker only after that list has
 * arrived. On submit, the presenter reads the inputs back through the three getters. A successful
 * shipment broadcasts an OrderChangeEvent, may open the shipment order screen, and closes this
 * one.
 */
package com.prividor.carcheck.ui.activity.order.state;

import app.text.ValueHelper;

import android.os.Bundle;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCourierNumberBinding;
import com.prividor.carcheck.entity.CompanyInfo;
import com.prividor.carcheck.entity.GoodsCategoryBean;
import com.prividor.carcheck.event.OrderChangeEvent;
import com.prividor.carcheck.mvp.order.state.CourierNumberCovenant;
import com.prividor.carcheck.mvp.order.state.CourierNumberPresenter;
import com.prividor.carcheck.ui.activity.order.ShipmentOrderActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写快递公司和单号并发货
 */
public class CourierNumberActivity extends BaseMvpActivity<ActivityCourierNumberBinding, CourierNumberPresenter> implements CourierNumberCovenant.MvpView {

    /**
     * Null until the presenter's success callback delivers the list, and set back to null on
     * failure; while it is null, tapping the company field does nothing.
     */
    private List<CompanyInfo> companyList;

    private String orderId;
    /**
     * Stays false when the intent has no extras; when true, a successful shipment also opens
     * ShipmentOrderActivity before this screen closes.
     */
    private boolean isOrderDetails;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null){
            isOrderDetails = mBundle.getBoolean("isOrderDetails");
            orderId = mBundle.getString("orderId");
        }

        return true;
    }

    @Override
    public String getCompany(){
        return viewBinding.etCompany.getText().toString().trim();
    }

    @Override
    public String getNumber(){
        return ValueHelper.getTrimmedText(viewBinding.etNumber);
    }

    @Override
    public String getOrderId(){
        return orderId;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.courier_title);
    }

    @Override
    protected CourierNumberPresenter createPresenter() {
        return new CourierNumberPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        viewBinding.rtvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The activity does no checks of its own; the presenter pulls the company, number
                // and order id through the getters above.
                mvpPresenter.getShipment();
            }
        });

        viewBinding.etCompany.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 公司列表尚未加载或加载失败
                if (companyList == null) {
                    return;
                }
                // Each company is wrapped in a GoodsCategoryBean holding only its name, so the
                // wheel lists names and the company is later submitted as the picked name's text.
                ArrayList<Object> data = new ArrayList<>();
                for (CompanyInfo bean : companyList) {
                    GoodsCategoryBean temp = new GoodsCategoryBean();
                    temp.setName(bean.getName());
                    data.add(temp);
                }

                OptionPicker picker = new OptionPicker(mContext);
                picker.setData(data);
                picker.setDefaultPosition(2);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        // noinspection unchecked
                        viewBinding.etCompany.setText(picker.getWheelView().formatItem(position));
                    }
                });
                picker.show();
            }
        });

        // Requested once per initView, so a tap on the company field before the reply arrives is
        // ignored.
        mvpPresenter.getCompanyList();
    }

    @Override
    public void onGetCompanyListFailure(BaseModel<Object> modal){
        companyList = null;
    }
    @Override
    public void onGetCompanyListSuccess(BaseModel<List<CompanyInfo>> modal){
        companyList = modal.getData();
    }

    @Override
    public void onGetShipmentSuccess(BaseModel<Object> modal){
        showToast(modal.getResultInfo());
        // Posted before leaving so other subscribers to order changes can refresh.
        EventBus.getDefault().post(new OrderChangeEvent(0));
        if (isOrderDetails){
            startActivity(ShipmentOrderActivity.class);
        }
        // Runs in both cases, so when the shipment screen is opened it takes this screen's place
        // on the back stack.
        onBackPressed();
    }
    @Override
    public void onGetShipmentFailure(BaseModel<Object> modal){
        showToast(modal.getResultInfo());
    }

}
