/*
 * Tests the tablet VOD details screen against a local AppServer that counts play-auth requests.
 * The first test checks that no auth request is sent until the player's state button is pressed,
 * and exactly one after. The comment test signs in through a view model, scrolls the details until
 * the comment line is on screen and posts through the dialog. The third test backs out of one
 * title and then checks that pressing the button on the next title asks for the new title. Every
 * wait goes through waitFor, which idles the main looper between polls.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalsaro.home.R;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.start.Screens;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * The tablet VOD details screen opened on a title over mobile data: it shows the title, asks before
 * using mobile data, and once allowed asks the server to play the title. A signed-in person writes
 * a comment from the details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletVodDetailsTest {
    /**
     * Play-auth path; each test compares request counts or bodies taken from it.
     */
    private static final String AUTH = "/boapi/v2/play/playback/auth";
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idling the main looper and sleeping 25 ms; it returns quietly when
        // time runs out.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void titleShowsAndPlaysOnceMobileDataIsAllowed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabletVodDetailsActivity.class)
                .putExtra("contentId", "v101").putExtra("sort", "0");
        TabletVodDetailsActivity activity = Robolectric.buildActivity(TabletVodDetailsActivity.class, intent).setup().get();
        TextView title = activity.getDataBinding().title;
        View allow = activity.getDataBinding().playerView.findViewById(com.zalsaro.player.R.id.state_control_button);
        // Waits for both the title and the player's state button, so the prompt is showing before
        // the auth count is checked.
        waitFor(() -> "River Chase".contentEquals(title.getText()) && allow.getVisibility() == View.VISIBLE);

        assertEquals("River Chase", title.getText().toString());
        assertEquals(View.VISIBLE, allow.getVisibility());
        // No auth request is made while the prompt waits for the press.
        assertEquals(0, server.received(AUTH).size());

        allow.performClick();
        waitFor(() -> !server.received(AUTH).isEmpty());

        List<JsonObject> auths = server.received(AUTH);
        // One press gives exactly one auth request, for v101.
        assertEquals(1, auths.size());
        assertEquals("v101", auths.get(0).get("contentId").getAsString());
    }

    @Test
    public void signedInPersonPostsACommentFromTheDetails() throws Exception {
        LoginViewModel login = new LoginViewModel();
        // The observer keeps the login LiveData observed, so the result is posted before the
        // details screen opens.
        login.getLoginResult().observeForever(data -> { });
        login.login("nok@example.com", "nok12345", "", "", false);
        waitFor(() -> login.getLoginResult().getValue() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabletVodDetailsActivity.class)
                .putExtra("contentId", "v102").putExtra("sort", "0");
        TabletVodDetailsActivity activity = Robolectric.buildActivity(TabletVodDetailsActivity.class, intent).setup().get();
        TextView edit = activity.findViewById(R.id.comment_edit);
        waitFor(() -> activity.getDataBinding().title.getText().length() > 0);

        NestedScrollView details = activity.findViewById(R.id.vod_info_parent);
        // The rows above it fill in as their data arrives, moving it down: scrolled to until it shows.
        assertTrue("the write-a-comment line is on the screen", Screens.waitFor(() -> {
            details.scrollTo(0, ((View) edit.getParent()).getTop());
            return edit.getGlobalVisibleRect(new Rect());
        }));
        // The click opens a dialog; the latest dialog holds the input and the send button.
        edit.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.comment_input)).setText("Loved the boat scenes");
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_send).performClick();

        RecyclerView list = activity.findViewById(R.id.comment_recycler_view);
        // Waits until the list's texts include the comment, then checks that the newest
        // comment/add request names v102.
        waitFor(() -> Screens.texts(list, new ArrayList<>()).contains("Loved the boat scenes"));
        List<JsonObject> posted = server.received("/boapi/v2/comment/add");
        assertEquals("v102", posted.get(posted.size() - 1).get("assetId").getAsString());
        assertTrue(Screens.texts(list, new ArrayList<>()).contains("Loved the boat scenes"));
    }

    @Test
    public void afterAnotherTitleTheAllowedPromptPlaysTheTitleOnScreen() throws Exception {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), TabletVodDetailsActivity.class)
                .putExtra("contentId", "v101").putExtra("sort", "0");
        ActivityController<TabletVodDetailsActivity> riverChase = Robolectric.buildActivity(TabletVodDetailsActivity.class, first).setup();
        waitFor(() -> "River Chase".contentEquals(riverChase.get().getDataBinding().title.getText()));
        // The first screen is backed out and destroyed before the second is built, so its prompt
        // cannot answer for the later title.
        riverChase.get().onBackPressed();
        riverChase.pause().stop().destroy();

        Intent second = new Intent(RuntimeEnvironment.getApplication(), TabletVodDetailsActivity.class)
                .putExtra("contentId", "v103").putExtra("sort", "0");
        TabletVodDetailsActivity activity = Robolectric.buildActivity(TabletVodDetailsActivity.class, second).setup().get();
        View allow = activity.getDataBinding().playerView.findViewById(com.zalsaro.player.R.id.state_control_button);
        waitFor(() -> "Night Market Heist".contentEquals(activity.getDataBinding().title.getText()) && allow.getVisibility() == View.VISIBLE);
        // Count before the press, so get(asked) is the first auth request the press caused, and it
        // must be for v103.
        int asked = server.received(AUTH).size();
        allow.performClick();
        waitFor(() -> server.received(AUTH).size() > asked);

        assertEquals("v103", server.received(AUTH).get(asked).get("contentId").getAsString());
    }
}
