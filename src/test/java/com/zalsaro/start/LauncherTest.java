/*
 * Starts the phone and tablet launcher activities against an AppServer and follows the screens
 * they open, as a person would. Along the way it grants each permission request and passes the
 * first-start guide. follow, leave and the inline loops all poll the same way: idle 50 ms, allow
 * permissions, then take the next started intent. Tablet tests switch resources with the
 * xlarge-land qualifier. The server-down test restarts the server on the port recorded at startup,
 * so the tests after it still reach the address the app was given.
 */
package com.zalsaro.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.zalsaro.activity.TabletSplashActivity;
import com.zalsaro.common.CommonManager;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.firebase.link.DynamicLinksManager;
import stubserver.AppServer;

/**
 * The two launchers as a person starts them: splash (permissions allowed), the splash ad with its
 * skip counter, then the home screen with one page per menu the server sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class LauncherTest {
    private static AppServer server;
    /**
     * Kept so that a stopped server can be restarted at the same address.
     */
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        // start(0) picks a free port and returns it.
        port = server.start(0);
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void phoneSplashLeadsToHomeWithTheServersMenus() throws Exception {
        Activity home = follow(StartApp.PHONE_LAUNCHER, "HomeActivity", 20_000);
        // The awaited tab is one of the menus the server sends, so its presence shows the menus
        // have loaded.
        List<String> tabs = waitForTexts(home, R.id.navigation_bar, "Find");
        // The message lists the tabs that were found.
        assertTrue(tabs.toString(), tabs.containsAll(List.of("Home", "Short videos", "Specials", "Find", home.getString(R.string.home_me))));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletSplashLeadsToHomeWithTheServersMenus() throws Exception {
        Activity home = follow(StartApp.TABLET_LAUNCHER, "TabletHomeActivity", 20_000);
        List<String> tabs = waitForTexts(home, R.id.bottom_navigation, "Short videos");
        assertTrue(tabs.toString(), tabs.containsAll(List.of("Home", "Short videos", "Live", "News")));
    }

    @Test
    public void skipOnTheSplashAdOpensHomeBeforeTheCountdownEnds() throws Exception {
        UserInfoUtils.Companion.setFirstOpen(false); // as the guide leaves it after the first start
        Activity splash = Screens.open(launcher(StartApp.PHONE_LAUNCHER));
        TextView counter = splash.findViewById(R.id.time);
        // The counter shows at once; its first second comes with the timer's first tick.
        for (long end = System.currentTimeMillis() + 10_000; (counter.getVisibility() != View.VISIBLE
                || counter.getText().length() == 0) && System.currentTimeMillis() < end; ) {
            Screens.idle(50);
            Screens.allowPermissions(splash);
        }
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The countdown shows whole seconds from 1 to 3, such as "3s".
        assertTrue(counter.getText().toString(), counter.getText().toString().matches("[1-3]s"));
        // Tapping the counter skips the ad.
        counter.performClick();
        Intent next = Screens.nextScreen(splash);
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("HomeActivity"));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void theTabletSplashLeftDuringItsAdGoesHomeOnceBack() throws Exception {
        UserInfoUtils.Companion.setFirstOpen(false);
        ActivityController<TabletSplashActivity> splash =
                Robolectric.buildActivity(TabletSplashActivity.class, launcher(StartApp.TABLET_LAUNCHER)).setup();
        TextView counter = splash.get().findViewById(R.id.time);
        // Allows permissions inside the poll, since the counter shows only after the request has
        // been answered.
        assertTrue(Screens.waitFor(() -> {
            Screens.allowPermissions(splash.get());
            return counter.getVisibility() == View.VISIBLE;
        }));
        splash.pause().stop(); // the person leaves the app during the ad
        // 4 s pass while the splash is stopped, longer than the counter's 3 s.
        Screens.idle(4000);
        splash.restart().start().resume();
        Intent[] home = new Intent[1];
        // Drains every started intent, keeping the one for TabletHomeActivity.
        assertTrue(Screens.waitFor(() -> {
            for (Intent next; (next = Screens.nextScreen(splash.get())) != null; ) {
                if (next.getComponent().getClassName().endsWith(".TabletHomeActivity")) home[0] = next;
            }
            return home[0] != null;
        }));
    }

    @Test
    public void withTheServerDownTheSplashStillReachesHome() throws Exception {
        // The splash must cope with requests that fail.
        server.stop();
        try {
            // Twice the usual 20 s, to allow for the failing requests.
            Activity home = follow(StartApp.PHONE_LAUNCHER, "HomeActivity", 40_000);
            assertTrue(home.getClass().getName().endsWith("HomeActivity"));
        } finally {
            // Restarts on the same port even if the test failed, so the following tests still
            // reach the address.
            server.start(port);
        }
    }

    @Test
    public void theFirstStartShowsTheGuideAndTheSecondGoesHome() throws Exception {
        // Without setFirstOpen(false), the first start leads to the guide.
        Activity guide = Screens.open(leave(Screens.open(launcher(StartApp.PHONE_LAUNCHER)), "FirstStarTipsActivity"));
        Screens.passGuide(guide);
        assertTrue(Screens.nextScreen(guide).getComponent().getClassName().endsWith(".HomeActivity"));
        // Passing the guide marks the first start as done, so a second launch goes straight home.
        leave(Screens.open(launcher(StartApp.PHONE_LAUNCHER)), "HomeActivity");
    }

    @Test
    public void aShareLinkOpensItsContent() throws Exception {
        UserInfoUtils.Companion.setFirstOpen(false);
        CommonManager.setTablet(false); // a phone process (the tablet test before may have set it)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(DynamicLinksManager.shareUrl + "&type=vod&assetId=v102"));
        // Asks the manifest which activity handles the link.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(StartApp.PHONE_LAUNCHER, handler.activityInfo.name);
        // what Play services puts on the link it hands the app
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, link.getDataString(), 0, 0, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // Opens that activity with the link, as the system would.
        Activity splash = Screens.open(link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name));
        Intent[] content = new Intent[1];
        // Allows permissions and drains the started intents until one opens VodActivity2.
        assertTrue(Screens.waitFor(() -> {
            Screens.allowPermissions(splash);
            for (Intent next; (next = Screens.nextScreen(splash)) != null; ) {
                if (next.getComponent().getClassName().endsWith(".VodActivity2")) content[0] = next;
            }
            return content[0] != null;
        }));
        // The content screen gets the asset id from the link.
        assertEquals("v102", content[0].getStringExtra("contentId"));
    }

    /** The first screen the splash opens, allowing what it asks, which must be the named one. */
    private static Intent leave(Activity splash, String expected) throws Exception {
        Intent next = null;
        // Polls for up to 20 s.
        for (long end = System.currentTimeMillis() + 20_000; next == null && System.currentTimeMillis() < end; ) {
            Screens.idle(50);
            Screens.allowPermissions(splash);
            next = Screens.nextScreen(splash);
        }
        // The leading dot stops "HomeActivity" from matching TabletHomeActivity; the message shows
        // the intent that was found, or null.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("." + expected));
        return next;
    }

    private static Intent launcher(String name) {
        // The MAIN/LAUNCHER intent the home screen sends, aimed at the named activity.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), name);
    }

    /** Opens the launcher and the screens it opens, allowing what it asks, until the named one. */
    private static Activity follow(String launcher, String target, long ms) throws Exception {
        Activity screen = Screens.open(launcher(launcher));
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Screens.idle(50);
            Screens.allowPermissions(screen);
            Screens.passGuide(screen);
            Intent next = Screens.nextScreen(screen);
            if (next != null) {
                // Each screen opened becomes the one polled next, so the walk carries on through
                // splash, ad and guide.
                screen = Screens.open(next);
                // The simple name must match exactly.
                if (screen.getClass().getSimpleName().equals(target)) return screen;
            }
        }
        // Reports the screen the walk stopped on.
        throw new AssertionError(target + " did not open; last screen " + screen.getClass().getName());
    }

    /** The texts shown under the view, once one of them is the awaited text. */
    private static List<String> waitForTexts(Activity activity, int id, String awaited) throws Exception {
        List<String> texts = new ArrayList<>();
        // Polls for up to 10 s; on a timeout it returns the last texts it saw and leaves the check
        // to the caller.
        for (long end = System.currentTimeMillis() + 10_000; !texts.contains(awaited)
                && System.currentTimeMillis() < end; ) {
            Screens.idle(50);
            // Cleared each round, so the list shows only the current view tree.
            texts.clear();
            Screens.texts(activity.findViewById(id), texts);
        }
        return texts;
    }
}
