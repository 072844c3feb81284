/*
 * Starts an HTTP server from stubserver once for the class and points the app at it through
 * ServerAddressApplication.address before any activity is built. The single test opens the tablet
 * event list in an extra-large landscape configuration. It pumps the main looper until the network
 * reply fills the adapter, lays out the rows to inspect their views, then checks the intent that a
 * row tap starts.
 */
package com.zalsaro.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.home.R;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AppServer;

/** Tablet events: the list shows the server's events, with a badge on those of show status 2; a tap opens that event's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletEventsTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        // Port 0 lets the server pick a free port, and url() then gives the real address.
        server.start(0);
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listShowsEventsAndOpensOne() throws Exception {
        TabletEventListActivity activity = Robolectric.buildActivity(TabletEventListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The loop runs up to 200 rounds of 25 ms, about 5 s. Idling the main looper runs posted
        // callbacks, and the sleep gives the background request time to return.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no child views, so getChildAt
        // would return null. The three rows are expected to fit within 1600x2000.
        list.measure(0, 0);
        list.layout(0, 0, 1600, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("Watch & win", title.getText().toString());
        // Only an event with show status "2" wears the status badge.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.status).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.status).getVisibility());
        // At least one list request reached the server; a repeated load would also pass.
        assertTrue(server.received("/boapi/v2/activity/list").size() >= 1);

        list.getChildAt(0).performClick();
        // Robolectric records started intents instead of launching them. The next one must name
        // the details screen and carry the first event's id, 1.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabletEventDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("event_id", 0));
    }
}
