/*
 * Reads the car id and sensor type passed in, loads that car from Realm, and immediately forwards
 * both values to one of nine learn screens chosen by the car's type. It then finishes itself, so
 * it only routes and shows no content of its own.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.databinding.ActivitySensorInfoBinding;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.belratro.common.base.BaseActivity;

import io.realm.Realm;
import io.realm.RealmQuery;

public class SensorInfoActivity extends BaseActivity<ActivitySensorInfoBinding> {

    /**
     * Stays 0 when the intent carries no extras, and is then used as the lookup key as is.
     */
    private long carId;
    private int sensorType;

    private CarEntity carEntity;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // When extras are missing, both fields keep their default 0 and are still forwarded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carId = bundle.getLong("carId");
            sensorType = bundle.getInt("sensorType");
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
        // copyFromRealm detaches the car so it can still be read after realm.close() on the next
        // line; a managed object would be unusable once the Realm closes.
        carEntity = realm.copyFromRealm((CarEntity) ValueHelper.findFirstByLong(carId, query, "id"));
        realm.close();

        // Forward to the learn screen matching the car type
        Intent intent;
        // Types 1 to 8 each get their own learn screen; any other value, such as 0 or 9, falls
        // through to SensorLearn9Activity.
        if (carEntity.getType() == 1) {
            intent = new Intent(this, SensorLearn1Activity.class);
        } else if (carEntity.getType() == 2) {
            intent = new Intent(this, SensorLearn2Activity.class);
        } else if (carEntity.getType() == 3) {
            intent = new Intent(this, SensorLearn3Activity.class);
        } else if (carEntity.getType() == 4) {
            intent = new Intent(this, SensorLearn4Activity.class);
        } else if (carEntity.getType() == 5) {
            intent = new Intent(this, SensorLearn5Activity.class);
        } else if (carEntity.getType() == 6) {
            intent = new Intent(this, SensorLearn6Activity.class);
        } else if (carEntity.getType() == 7) {
            intent = new Intent(this, SensorLearn7Activity.class);
        } else if (carEntity.getType() == 8) {
            intent = new Intent(this, SensorLearn8Activity.class);
        } else {
            intent = new Intent(this, SensorLearn9Activity.class);
        }
        // Forwards the same carId and sensorType unchanged, so the learn screen works on the same
        // car and sensor type.
        intent.putExtra("carId", carId).putExtra("sensorType", sensorType);
        startActivity(intent);
        // Finishing right after startActivity drops this routing screen from the back stack, so
        // Back from the learn screen does not return to it.
        finish();
    }

    /**
     * Overridden with an empty body, so nothing is set up for a title bar here.
     */
    @Override
    protected void setTitleBar() {

    }
}
