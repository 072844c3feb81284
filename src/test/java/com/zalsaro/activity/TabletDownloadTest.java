/*
 * Tests the tablet downloads screen against rows saved with LitePal. download stores entries
 * before the activity is built, the activity shows them as tiles in its RecyclerView, and the
 * edit, select-all and delete buttons must empty both the list and the table.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.download.DownloadVideoInfo;
import com.zalsaro.home.R;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AppServer;

/** The tablet downloads screen: the stored downloads show as tiles; edit, select all and delete removes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletDownloadTest {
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

    private static void download(String assetId, String name) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setAssetId(assetId);
        info.setContentId(assetId);
        info.setVideoName(name);
        info.setPlayUrl("http://127.0.0.1/media/" + assetId + ".m3u8");
        info.setState(3);
        info.setPercent(100f);
        info.save();
    }

    @Test
    public void storedDownloadsShowAndAreDeleted() throws Exception {
        download("a1", "Night Market");
        download("a2", "River Song");
        TabletDownloadActivity activity = Robolectric.buildActivity(TabletDownloadActivity.class).setup().get();
        // Idling lets the screen finish loading the two saved rows into the grid.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.downloads_rv_content);
        assertEquals(2, grid.getAdapter().getItemCount());

        // After cancel is pressed the clear bar must be visible; select all and delete then act on
        // both tiles.
        activity.findViewById(R.id.cancel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloads_clear_normal).getVisibility());
        activity.findViewById(R.id.downloads_all).performClick();
        activity.findViewById(R.id.downloads_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter must be empty at once, but the table is polled up to 200 times, 25 ms apart,
        // without idling, until LitePal finds no rows.
        assertEquals(0, grid.getAdapter().getItemCount());
        for (int i = 0; i < 200 && !LitePal.findAll(DownloadVideoInfo.class).isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertTrue("the rows are deleted", LitePal.findAll(DownloadVideoInfo.class).isEmpty());
    }
}
