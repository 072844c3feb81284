/*
 * Signs a member in through the login view model and registers a code on the stub server. It then
 * submits that code twice on the redeem screen. The first submission must show the success
 * message; the second, with the same code still in the field, must show some other message. Each
 * step waits through a helper that pumps the main looper until a condition holds. The server is
 * shared by the class and records each redemption request for the assertions.
 */
package com.zalsaro.mobile.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsaro.mobile.R;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** A signed-in member types a redemption code on the redeem screen and submits it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class RedeemCodeTest {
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

    /**
     * Polls up to 200 rounds, idling the main looper and sleeping 25 ms each time, about five
     * seconds in all. It then asserts the condition, so a timeout fails the test where the wait
     * was needed.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(true, done.getAsBoolean());
    }

    @Test
    public void aValidCodeIsRedeemedAndAUsedOneRefused() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.getLoginResult().observeForever(data -> { });
        login.login("nok@example.com", "nok12345", "", "", false);
        // Sign-in is finished once the result LiveData holds any value; the test does not check
        // whether it succeeded.
        waitFor(() -> login.getLoginResult().getValue() != null);
        server.addRedemptionCode("GIFT-30", "vip_month");

        RedeemCodeActivity screen = Robolectric.buildActivity(RedeemCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_code)).setText("GIFT-30");
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.redemption_code_success_msg),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("GIFT-30", server.received("/boapi/v2/user/redemption").get(0).get("code").getAsString());
        // The first dialog is dismissed so that, in the wait below, a showing latest dialog can
        // only be one opened by the second submit.
        dialog.dismiss();

        screen.findViewById(R.id.submit).performClick();
        // The field still holds GIFT-30, so the same code is sent again. A second recorded
        // redemption request marks that attempt.
        waitFor(() -> server.received("/boapi/v2/user/redemption").size() == 2 && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(false, screen.getString(R.string.redemption_code_success_msg).equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
    }
}
