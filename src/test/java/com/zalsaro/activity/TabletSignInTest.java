/*
 * Tests tablet sign-in against a local AppServer. The first test taps the Me tab on the home,
 * opens the login screen from the intent the home started, signs in, returns to the home and reads
 * the member's name and email from the drawer. The second test clicks each clickable span in the
 * sign-in screen's privacy reminder and checks the WebActivity intent it starts. tap, waitForText
 * and find locate and press views by their text.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsaro.mobile.R;
import com.zalsaro.start.Screens;
import com.zalsaro.start.ServerAddressApplication;
import com.zalsaro.tablet_login.LoginActivity;
import com.zalsaro.tablet_login.WebActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.AppServer;

/** Signing in on the tablet: from the home screen's me page to the drawer, and the sign-in screen's terms links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletSignInTest {
    /**
     * Shared by both tests; its url also builds the expected terms and privacy links.
     */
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
    public void theDrawerShowsTheMemberAfterSigningInFromTheMePage() throws Exception {
        ActivityController<TabletHomeActivity> home = Robolectric.buildActivity(TabletHomeActivity.class).setup();
        // waitForText returns the parent of the "Me" label, and tap sends the down and up touches
        // to it.
        tap(waitForText(home.get().findViewById(R.id.bottom_navigation), "Me"));
        Screens.idle(500);
        home.get().findViewById(R.id.sign_in).performClick();
        // The login screen is built from the intent the home started; the home is then paused and
        // stopped as it goes to the background.
        LoginActivity login = (LoginActivity) Screens.open(Screens.nextScreen(home.get()));
        home.pause().stop();
        ((EditText) login.findViewById(R.id.et_name)).setText("nok@example.com");
        ((EditText) login.findViewById(R.id.et_pw)).setText("nok12345");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The box is ticked before sign-in; the loop waits up to 200 rounds of 25 ms for the login
        // screen to finish.
        login.findViewById(R.id.sign_in_btn).performClick();
        for (int i = 0; i < 200 && !login.isFinishing(); i++) Screens.idle(25);
        // Returning to the home must refresh the drawer, its child at index 1, with the signed-in
        // member's details.
        home.restart().resume();
        Screens.idle(500);

        View drawer = ((ViewGroup) home.get().findViewById(R.id.drawer_layout)).getChildAt(1);
        assertEquals("Nok Kitchen", ((TextView) drawer.findViewById(R.id.info_name)).getText().toString());
        assertEquals("nok@example.com", ((TextView) drawer.findViewById(R.id.info_email)).getText().toString());
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.idle(1000);
        TextView remind = login.findViewById(R.id.tv_privacy_agreement_remind);
        // Exactly two clickable spans: the index picks the first for terms and the second for
        // privacy, and each click must start WebActivity with the server url plus the page path.
        ClickableSpan[] spans = ((Spanned) remind.getText()).getSpans(0, remind.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (String page : new String[] {"/pages/terms.html", "/pages/privacy.html"}) {
            spans[page.contains("terms") ? 0 : 1].onClick(remind);
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(server.url() + page, web.getStringExtra(WebActivity.ExtrasKeys.getLinkKey()));
        }
    }

    /**
     * Down and up at (1,1) with the same timestamp; no idling here, so the caller idles
     * afterwards.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The item under the view that shows the text, once the screen shows it. */
    private static View waitForText(View root, String text) throws Exception {
        // Up to 200 tries with Screens.idle(50) between, about 10 seconds, then an AssertionError
        // naming the missing text.
        for (int i = 0; i < 200; i++) {
            View found = find(root, text);
            if (found != null) return found;
            Screens.idle(50);
        }
        throw new AssertionError(text + " not shown");
    }

    private static View find(View view, String text) {
        // Returns the parent of the matching TextView, not the TextView, so taps reach the item
        // holding the label.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (View) view.getParent();
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
