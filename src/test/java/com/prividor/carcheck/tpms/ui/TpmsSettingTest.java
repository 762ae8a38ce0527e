/*
 * Walks the TPMS settings screens on a seeded car. A sensor is learnt by typing its ID, the tyre
 * unit is switched and the left front's low limit is raised. The car screen is then opened from
 * the guide to check the converted value and the alarm colour. Finally the sensor records are
 * exported to an .xls sheet that is read back with jxl. The settings screen stays open throughout,
 * and its later clicks reach it while other screens sit in front.
 */
package com.prividor.carcheck.tpms.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.utils.SystemConfigUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.sim.TpmsSensor;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.realm.SensorRecordEntity;
import com.prividor.carcheck.tpms.service.BluetoothScanService;
import com.prividor.carcheck.tpms.ui.car.CarInfoActivity;
import com.prividor.carcheck.tpms.ui.car.CarModel1Activity;
import com.prividor.carcheck.tpms.ui.setting.SensorLearnActivity;
import com.prividor.carcheck.tpms.ui.setting.TireMonitoringActivity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorInfoActivity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn1Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

/**
 * TPMS settings: a sensor learnt by its typed ID, the pressure unit and a low-pressure threshold changed, what
 * the car screen then shows, and the readings exported to Excel.
 */
public class TpmsSettingTest extends JobTest {

    @Before
    public void tpmsReady() {
        TpmsSensor.reset();
        BleManager.getInstance().cancelScan();
        // Only the Bluetooth grants are given; this path asks for no location or notification
        // permission.
        bluetoothReady();
    }

    @Test
    public void unitAndThresholdChangeWhatTheCarShows() throws Exception {
        long carId = LogInfoUtils.addCarList(1);
        SettingTpmsActivity settings = launch(new Intent(RuntimeEnvironment.getApplication(), SettingTpmsActivity.class)
                .putExtra("carId", carId), SettingTpmsActivity.class);

        // the left front sensor learnt by its ID typed in
        idle(600);
        click(settings, R.id.rtvSensor);
        SensorLearnActivity learn = next(settings, SensorLearnActivity.class);
        idle(600);
        // rtvInput picks typing the ID rather than induction.
        click(learn, R.id.rtvInput);
        SensorLearn1Activity learn1 = next(next(learn, SensorInfoActivity.class), SensorLearn1Activity.class);
        click(learn1, R.id.tvConfirm);
        idle(600);
        click(learn1, R.id.clLFPanel);
        ((TextView) popup(learn1).findViewById(R.id.retContent)).setText("a1b2c301");
        // The ID typed in lower case comes back in upper case on the wheel label.
        popup(learn1).findViewById(R.id.tvConfirm).performClick();
        assertEquals("A1B2C301", ((TextView) learn1.findViewById(R.id.tvLFSensorId)).getText().toString());

        // pressures in Psi, and the left front's low-pressure alarm at 35 Psi
        idle(600);
        click(settings, R.id.rtvTireMonitoring);
        TireMonitoringActivity monitoring = next(settings, TireMonitoringActivity.class);
        idle(600);
        click(monitoring, R.id.sbTire);
        idle(100);
        // Item 2 of the unit popup sets unit 2, which the comment above gives as Psi.
        item(popup(monitoring).findViewById(R.id.recycler), 2).performClick();
        idle(100);
        assertEquals(2, SystemConfigUtil.getTpmsTireUnit());
        View leftFront = item(monitoring.findViewById(R.id.recycler), 0);
        // This is the default 180 kPa low limit shown in Psi: 180 ÷ 6.895 ≈ 26.1.
        assertEquals("26.1", ((TextView) leftFront.findViewById(R.id.etTireLow)).getText().toString());
        leftFront.findViewById(R.id.etTireLow).performClick();
        ((TextView) popup(monitoring).findViewById(R.id.retContent)).setText("35");
        // Raises the left front's low limit to 35 Psi.
        popup(monitoring).findViewById(R.id.tvConfirm).performClick();
        idle(100);

        // the car, as the app opens it: 240 kPa now reads 34.7 Psi, under the new threshold
        SplashFrontActivity guide = launch(SplashFrontActivity.class);
        click(guide, R.id.rclPanel2);
        CarInfoActivity info = next(guide, CarInfoActivity.class);
        // The scan service started by the info screen is built and started by hand, as Robolectric
        // only records it.
        Robolectric.buildService(BluetoothScanService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        CarModel1Activity car = next(info, CarModel1Activity.class);
        // The same address that TpmsCarTest learns as A1B2C301.
        TpmsSensor.setReading("D0:3E:7D:00:00:01", 240, 30, 3.0);
        idle(100);
        TextView tire = car.findViewById(R.id.tvLFTire);
        // The 240 kPa reading is shown as 239 kPa, and 239 ÷ 6.895 ≈ 34.66, so it reads 34.7 Psi.
        // That is below 35, so the text is red.
        assertEquals("34.7", tire.getText().toString());
        assertEquals(ContextCompat.getColor(car, R.color.colorCE2D2D), tire.getCurrentTextColor());

        // the readings heard, exported to an Excel sheet and then cleared
        idle(600);
        click(settings, R.id.rtvExport);
        // The file is read straight after this confirm, so the export must finish within the
        // click.
        popup(settings).findViewById(R.id.tvConfirm).performClick();
        File file = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ExportExcel/SensorRecord.xls");
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // jxl's getCell takes the column, then the row; column 1 of the last row holds the sensor
        // ID.
        assertEquals("A1B2C301", sheet.getCell(1, sheet.getRows() - 1).getContents());
        // The export also empties the SensorRecordEntity table.
        assertEquals(0, Realm.getDefaultInstance().where(SensorRecordEntity.class).count());
    }

    /** The popup shown last over the screen. */
    private static View popup(Activity screen) {
        // Assumes each popup adds its view as the last child of the content frame; an empty frame
        // gives getChildAt(-1), which returns null.
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Unlike JobTest.itemView, this forces no measure or layout, so the list must already be laid
     * out, or findViewHolderForAdapterPosition returns null.
     */
    private View item(View list, int position) {
        idle(100);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }
}
