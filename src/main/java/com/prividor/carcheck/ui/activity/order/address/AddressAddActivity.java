/*
 * Collects a new address and sends it to the presenter to be saved. The form starts with a fresh
 * AddressInfo whose acquiescence is 2, and the default switch toggles that value between 1 and 2.
 * Tapping the region field opens the city picker, whose choice writes the province, city and
 * county ids into the same object and shows the names in the region field. Save copies the trimmed
 * text fields into that object and calls addAddress, which reads it back through getAddressInfo.
 * On success the screen sets RESULT_OK and closes, so the list that opened it reloads.
 */
package com.prividor.carcheck.ui.activity.order.address;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAddressAddBinding;
import com.prividor.carcheck.entity.AddressInfo;
import com.prividor.carcheck.mvp.order.address.AddressAddCovenant;
import com.prividor.carcheck.mvp.order.address.AddressAddPresenter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.widget.view.SwitchButton;

public class AddressAddActivity extends BaseMvpActivity<ActivityAddressAddBinding, AddressAddPresenter> implements AddressAddCovenant.MvpView{
    /**
     * The single object shared by the switch, the picker, the save button and the presenter; it is
     * created in beforeSetView so it exists before any listener can fire.
     */
    private AddressInfo addressInfo;

    CityPickerView mPicker = new CityPickerView();

    private void showCityPickerView() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title(getStringSource(R.string.choose_identity_hint1)) //标题
                .confirTextColor("#5C8934") //确定按钮文字颜色：String 十六进制颜色
                .visibleItemsCount(7) //每页显示的数量：Int
                .build();
        // Config and listener are set again on every open, so each tap replaces the previous
        // listener with one bound to this same addressInfo.
        mPicker.setConfig(cityConfig);
        //监听选择点
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                LogUtils.d(new StringBuilder("城市选择结果：")
                        .append(province.getName()).append("(").append(province.getId()).append(")")
                        .append(city.getName()).append("(").append(city.getId()).append(")")
                        .append(district.getName()).append("(").append(district.getId()).append(")")
                        .toString());

                addressInfo.setProvinceId(province.getId());
                addressInfo.setCityId(city.getId());
                addressInfo.setCountyId(district.getId());

                // Stores the names joined with no spaces, but the save button later overwrites
                // site with the region field text, which has spaces between the names.
                addressInfo.setSite(String.format("%s%s%s", province.getName(), city.getName(), district.getName()));

                viewBinding.rtvRegion.setText(String.format("%s %s %s", province.getName(), city.getName(), district.getName()));
            }

            @Override
            public void onCancel() {

            }
        });
        // 城市选择器展示
        mPicker.showCityPicker();
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        addressInfo = new AddressInfo();
        addressInfo.setAcquiescence(2);
        return true;
    }

    @Override
    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Initialises the picker with this activity once, before any tap on the region field can
        // show it.
        mPicker.init(this);

        viewBinding.sbDefault.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                addressInfo.setAcquiescence(isChecked ? 1 : 2);
            }
        });
        viewBinding.rtvSaveAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addressInfo.setName(viewBinding.etName.getText().toString().trim());
                addressInfo.setPhone(viewBinding.etPhone.getText().toString().trim());
                addressInfo.setSite(viewBinding.rtvRegion.getText().toString().trim());
                addressInfo.setAddress(viewBinding.etAddress.getText().toString().trim());

                // The fields are copied first because addAddress takes no argument and the
                // presenter reads the address through getAddressInfo.
                mvpPresenter.addAddress();
            }
        });
        viewBinding.rtvRegion.setOnClickListener(v -> {
            showCityPickerView();
        });
    }

    @Override
    public void onAddAddressFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onAddAddressSuccess(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
        // RESULT_OK tells the caller to reload; in the list screen AddAddressResultCallback reacts
        // to it.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.order_xzdz);
    }

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter(this);
    }
}
