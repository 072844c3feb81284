/*
 * Robolectric tests of the tablet LoginActivity on an xlarge-land configuration, run against one
 * AppServer that both tests share. Each test builds the screen, fills and taps its views by id,
 * then pumps the main looper until a condition holds, since the request and its reply finish only
 * after the click returns. The test then checks the JSON bodies the server recorded for a path.
 * The two tests check different paths, so their recorded requests never count against each other.
 */
package com.zalsaro.tablet_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.AppServer;

/** The tablet log-in screen: a member types e-mail and password, agrees to the terms and signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletLoginTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        // The address is set once, before either test builds the screen.
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void memberSignsInWithEmailAndPassword() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before they are found by id.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("nok@example.com");
        ((EditText) activity.findViewById(R.id.et_pw)).setText("nok12345");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.sign_in_btn).performClick();

        // The loop runs at most 200 passes of 25 ms, about 5 s. Each idle() runs the tasks queued
        // on the main looper, such as a posted reply. It stops early once the screen is finishing;
        // on timeout the assertions below fail.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        List<JsonObject> logins = server.received("/boapi/v2/user/login");
        // Exactly one login request is expected, with the typed e-mail and password as username
        // and password.
        assertEquals(1, logins.size());
        assertEquals("nok@example.com", logins.get(0).get("username").getAsString());
        assertEquals("nok12345", logins.get(0).get("password").getAsString());
        assertTrue("the screen closes once signed in", activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void forgottenPasswordCodeGoesToTheNumberInTheDefaultArea() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.forgot_pw).performClick();
        // getLatestDialog gives the dialog the forgot-password tap just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("0899990001");
        dialog.findViewById(R.id.tv_get_code).performClick();

        String path = "/boapi/v2/user/verificationcode/get";
        // The loop waits, with the same 5 s bound, until the server has recorded a request on this
        // path.
        for (int i = 0; i < 200 && server.received(path).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        List<JsonObject> requests = server.received(path);
        assertEquals(1, requests.size());
        // The account is the typed number with 66 in front, leading zero kept: "66" + "0899990001"
        // gives "660899990001".
        assertEquals("660899990001", requests.get(0).get("account").getAsString());
    }
}
