/*
 * Builds the phone clip screen for one asset against a stub server, then checks the play
 * authorisation request and the player setup that follow. The stub server is started once for the
 * class, and its address is set on the application before any screen is built. The test pumps the
 * main looper while background work runs, then reads the requests the server recorded and the
 * config held by the PlayerManager singleton.
 */
package com.zalsaro.mobile.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

import app.tordaria.shown.PlayerConfig;
import app.tordaria.shown.PlayerManager;
import stubserver.AppServer;

/** The phone clip player: a title's behind-the-scenes clip plays the stream its play authorisation names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class ClipsVodTest {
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
    public void clipPlaysItsAuthorisedStream() throws Exception {
        Intent intent = new Intent().putExtra("assetId", "v101-cl1");
        Robolectric.buildActivity(ClipsVodActivity.class, intent).setup();
        // Polls up to 200 rounds of 25 ms, about five seconds. Idling the main looper runs posted
        // callbacks, and the sleep gives network threads time. The loop stops as soon as an auth
        // request is recorded.
        for (int i = 0; i < 200 && server.received("/boapi/v2/play/playback/auth").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Runs about one more second in every case, so the auth response can reach the player and
        // a second auth request would show up in the count below.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        List<JsonObject> auths = server.received("/boapi/v2/play/playback/auth");
        assertEquals(1, auths.size());
        assertEquals("v101-cl1", auths.get(0).get("contentId").getAsString());
        PlayerConfig config = PlayerManager.getInstance().getConfig();
        assertNotNull("the player was given the clip", config);
        assertTrue(config.getUrl(), config.getUrl().endsWith("/media/vod/v101-cl1/hd.m3u8"));
    }
}
