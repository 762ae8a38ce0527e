/*
 * Drives the first launch from the splash screen. The test checks that consent is unset, accepts
 * it, lets the countdown run out, chooses the guide's first panel and reaches the login screen.
 * Graphics run in native mode so the login window draws into a real bitmap, which is saved as a
 * PNG.
 */
package com.prividor.carcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belratro.common.utils.SystemConfigUtil;
import com.prividor.carcheck.tpms.ui.SplashFrontActivity;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.carcheck.ui.activity.start.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): App, then SplashActivity as the launcher; the consent popup, the countdown, the first-run
 * guide and the login screen. Prints each screen reached and writes target/start-login.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends JobTest {

    @Test
    public void splashConsentGuideToLogin() throws IOException {
        SplashActivity splash = launch(SplashActivity.class);
        reached(splash);
        idle(1000);
        assertFalse(SystemConfigUtil.isAgreeAgreement());
        click(splash, R.id.rtvAgreeYes);
        assertTrue(SystemConfigUtil.isAgreeAgreement());
        // Six seconds of looper time let the splash move on; without them next finds no started
        // screen and fails.
        idle(6000);

        SplashFrontActivity guide = next(splash, SplashFrontActivity.class);
        reached(guide);
        click(guide, R.id.rclPanel1);
        // The first guide panel records business type 1 before login opens.
        assertEquals(1, SystemConfigUtil.getBusinessType());

        LoginActivity login = next(guide, LoginActivity.class);
        reached(login);
        picture(login, new File("target/start-login.png"));
    }

    private static void reached(Activity screen) {
        System.out.println("CarCheck screen: " + screen.getClass().getSimpleName());
    }

    private static void picture(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("CarCheck picture: " + file.getAbsolutePath());
    }
}
