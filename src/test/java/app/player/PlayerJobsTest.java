/*
 * Tests the VOD player as the title screen wires it, with a local AppServer that records what the
 * app sends. Screen builds an activity holding a PlayerView and a PlayerAdView, both handed to a
 * VodPlayAuthController. Screen.open fetches the title's details and then its play authorisation
 * through the VodViewModel, and passes both to the controller. emitted turns each asynchronous
 * LiveData answer into a plain return value by idling the main looper until a fresh value is
 * posted. Each test then checks the last auth body the server received and what the player views
 * show.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.zalsaro.adPlayer.PlayerAdView;
import com.zalsaro.common.bean.PlayAuthData;
import com.zalsaro.network.bean.VodDetailsData;
import com.zalsaro.network.viewModel.VodViewModel;
import com.zalsaro.player.PlayerView;
import com.zalsaro.player.R;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.player.live.VodPlayAuthController;
import app.player.model.detail.DetailInfo;
import app.vod.mapper.VodPlayMapper;
import stubserver.AppServer;

/**
 * Playing a title: the VOD player with its play-authorisation controller, as the title screen
 * wires them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class PlayerJobsTest {
    /**
     * Shared by every test in the class: started once before them, stopped after them, and read by
     * lastAuthRequest.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        // Port 0 lets the server take any free port; its url is written to
        // ServerAddressApplication.address before any test builds a screen or view model.
        server.start(0);
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The title screen's player: the VOD player and its ad view, driven by the controller. */
    private static final class Screen {
        /**
         * Field initialisers run in order, so the activity exists before the views and the
         * controller that take it as their context.
         */
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final PlayerView player = new PlayerView(activity);
        final PlayerAdView ad = new PlayerAdView(activity);
        final VodViewModel viewModel = new VodViewModel();
        final VodPlayAuthController controller = new VodPlayAuthController(activity, viewModel);

        Screen() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Both views get full width and a fixed height of 600 pixels; the ad view is added
            // second, so it is the later child in the content frame.
            content.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
            content.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
            // The controller gets both views here, before open calls setPlayInfo and
            // handleResultCode.
            controller.setPlayerView(player);
            controller.setPlayerAdView(ad);
        }

        /** Opens the title: its details, then its play authorisation, handed to the controller. */
        void open(String contentId) throws InterruptedException {
            // Details come first because the DetailInfo mapped from them goes to the controller
            // together with the auth data; each emitted call blocks until its LiveData holds a new
            // value.
            VodDetailsData details = emitted(viewModel.getVodDetail(), () -> viewModel.getVodDetailInfo(contentId));
            DetailInfo info = VodPlayMapper.Companion.toPlayInfo(details.getContentInfo());
            PlayAuthData auth = emitted(viewModel.getPlayAuth(), () -> viewModel.getPlayAuth(contentId, "", "vod"));
            controller.setPlayInfo(contentId, auth, info);
            // The closing idle runs whatever handleResultCode posted to the main looper, so the
            // views are settled before a test asserts.
            controller.handleResultCode();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Keeps the value held before the request, so an older emission is not taken as the answer. It
     * polls up to 200 rounds, idling the main looper and then sleeping 25 ms, which is about 5
     * seconds, and throws an AssertionError if nothing new arrives.
     */
    private static <T> T emitted(LiveData<T> data, Runnable request) throws InterruptedException {
        Object before = data.getValue();
        request.run();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The check is by reference: a newly posted object counts even if it equals the old
            // one, and null never counts.
            if (data.getValue() != null && data.getValue() != before) return data.getValue();
            Thread.sleep(25);
        }
        throw new AssertionError("nothing posted");
    }

    private static JsonObject lastAuthRequest() {
        // The last recorded body is taken as the newest auth request; with none recorded, get
        // throws.
        List<JsonObject> bodies = server.received("/boapi/v2/play/playback/auth");
        return bodies.get(bodies.size() - 1);
    }

    @Test
    public void freeTitlePlaysUnderItsName() throws Exception {
        Screen screen = new Screen();
        screen.open("v104");

        // Free title v104: the auth request carries its id, the title shows, a player exists, the
        // URL ends in its HD playlist path and the state overlay stays hidden.
        assertEquals("v104", lastAuthRequest().get("contentId").getAsString());
        assertEquals("Silent Harbour", screen.player.controlView.videoTitleView.getText().toString());
        assertNotNull("the player is preparing the stream", screen.player.player);
        assertTrue(screen.player.currentUrl.endsWith("/media/vod/v104/hd.m3u8"));
        assertEquals(View.GONE, screen.player.controlView.stateView.getVisibility());
    }

    @Test
    public void paidTitleAsksAGuestToLogIn() throws Exception {
        Screen screen = new Screen();
        screen.open("v106");

        // Title v106 leaves the state overlay visible; its texts are checked against string
        // resources rather than literals, so the test holds in either language.
        assertEquals(View.VISIBLE, screen.player.controlView.stateView.getVisibility());
        // The app shows its own language (Thai unless the member chose English).
        assertEquals(screen.activity.getString(R.string.player_control_login_not_login_tips),
                screen.player.controlView.stateTipsView.getText().toString());
        assertEquals(screen.activity.getString(R.string.player_control_login_login_in),
                screen.player.controlView.stateControlButton.getText().toString());
    }
}
