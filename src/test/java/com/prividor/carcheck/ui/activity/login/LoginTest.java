package com.prividor.carcheck.ui.activity.login;

import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.ui.activity.MainActivity;

import org.junit.Test;

public class LoginTest extends JobTest {

    @Test
    public void seedAccountLogsInToMain() {
        next(signIn("13800000001", "123456"), MainActivity.class);
    }
}
