/*
 * Drives the identity screens end to end through Robolectric and the helpers inherited from
 * JobTest. A newly registered user picks the technician role, enters a store code and is accepted.
 * The technician form refuses missing fields and unknown store codes, and an already bound
 * technician goes straight home. The address picker follows a simulated GPS location and the typed
 * text. register and awaitStart feed the shared next helper, which takes the activity a screen
 * started, so each step waits for that start before reading it.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.prividor.carcheck.App;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.register.RegisterActivity;
import com.prividor.carcheck.ui.activity.register.RegisterSuccessActivity;
import com.prividor.server.VendorServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IdentityTest extends JobTest {

    @Test
    public void newUserSubmitsTechnicianIdentity() {
        // The suffix is the clock's last eight decimal digits: for example, 1712345678901 ms gives
        // "13945678901", so repeated runs register different numbers.
        String phone = "139" + (System.currentTimeMillis() % 100000000L);
        register(phone, "abc123");
        ChooseIdentityActivity choose = next(signIn(phone, "abc123"), ChooseIdentityActivity.class);

        // NoDoubleClickUtils keeps its last click across tests, while the clock starts anew in each
        while (NoDoubleClickUtils.isDoubleClick()) {
            idle(500);
        }
        // Idling 600 ms before each click keeps it apart from the click before it, so the
        // double-click guard does not swallow it.
        idle(600);
        click(choose, R.id.rllTechnician);
        idle(600);
        click(choose, R.id.rtvNext);
        // awaitStart hands back the chooser only once it has queued a start, so next reads an
        // activity that already exists.
        IdentityTechnicianActivity technician = next(awaitStart(choose), IdentityTechnicianActivity.class);

        text(technician, R.id.etName, "孙师傅");
        text(technician, R.id.etShopCoding, "MD0001");
        // The store name is looked up from the store code without blocking, so the submit must
        // wait until it appears.
        await(() -> text(technician, R.id.etShopName).equals("速驰轮胎服务中心"));
        click(technician, R.id.rtvSubmit);
        IdentitySubmitSuccessActivity success = next(awaitStart(technician), IdentitySubmitSuccessActivity.class);

        // The go-home button turning enabled marks the end of the submission, and only then are
        // the stored user and auth info checked.
        await(() -> success.findViewById(R.id.rtvGoToHome).isEnabled());
        assertEquals(5, SerializableSpTools.getUserInfo().getUsertypeSel());
        AuthInfo auth = SerializableSpTools.getAuthInfo();
        assertEquals("孙师傅", auth.getName());
        assertEquals("速驰轮胎服务中心", auth.getStoreName());
        // 已提交绑定门店，待门店审核
        assertEquals(2, auth.getState());
    }

    @Test
    public void technicianFormRefusesUnknownStoreAndMissingFields() {
        IdentityTechnicianActivity technician = launch(IdentityTechnicianActivity.class);
        click(technician, R.id.rtvSubmit);
        // With every field empty, the first check to fail is the one that toasts http_input_jsmc.
        assertEquals(technician.getString(R.string.http_input_jsmc), ShadowToast.getTextOfLatestToast());

        text(technician, R.id.etName, "孙师傅");
        text(technician, R.id.etShopCoding, "MD0001");
        await(() -> text(technician, R.id.etShopName).equals("速驰轮胎服务中心"));
        // Replacing a known code with an unknown one must clear the looked-up store name, and the
        // submit then toasts http_input_mdmc and starts nothing.
        text(technician, R.id.etShopCoding, "MD9999");
        await(() -> text(technician, R.id.etShopName).isEmpty());
        idle(600);
        click(technician, R.id.rtvSubmit);
        assertEquals(technician.getString(R.string.http_input_mdmc), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(technician).getNextStartedActivity());
    }

    @Test
    public void technicianBoundToAStoreGoesHomeOnNext() {
        next(signIn("13800000004", "123456"), MainActivity.class);
        // 技师，已绑定门店
        assertEquals(3, SerializableSpTools.getAuthInfo().getState());
        ChooseIdentityActivity choose = launch(ChooseIdentityActivity.class);
        tap(choose.findViewById(R.id.rtvNext));
        next(awaitStart(choose), MainActivity.class);
    }

    /** Choosing an address: the map goes to the device's fix when it comes, and suggestions follow what is typed. */
    @Test
    public void chooseAddressGoesToTheFixAndSuggestsTheTypedText() {
        // Grants both location permissions and enables the GPS provider in the shadow, so the
        // screen can receive the simulated location.
        bluetoothReady(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ChooseAddressActivity screen = launch(ChooseAddressActivity.class);
        AMap map = ((MapView) screen.findViewById(R.id.mv_choose_map)).getMap();
        // the map reports where its camera stands before the fix comes
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.90923, 116.397428)));
        idle(100);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.18);
        fix.setLongitude(121.43);
        shadowOf(locations).simulateLocation(fix);
        // the fix zooms the map in; where it then stands is where the fix left it
        for (int task = 0; task < 20 && map.getCameraPosition().zoom != 17f; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // A latitude of 31.18 from the location, not the 39.90923 set above, shows the camera
        // moved.
        assertEquals(31.18, map.getCameraPosition().target.latitude, 1e-9);

        AutoCompleteTextView search = screen.findViewById(R.id.et_search_input);
        search.setText("漕溪路");
        idle(100);
        // The first suggestion must be the typed text itself.
        assertEquals("漕溪路", search.getAdapter().getItem(0));
    }

    /** Registers through the register screen: captcha, SMS code, password twice, agreement. */
    private void register(String phone, String password) {
        RegisterActivity screen = launch(RegisterActivity.class);
        text(screen, R.id.etPhone, phone);
        text(screen, R.id.etImageCode, "1234");
        View getCode = screen.findViewById(R.id.cdGetCode);
        String before = VendorServer.lastSmsCode();
        // A one-element array, so the lambda can record when it last clicked.
        long[] clicked = {0};
        await(() -> {
            // Clicks at most once a second, each time after 600 ms of idling, until the code
            // button turns disabled, which the loop takes as the code having been sent.
            if (System.currentTimeMillis() - clicked[0] > 1000) {
                idle(600);
                getCode.performClick();
                clicked[0] = System.currentTimeMillis();
            }
            return !getCode.isEnabled();
        });
        // A changed last SMS code on the vendor server proves this request issued a new code, and
        // that code is then typed in.
        assertNotEquals(before, VendorServer.lastSmsCode());
        text(screen, R.id.etCode, VendorServer.lastSmsCode());
        text(screen, R.id.etPwd, password);
        text(screen, R.id.etTwoPwd, password);
        ((CheckBox) screen.findViewById(R.id.cbAgreement)).setChecked(true);
        click(screen, R.id.rtvRegister);
        // The register screen finishing is the sign of success before the success screen is taken.
        await(screen::isFinishing);
        next(screen, RegisterSuccessActivity.class);
    }

    private Activity awaitStart(Activity from) {
        // Peeks rather than takes the started activity, leaving it for next.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return from;
    }

    private static void text(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
