package com.prividor.carcheck;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belratro.common.base.AppClient;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.bean.CommonLoginBean;
import com.prividor.carcheck.mvp.register.RegisterCovenant;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.server.VendorServer;

import io.realm.Realm;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A job run from the program's own screens, with the vendor's server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /**
     * Base URL of the server for the current test, set fresh before each test.
     */
    protected String server;
    /**
     * Every screen this test launched, so destroyScreens can tear down all of them.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void pointAppAtServer() {
        // Each test starts from the seed data; the app's own domain switch points it at the new address.
        VendorServer.stop();
        server = VendorServer.start();
        RetrofitUrlManager.getInstance().setGlobalDomain(server);
        // Stored config, login, click time and Realm data are cleared so no test sees an earlier
        // login, consent or car. The base URLs are written only after clearScope, which would
        // otherwise wipe them.
        SystemConfigUtil.clearScope();
        MmkvLoginScopeUtil.clearScope();
        forgetLastClick();
        Realm realm = Realm.getDefaultInstance();
        // Realm writes need a transaction; the instance is closed to balance getDefaultInstance.
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        SystemConfigUtil.setFirstBaseUrl(server);
        SystemConfigUtil.setDynamicBaseUrl(server);
    }

    /** NoDoubleClickUtils keeps the last click time statically, while each test's clock starts again. */
    private static void forgetLastClick() {
        try {
            // Reflection on a private static field. A rename or type change in NoDoubleClickUtils
            // fails every test with IllegalStateException. setLong takes null because the field is
            // static, and it must be a long.
            Field lastClickTime = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(new Intent(App.getInstance(), screen), screen);
    }

    protected <T extends Activity> T launch(Intent intent, Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // Recorded before setup, so even a screen whose setup throws is still torn down.
        launched.add(controller);
        return controller.setup().get();
    }

    /** Screens of one test must not live on (EventBus, timers) into the next. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : launched) {
            try {
                // A screen the app already finished throws here and is skipped, so the remaining
                // screens are still destroyed.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app itself
            }
        }
    }

    /** The screen that {@code from} started last, launched as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so a second call for the same start finds
        // nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // A wrong screen fails with both class names in the message.
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + screen.getName());
        }
        return launch(intent, screen);
    }

    /** Lets the main looper run for the given time. */
    protected void idle(long millis) {
        // Moves the looper clock forward and runs every post that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the server's answer has arrived and {@code done} holds. */
    protected void await(BooleanSupplier done) {
        // 15 s of wall-clock time. idle() runs only what is due now and never moves the clock, so
        // delayed posts do not fire. The sleep gives network threads time to deliver.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Logs in on the login screen as a person would; returns the login screen, whose next started screen is
     * where the app went (MainActivity for a seed account of the server stand-in; their password is 123456).
     */
    protected LoginActivity signIn(String account, String password) {
        // Login counts as done once MmkvLoginScopeUtil reports it, not when the next screen
        // starts.
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.rtvAccount)).setText(account);
        ((TextView) login.findViewById(R.id.rtvPassWord)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbAgreement)).setChecked(true);
        click(login, R.id.rtvLogin);
        await(() -> MmkvLoginScopeUtil.isLogin());
        return login;
    }

    /** Like {@link #await}, but the main looper's clock runs on too, so delayed posts and device replies arrive. */
    protected void wait(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // 20 s of wall-clock time; each round moves the looper clock by 20 ms.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs whatever the final state change posted, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that {@code from} started, with {@code from} paused behind it as Android does. */
    protected <T extends Activity> T forward(Activity from, Class<T> screen) {
        T to = next(from, screen);
        // The new screen is already resumed when from is paused by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        return to;
    }

    /** A click as a person makes it: not within the app's double-click guard. */
    protected void tap(View view) {
        // 600 ms of looper time first, so the app's double-click guard does not swallow the click.
        // The 50 ms afterwards lets the click's posts run.
        idle(600);
        view.performClick();
        idle(50);
    }

    /** The list item at {@code position}, once the list has laid it out. */
    protected View itemView(RecyclerView recycler, int position) {
        idle(100);
        // Measured and laid out by hand as a 1080×1920 screen so the item's holder gets bound. An
        // item outside that area has no holder, and the null fails here.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Bluetooth on, with the permissions the app asks for before it scans, and any others the screen needs. */
    protected static void bluetoothReady(String... otherPermissions) {
        // Static: it acts on the application and the default adapter, not on the test instance.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(otherPermissions);
    }

    /** Registers an account through the server's own register path. */
    protected static void newAccount(String phone, String password) {
        RegisterCovenant.MvpStores stores = AppClient.getAppRetrofit().create(RegisterCovenant.MvpStores.class);
        // The uuid from the captcha request goes into the SMS code request. The code sent is read
        // back from VendorServer.
        String uuid = stores.getCaptchaImageForSms().blockingFirst().getData().uuid;
        stores.getCode(phone, 2, uuid, "x7k2").blockingFirst();
        CommonLoginBean account = new CommonLoginBean();
        account.setUsername(phone);
        account.setCode(VendorServer.lastSmsCode());
        account.setPassword(password);
        account.setSendType(1);
        // Every call blocks, so the account exists when this returns.
        stores.register(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(account)))
                .blockingFirst();
    }

    /**
     * Sets the text only; the looper does not run.
     */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Runs only what is due now, without moving the clock and without waiting out the
        // double-click guard as tap does.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
