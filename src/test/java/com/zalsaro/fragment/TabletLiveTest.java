package com.zalsaro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zalsaro.activity.TabletLiveActivity;
import com.zalsaro.player.PlayerView;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.databinding.ChannelDetailBindingBase;
import stubserver.AppServer;

/** The tablet live screen: it opens on the first channel of all channels and plays it live. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletLiveTest {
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
    public void firstChannelPlaysLive() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabletLiveActivity.class)
                .putExtra("assetId", "c101").putExtra("channelId", "101");
        TabletLiveActivity activity = Robolectric.buildActivity(TabletLiveActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerView player = ((ChannelDetailBindingBase) activity.fragment.dataBinding).playerView;

        for (int i = 0; i < 200 && player.currentUrl.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        List<JsonObject> auths = server.received("/boapi/v2/play/playback/auth");
        assertEquals("c101", auths.get(auths.size() - 1).get("contentId").getAsString());
        assertTrue(player.currentUrl, player.currentUrl.contains("/media/live/101"));
        assertEquals("Thai News 24", player.controlView.videoTitleView.getText().toString());
    }
}
