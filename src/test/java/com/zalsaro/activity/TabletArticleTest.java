/*
 * Tests tablet screens under an xlarge landscape configuration, against a local AppServer that
 * records request bodies. The article test opens the details page on an id and polls the view tree
 * until the title shows. The short-video test drives the home by touches and clicks, builds each
 * next screen from the intent the home started, and steps the activity lifecycles as the system
 * would on leaving and returning. Its helpers share one depth-first search of the view tree for a
 * TextView with exact text, polled while data loads in the background.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;
import com.zalsaro.start.Screens;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.AppServer;

/**
 * Tablet article page: opened on an article, it asks the server for it and shows its title; short
 * videos: a clip's page opened from the home's list, and the next one after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletArticleTest {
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
     * Depth first: true if the view or any descendant is a TextView with exactly this text;
     * contentEquals compares characters, so styled or spanned text matches too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void articleShowsItsTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabletNewsDetailsActivity.class)
                .putExtra("article_id", "a1");
        TabletNewsDetailsActivity activity = Robolectric.buildActivity(TabletNewsDetailsActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        String title = "Three days in Chiang Mai";
        // Up to 200 rounds of idling and 25 ms sleeps; the loop does not fail by itself, the
        // assertion after it does.
        for (int i = 0; i < 200 && !shows(root, title); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<JsonObject> asked = server.received("/boapi/v2/article/detail");
        // The newest article-detail request must carry the intent's id as assetId.
        assertEquals("a1", asked.get(asked.size() - 1).get("assetId").getAsString());
        assertTrue("the page shows the article's title", shows(root, title));
    }

    /** The view that shows the text, once the screen shows it. */
    private static View shown(View root, String text) throws Exception {
        View view = null;
        // Retries up to 200 times with Screens.idle(25) between tries, and returns null if the
        // text never shows, so a caller then fails on that null.
        for (int i = 0; i < 200 && (view = find(root, text)) == null; i++) Screens.idle(25);
        return view;
    }

    /** A finger down and up on the item of the bar that shows the text. */
    private static void tap(View root, String text) throws Exception {
        // The touches go to the parent of the matching label, which is the bar item. Down and up
        // at (1,1) with the same timestamp make a tap, and the 500 ms idle lets its effects run.
        View item = (View) shown(root, text).getParent();
        long now = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idle(500);
    }

    /** A tap on the row of the list that shows the text. */
    private static void tapRow(View root, String text) throws Exception {
        View row = shown(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * Same search as shows, but it returns the first matching view found depth first, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aSecondClipOpensAfterOneWasWatched() throws Exception {
        ActivityController<TabletHomeActivity> home = Robolectric.buildActivity(TabletHomeActivity.class).setup();
        View root = home.get().findViewById(android.R.id.content);
        // Switches the home to its short-video tab, then taps a clip row, which makes the home
        // start the clip screen.
        tap(root, "Short videos");
        tapRow(root, "Cat vs robot vacuum");
        // The home is paused before the clip screen is built from the intent it started, and
        // stopped after, as when one activity starts another.
        home.pause();
        ActivityController<TabletShortVideoDetailsActivity> clip =
                Robolectric.buildActivity(TabletShortVideoDetailsActivity.class, Screens.nextScreen(home.get())).setup();
        home.stop();
        // Waits for the clip screen's play-auth request for t1.
        assertTrue("the clip's page asks to play it", Screens.waitFor(() -> server.received("/boapi/v2/play/playback/auth").stream()
                .anyMatch(a -> "t1".equals(a.get("contentId").getAsString()))));
        Screens.idle(500);
        // Back to the home: clip paused, home restarted and resumed, then clip stopped and
        // destroyed, the order used on back navigation.
        clip.pause();
        home.restart().resume();
        clip.stop().destroy();

        // The second clip is tapped in the same home view tree, which survived the restart.
        tapRow(root, "Unboxing fail");
        home.pause();

        String events = "/collection/v1/event";
        // Waits for a media_browse_event; the first such event must name t1 in its assertId field,
        // spelled as the server receives it.
        Screens.waitFor(() -> server.received(events).stream().anyMatch(e -> "media_browse_event".equals(e.get("eventId").getAsString())));
        JsonObject watched = server.received(events).stream()
                .filter(e -> "media_browse_event".equals(e.get("eventId").getAsString())).findFirst().get();
        assertEquals("the home reports the clip watched", "t1", watched.get("assertId").getAsString());
        // The second tap must start the clip screen again.
        assertEquals(TabletShortVideoDetailsActivity.class.getName(), Screens.nextScreen(home.get()).getComponent().getClassName());
    }
}
