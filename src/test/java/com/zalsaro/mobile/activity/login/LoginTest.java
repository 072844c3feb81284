/*
 * Drives the phone sign-in screen from end to end against a stub server. It fills the email and
 * password fields, ticks the checkbox and taps sign in. It then checks that the screen finished
 * with RESULT_OK, that the login request carried the email, and that the signed-in user's nickname
 * was stored. The server is started once per class, and its address is set on the application
 * before the screen is built.
 */
package com.zalsaro.mobile.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.AppServer;

/** A member signs in on the phone sign-in screen with an email address and a password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class LoginTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signingInWithEmailAndPasswordClosesTheScreenSignedIn() throws Exception {
        // Android creates the manifest's providers at start; Robolectric only on request.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zalsaro.mobile.FacebookInitProvider");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("nok@example.com");
        ((EditText) screen.findViewById(R.id.et_pw)).setText("nok12345");
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.sign_in_btn).performClick();
        // Each round idles the main looper and sleeps 25 ms, for up to 200 rounds (about five
        // seconds), until the screen starts finishing. The assertion below fails if that never
        // happens.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<JsonObject> sent = server.received("/boapi/v2/user/login");
        // Takes the latest recorded login request; if none was recorded, get throws instead of the
        // assertion failing.
        assertEquals("nok@example.com", sent.get(sent.size() - 1).get("username").getAsString());
        // The nickname comes back in the login response from the stub server, so a match shows the
        // response was stored as the current user.
        assertEquals("Nok Kitchen", UserInfoUtils.Companion.userInfo().getUserInfo().getNickName());
    }
}
