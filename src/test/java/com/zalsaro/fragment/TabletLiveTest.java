/*
 * Tests the tablet live screen against an HTTP server from stubserver, started once for the class,
 * whose recorded request bodies serve as evidence of what the screen asked for. Each test opens
 * TabletLiveActivity with a schedule id and a channel id, then uses waitFor to pump the main
 * looper until the fragment's bound state or view children reach the expected condition. The
 * category test counts channel-detail requests before and after a tap and reads the last one sent.
 */
package com.zalsaro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalsaro.activity.TabletLiveActivity;
import com.zalsaro.adapter.liveFragment.ChannelAdapter;
import com.zalsaro.home.R;
import com.zalsaro.network.viewModel.LoginViewModel;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** The tablet live screen: it plays the channel it was opened for, keeps a chosen channel when the category changes, and its chat lists what is sent. */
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

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms each round, then asserts
     * the condition, so a timeout fails the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Puts the schedule id under assetId and the channel id under channelId, then drives the
     * activity through to resumed.
     */
    private static TabletLiveActivity open(String scheduleId, String channelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabletLiveActivity.class)
                .putExtra("assetId", scheduleId).putExtra("channelId", channelId);
        return Robolectric.buildActivity(TabletLiveActivity.class, intent).setup().get();
    }

    @Test
    public void openedChannelPlaysLive() throws Exception {
        TabletLiveActivity activity = open("c105", "105");
        PlayerView player = activity.fragment.dataBinding.playerView;
        // currentUrl stays empty until playback has been authorised and started, so this waits for
        // the network round trip.
        waitFor(() -> !player.currentUrl.isEmpty());

        // The newest auth request body must carry the schedule id the screen was opened with.
        List<JsonObject> auths = server.received("/boapi/v2/play/playback/auth");
        assertEquals("c105", auths.get(auths.size() - 1).get("contentId").getAsString());
        assertTrue(player.currentUrl, player.currentUrl.contains("/media/live/105"));
        assertEquals("Kids Zone", player.controlView.videoTitleView.getText().toString());
    }

    @Test
    public void aCategorySwitchKeepsTheChosenChannel() throws Exception {
        TabletLiveActivity activity = open("c105", "105");
        RecyclerView channels = activity.fragment.getView().findViewById(R.id.recycler_view);
        RecyclerView categories = activity.fragment.getView().findViewById(R.id.category_recycler_view);
        // Both lists need more than one row, so that a channel other than the selected one is
        // available.
        waitFor(() -> channels.getChildCount() > 1 && categories.getChildCount() > 1);
        ChannelAdapter adapter = (ChannelAdapter) channels.getAdapter();
        View row = channels.getChildAt(0);
        // Clicking the row that is already selected would change nothing, so the second row is
        // used in that case.
        if (channels.getChildAdapterPosition(row) == adapter.getSelectPosition()) row = channels.getChildAt(1);
        // The row's schedule id is read from the adapter data before the click, for comparison
        // afterwards.
        String chosen = adapter.getData().get(channels.getChildAdapterPosition(row)).getScheduleId();
        row.performClick();
        // Waits until the fragment's bound channel is the one clicked.
        waitFor(() -> activity.fragment.dataBinding.getChannel() != null
                && chosen.equals(activity.fragment.dataBinding.getChannel().getScheduleId()));

        // Takes the count before the category tap, so that only requests made afterwards are
        // awaited.
        int before = server.received(DETAIL).size();
        categories.getChildAt(0).performClick();
        waitFor(() -> server.received(DETAIL).size() > before);
        // A further 500 ms lets any later detail request arrive. The assertion then checks the
        // last one sent, not merely the first after the tap.
        Thread.sleep(500);
        assertEquals(chosen, lastDetail());
    }

    private static final String DETAIL = "/boapi/v2/livetv/channel/detail";

    /**
     * Returns the content id of the latest detail request, or an empty string if none was
     * received.
     */
    private static String lastDetail() {
        List<JsonObject> sent = server.received(DETAIL);
        return sent.isEmpty() ? "" : sent.get(sent.size() - 1).get("contentId").getAsString();
    }

    @Test
    public void sentChatMessageLists() throws Exception {
        // Signs in before the screen opens. The empty observer keeps the LiveData active so its
        // value is set, and waiting on that value ensures the session exists before the chat is
        // used.
        LoginViewModel login = new LoginViewModel();
        login.getLoginResult().observeForever(data -> { });
        login.login("nok@example.com", "nok12345", "", "", false);
        waitFor(() -> login.getLoginResult().getValue() != null);
        TabletLiveActivity activity = open("c101", "101");
        waitFor(() -> activity.findViewById(R.id.comment_edit) != null);

        // Tapping the comment field opens a dialog. The text goes into its input and its send
        // button is pressed.
        activity.findViewById(R.id.comment_edit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.comment_input)).setText("Hello room");
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_send).performClick();

        RecyclerView list = activity.findViewById(R.id.comment_recycler_view);
        // The comment list must then hold exactly the one sent message.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
