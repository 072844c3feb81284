/*
 * Runs the QR sign-in flow from a scan result to the server request. The server starts once for
 * the class and its URL is handed to ServerAddressApplication before any test runs. The test signs
 * a member in, feeds a Base64-encoded JSON code to QrCodeResultHandler, and checks that
 * CaptureLoginActivity is started. It then opens that activity with the same intent, clicks
 * confirm, waits for the activity to finish and checks the MAC the server received.
 */
package app.news.home.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.news.home.personCenter.qrcode.CaptureLoginActivity;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.AppServer;

/**
 * Signing a TV in by QR code: the scanner's result opens the confirmation screen, and confirming
 * there signs the TV in for the member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class QrCodeLoginTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        // A static field, so the value is in place when Robolectric creates the application for
        // each test.
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Stops at the first non-null value or after about 5 s (200 × 25 ms) without failing; a
     * timeout shows up in the asserts that follow.
     */
    private static void waitFor(LiveData<?> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void scannedTvCodeSignsTheTvIn() throws Exception {
        LoginViewModel login = new LoginViewModel();
        // Signs in first, as confirming signs the TV in for this member.
        login.login("nok@example.com", "nok12345", "", "", false);
        waitFor(login.getLoginResult());

        // The mac here is what the server must receive later as tvMac.
        String code = "{\"mac\":\"AA:BB:CC:00:11:22\",\"action\":\"login\",\"tenantCode\":\"YOUR_TENANT_CODE\"}";
        Intent scan = new Intent()
                .putExtra("result_type", 1)
                .putExtra("result_string", Base64.encodeToString(code.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // A plain activity stands in as the caller; Robolectric records the activities it starts,
        // which getNextStartedActivity returns.
        AppCompatActivity personCentre = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QrCodeResultHandler.Companion.handleScanResult(scan, personCentre);
        Intent opened = shadowOf(personCentre).getNextStartedActivity();
        assertEquals(CaptureLoginActivity.class.getName(), opened.getComponent().getClassName());

        // Built with the started intent so the confirmation screen gets the scan's extras.
        CaptureLoginActivity confirm = Robolectric.buildActivity(CaptureLoginActivity.class, opened).setup().get();
        confirm.findViewById(R.id.confirm).performClick();
        // The activity finishes once the TV is signed in; the loop waits up to about 5 s for that.
        for (int i = 0; i < 200 && !confirm.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<JsonObject> asked = server.received("/boapi/v1/auth/mobileAndTv/interactive");
        // The first request to the interactive path carries the scanned MAC as tvMac.
        assertEquals("AA:BB:CC:00:11:22", asked.get(0).get("tvMac").getAsString());
        assertTrue("the confirmation closes once the TV is signed in", confirm.isFinishing());
    }
}
