/*
 * Robolectric test of live playback on the phone, against a shared AppServer. It places a
 * PlayerView 600 px high in a bare AppCompatActivity and ties a LivePlayerController to that
 * activity and a fresh LiveViewModel. It loads channel c101 through the view model and hands the
 * channel to the controller, then waits until the player has a URL. It then checks the last
 * playback-auth request, the URL and the title shown.
 */
package live.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.zalsaro.network.bean.ChannelDetailInfo;
import com.zalsaro.network.viewModel.LiveViewModel;
import com.zalsaro.player.PlayerView;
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
 * Playing a live channel on the phone: the channel screen's player and its live controller, wired
 * as the screen wires them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class LiveJobsTest {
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
     * Runs the request, then polls up to 200 times, 25 ms apart. Each pass idles the main looper
     * so a value posted to the LiveData is delivered. It returns the first non-null value, or
     * throws after about 5 s. The LiveData must be empty beforehand, or its old value returns at
     * once.
     */
    private static <T> T emitted(LiveData<T> data, Runnable request) throws InterruptedException {
        request.run();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (data.getValue() != null) return data.getValue();
            Thread.sleep(25);
        }
        throw new AssertionError("nothing posted");
    }

    @Test
    public void openedChannelPlaysLiveUnderItsName() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlayerView player = new PlayerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content))
                .addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        LiveViewModel viewModel = new LiveViewModel();
        LivePlayerController controller = new LivePlayerController(activity, viewModel);
        controller.bindPlayerView(player);

        ChannelDetailInfo detail = emitted(viewModel.channelDetailLiveData(), () -> viewModel.loadChannelDetail("c101"));
        // The controller gets the channel from the loaded detail together with its id.
        controller.bindChannel(detail.getChannel(), "c101");
        // Assumes currentUrl starts as an empty string rather than null. The loop ends once the
        // player has been given a URL, or after about 5 s.
        for (int i = 0; i < 200 && player.currentUrl.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        List<JsonObject> auths = server.received("/boapi/v2/play/playback/auth");
        // Only the latest auth request is checked, so earlier ones do not matter. An empty list
        // would fail here at get(-1).
        assertEquals("c101", auths.get(auths.size() - 1).get("contentId").getAsString());
        assertEquals("live", auths.get(auths.size() - 1).get("type").getAsString());
        // The URL is the failure message, so a wrong one shows in the report.
        assertTrue(player.currentUrl, player.currentUrl.contains("/media/live/101"));
        assertEquals("Thai News 24", player.controlView.videoTitleView.getText().toString());
    }
}
