/*
 * Reads a car id from the launching intent, loads that car from the default Realm and forwards to
 * one of nine wheel-switch screens chosen by the car's type, passing the same id along. The
 * activity then finishes itself, so it never stays in the back stack. initView relies on
 * beforeSetView having run first, because it uses the carId field that beforeSetView fills.
 */
package com.prividor.carcheck.tpms.ui.setting.wheel;

import app.text.ValueHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.databinding.ActivitySwitchWheelBinding;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.belratro.common.base.BaseActivity;

import io.realm.Realm;

/**
 * 轮胎切换
 */
public class SwitchWheelActivity extends BaseActivity<ActivitySwitchWheelBinding> {
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, carId keeps the long field default of 0, and initView then looks
        // up a car with id 0.
        if (bundle != null) {
            carId = bundle.getLong("carId"); //车辆id
        }
        return true;
    }

    private long carId;
    private CarEntity carEntity;

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(SwitchWheelActivity.this)
                .transparentNavigationBar()  //透明导航栏
                .init();
        // The Realm is closed right after the lookup; copyFromRealm returns an unmanaged copy, so
        // carEntity stays readable after close.
        Realm realm = Realm.getDefaultInstance();
        // 按车辆id查询车辆
        carEntity = realm.copyFromRealm((CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id"));
        realm.close();
        Intent intent;
        // Types 1 to 8 each map to the screen with the same number; any other value, such as 0, 9
        // or a negative number, falls through to SwitchWheel9Activity.
        if (carEntity.getType() == 1) {
            intent = new Intent(this, SwitchWheel1Activity.class);
        } else if (carEntity.getType() == 2) {
            intent = new Intent(this, SwitchWheel2Activity.class);
        } else if (carEntity.getType() == 3) {
            intent = new Intent(this, SwitchWheel3Activity.class);
        } else if (carEntity.getType() == 4) {
            intent = new Intent(this, SwitchWheel4Activity.class);
        } else if (carEntity.getType() == 5) {
            intent = new Intent(this, SwitchWheel5Activity.class);
        } else if (carEntity.getType() == 6) {
            intent = new Intent(this, SwitchWheel6Activity.class);
        } else if (carEntity.getType() == 7) {
            intent = new Intent(this, SwitchWheel7Activity.class);
        } else if (carEntity.getType() == 8) {
            intent = new Intent(this, SwitchWheel8Activity.class);
        } else {
            intent = new Intent(this, SwitchWheel9Activity.class);
        }
        // The target screen gets the id under the same "carId" key this activity read it from.
        intent.putExtra("carId", carId);
        startActivity(intent);
        // Finishing here takes this routing screen off the back stack, so pressing back from the
        // target skips it.
        finish();
    }
}
