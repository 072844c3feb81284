/*
 * Opens the phone live screen for channel 101 with schedule c101 against a stub server. It waits
 * for the player view to receive a URL, then checks the shown channel name, the play authorisation
 * request and the stream URL. The server is started once for the class, and its address is set on
 * the application before the screen is built.
 */
package com.zalsaro.mobile.common.newLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ui.binding4.ChannelDetailBinding;
import stubserver.AppServer;

/** The phone live screen: a channel opened from a list plays live, under its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class LiveScreenTest {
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
    public void openedChannelPlaysLive() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("channelId", "101").putExtra("scheduleId", "c101");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        ChannelDetailBinding screen = activity.dataBinding;

        // Polls up to 200 rounds of main-looper idling and 25 ms sleeps, about five seconds,
        // stopping once the player view holds a non-empty URL.
        for (int i = 0; i < 200 && screen.playerView.currentUrl.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals("Thai News 24", screen.nameText.getText().toString());
        List<JsonObject> auths = server.received("/boapi/v2/play/playback/auth");
        // Authorisation is asked for the schedule id c101, while the stream path carries the
        // channel id 101.
        assertEquals("c101", auths.get(auths.size() - 1).get("contentId").getAsString());
        assertTrue(screen.playerView.currentUrl, screen.playerView.currentUrl.contains("/media/live/101"));
    }
}
