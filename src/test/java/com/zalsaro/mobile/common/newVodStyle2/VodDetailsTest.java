/*
 * Drives the phone VodActivity2 screen under Robolectric against one AppServer shared by the whole
 * class, and checks the requests the app sends to it, which the server keeps by path. Each test
 * opens a title by content id and waits for its details to show. It then taps, plays, downloads or
 * uploads, and reads the recorded request bodies. The helpers build on one another: open waits for
 * the info layout, play presses Play and allows mobile data on the player's prompt, and
 * downloadDialog runs play first. Counts of recorded requests are taken before an action, so that
 * each check indexes only the requests that action caused.
 */
package com.zalsaro.mobile.common.newVodStyle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.gson.JsonObject;
import com.zalsaro.collection.CollectionService;
import com.zalsaro.download.DownloadVideoInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.home.ClipsVodActivity;
import com.zalsaro.mobile.activity.home.HomeActivity;
import com.zalsaro.network.bean.playerCollection.Buffers;
import com.zalsaro.network.bean.playerCollection.LivePlayerQuality;
import com.zalsaro.network.bean.playerCollection.LiveQualityData;
import com.zalsaro.network.bean.playerCollection.PlayerBuffer;
import com.zalsaro.network.bean.playerCollection.VodPlayerQuality;
import com.zalsaro.network.bean.playerCollection.VodQualityData;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.start.Screens;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.firebase.link.DynamicLinksManager;
import app.tordaria.shown.PlayerManager;
import app.ui.binding4.VodDetailsFragmentBinding;
import app.vod.season.BottomSeasonFragment;
import stubserver.AppServer;

/** The phone VOD details screen: a clip and the film over mobile data, a season's last episode, favourites, a series' seasons, a download played offline, the episode download's qualities, the play statistics (on the collection timer's cycle), and an upload deletes only the records it sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class VodDetailsTest {
    /**
     * Each playback request posts to this path with the content id it plays, so a rise in its
     * recorded count marks that playback was asked for.
     */
    private static final String AUTH = "/boapi/v2/play/playback/auth";
    /**
     * Started once for all tests in the class, so its recorded requests build up across them.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port.
        server = new AppServer();
        server.start(0);
        // This runs before any test's application is created, so ServerAddressApplication.onCreate
        // finds the address and points the app at this server.
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once, after the last test in the class.
        server.stop();
    }

    /**
     * Polls up to 600 rounds of 25 ms each, so about 15 s of real time plus the idling. It asserts
     * instead of returning a result, so a timeout fails the calling test at this point.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // Runs what is already queued on the main looper, so results the app's background work
            // posts there are handled between polls.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Logs in through the app's own view model, for the tests whose actions need a signed-in user.
     */
    private static void logIn() throws InterruptedException {
        LoginViewModel login = new LoginViewModel();
        // Keeps the result LiveData observed while the login runs; the observer itself does
        // nothing.
        login.getLoginResult().observeForever(data -> { });
        login.login("nok@example.com", "nok12345", "", "", false);
        // Any value counts, so this waits for the login to finish, not for it to succeed.
        waitFor(() -> login.getLoginResult().getValue() != null);
    }

    private static VodActivity2 open(String contentId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodActivity2.class).putExtra("contentId", contentId);
        // setup() creates, starts and resumes the activity, but the details arrive later from the
        // server.
        VodActivity2 screen = Robolectric.buildActivity(VodActivity2.class, intent).setup().get();
        // The info layout becoming visible is taken as the sign that the title's details have
        // loaded.
        waitFor(() -> screen.getDataBinding().infoLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** A finger's tap on the middle of the view, given to the window, which hands it to the view on top there. */
    private static void tap(View view) throws InterruptedException {
        Screens.idle(100); // a frame draws what the finger aims at
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates; for example, a 200×80 view placed at (40, 300) is
        // tapped at (140, 340).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The event goes to the root view, not to the target, so hit-testing picks whatever view
        // lies on top at that point, just as a real finger would.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so it counts as a click rather than
        // a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handling the views post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Play, then Play again on the mobile-data prompt. */
    private static void play(VodActivity2 screen) throws InterruptedException {
        VodDetailsFragmentBinding binding = screen.getDataBinding();
        binding.tipsLayout.playButton.performClick();
        // The player's state button is the one that allows playback over mobile data.
        View allow = binding.playerView.findViewById(com.zalsaro.player.R.id.state_control_button);
        // Counts playback requests before the prompt, so the next lines can check that none is
        // sent until playback is allowed.
        int asked = server.received(AUTH).size();
        assertTrue(Screens.waitFor(() -> allow.getVisibility() == View.VISIBLE));
        // The prompt holds playback back: no new auth request has gone out yet.
        assertEquals(asked, server.received(AUTH).size());
        tap(allow);
        // Allowing it sends the request for the title.
        waitFor(() -> server.received(AUTH).size() > asked);
    }

    /** Plays the title, then taps download once its play addresses are in: the download dialog. */
    private static Dialog downloadDialog(VodActivity2 screen) throws InterruptedException {
        play(screen);
        // The download needs the play addresses that playback fetched, so the tap waits for them.
        waitFor(() -> screen.getPlayUrlList() != null);
        // Here the tvDirector view is the control that opens the download dialog.
        screen.getDataBinding().tvDirector.performClick();
        // Robolectric's record of the most recent dialog shown, which is the one the tap opened.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A depth-first search for a TextView whose text equals the given string exactly.
     * contentEquals compares the characters of any CharSequence, so styled text still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // A leaf view that did not match ends its branch.
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void playsOnMobileDataOnceAllowed() throws Exception {
        VodActivity2 screen = open("v101");
        // Counts requests before the tap, so get(asked) below is the first request the tap caused.
        int asked = server.received(AUTH).size();
        // Before Play the poster's own play button starts the first clip.
        tap(screen.getDataBinding().imageView);
        // Screens.waitFor gives up after 10 s and returns false, which fails this assertion.
        assertTrue(Screens.waitFor(() -> server.received(AUTH).size() > asked));
        Screens.idle(1000); // the clip starts
        // The poster's tap plays the title's first clip, whose id is the title's with a suffix.
        assertEquals("v101-tr1", server.received(AUTH).get(asked).get("contentId").getAsString());
        // play then asks for the title itself, so the latest request names "v101".
        play(screen);
        List<JsonObject> auths = server.received(AUTH);
        assertEquals("v101", auths.get(auths.size() - 1).get("contentId").getAsString());
    }

    @Test
    public void aSeasonsLastEpisodePlaysToItsEnd() throws Exception {
        VodActivity2 screen = open("v201");
        play(screen);
        // The episodes list lives in the BottomSeasonFragment that the series screen adds; get()
        // fails the test if the fragment is absent.
        RecyclerView episodes = screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BottomSeasonFragment).findFirst().get()
                .requireView().findViewById(R.id.recycler_view);
        // Season 1's four episodes.
        waitFor(() -> episodes.getChildCount() == 4);
        int asked = server.received(AUTH).size();
        // Index 3 is the fourth row, the season's last episode.
        episodes.getChildAt(3).performClick();
        waitFor(() -> server.received(AUTH).size() > asked);
        // A count of play records before the episode plays, so the loop below waits for a new one.
        int sent = server.received("/collection/v1/player/record").size();
        // The stand-in's 10 s episode plays to its end, where the player sends its record and asks for the episode after it.
        for (int i = 0; i < 400 && server.received("/collection/v1/player/record").size() == sent; i++) Screens.idle(50);
        // Exactly one new record, sent when the episode ended.
        assertEquals(sent + 1, server.received("/collection/v1/player/record").size());
        Screens.idle(500);
        // After the end, the series' own title is shown.
        assertTrue(shows(screen.getWindow().getDecorView(), "Sukhumvit Story S1"));
    }

    @Test
    public void anotherSeasonsEpisodeInTheSameRowPlays() throws Exception {
        VodActivity2 screen = open("v201");
        play(screen);
        View seasons = screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BottomSeasonFragment).findFirst().get().requireView();
        RecyclerView tabs = seasons.findViewById(R.id.tag_recycler_view);
        RecyclerView episodes = seasons.findViewById(R.id.recycler_view);
        // Two season tabs, with Season 1's four episodes shown first.
        waitFor(() -> tabs.getChildCount() == 2 && episodes.getChildCount() == 4);
        // The second tab is Season 2.
        tabs.getChildAt(1).performClick();
        // The list switches to Season 2's three episodes.
        waitFor(() -> episodes.getChildCount() == 3);
        int asked = server.received(AUTH).size();
        episodes.getChildAt(0).performClick(); // Season 2's first episode, in the row of Season 1's playing one
        waitFor(() -> server.received(AUTH).size() > asked);
        // The first request after the click names Season 2's first episode, not the episode from
        // Season 1 that was playing.
        assertEquals("v202-e1", server.received(AUTH).get(asked).get("contentId").getAsString());
    }

    @Test
    public void favouriteSendsTheTitlesId() throws Exception {
        // Favourites are sent for a logged-in user, so the login comes first.
        logIn();
        open("v104").getDataBinding().favorite.performClick();
        waitFor(() -> !server.received("/boapi/v2/user/favorites/add").isEmpty());
        JsonObject sent = server.received("/boapi/v2/user/favorites/add").get(0);
        assertEquals("v104", sent.get("assetId").getAsString());
        // Action 1 is the value the add request carries for this tap.
        assertEquals(1, sent.get("action").getAsInt());
    }

    @Test
    public void seriesShowsItsSeasons() throws Exception {
        VodActivity2 screen = open("v201");
        View root = screen.getWindow().getDecorView();
        // Both season titles appear somewhere in the window once the series has loaded.
        waitFor(() -> shows(root, "Season 1") && shows(root, "Season 2"));
    }

    @Test
    public void downloadedMoviePlaysOfflineFromDownloads() throws Exception {
        // Downloads are recorded for a logged-in user.
        logIn();
        VodActivity2 screen = open("v101");
        Dialog dialog = downloadDialog(screen);
        RecyclerView qualities = dialog.findViewById(R.id.recycler_view);
        waitFor(() -> qualities.getChildCount() > 0);
        // The first quality row starts the download.
        qualities.getChildAt(0).performClick();
        // The download's record appears in the app's LitePal database.
        waitFor(() -> !LitePal.findAll(DownloadVideoInfo.class).isEmpty());

        // view_cache on the dialog opens the downloads screen, which is opened here from the
        // intent the details screen started.
        dialog.findViewById(R.id.view_cache).performClick();
        Activity downloads = Screens.open(Screens.nextScreen(screen));
        RecyclerView rows = downloads.findViewById(R.id.recycler_view);
        waitFor(() -> shows(rows, "River Chase"));
        // Done: the row's progress bar goes.
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // Path of the address the download was fetched from, the key under which the server
        // records its requests.
        String stream = Uri.parse(LitePal.findAll(DownloadVideoInfo.class).get(0).getPlayUrl()).getPath();
        // Fetches of that path so far, taken before offline playback starts.
        int fetched = server.received(stream).size();
        // Tapping the finished row starts ClipsVodActivity for offline play.
        rows.getChildAt(0).performClick();
        Intent offline = Screens.nextScreen(downloads);
        assertEquals(ClipsVodActivity.class.getName(), offline.getComponent().getClassName());
        Screens.open(offline);
        waitFor(() -> PlayerManager.getInstance().isReady());
        // No new fetch of the stream while the player got ready, so it read the downloaded copy.
        assertEquals("the stream comes from the download", fetched, server.received(stream).size());
    }

    @Test
    public void episodeDownloadsQualityRowOpensTheQualities() throws Exception {
        logIn();
        VodActivity2 screen = open("v201");
        Dialog episodes = downloadDialog(screen);
        // The episodes dialog shows the quality currently chosen.
        String quality = ((TextView) episodes.findViewById(R.id.quality)).getText().toString();
        assertTrue(!quality.isEmpty());
        // The quality row opens a second dialog, the picker.
        episodes.findViewById(R.id.quality_parent).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView qualities = picker.findViewById(R.id.recycler_view);
        // The picker lists the quality the row showed.
        waitFor(() -> shows(qualities, quality));
        assertEquals("Sukhumvit Story S1", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        screen.getDataBinding().playerView.stopPlay(); // as the screen's end does: no later play record from it
    }

    @Test
    public void playedTitleSendsItsPlayerRecord() throws Exception {
        // The home gets the server's collection cycles (300 s) and binds CollectionService, whose timer starts then.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until Robolectric has recorded a start of CollectionService.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(started -> started.getComponent().getClassName().equals(CollectionService.class.getName())));
        // Moves the main looper 295 s on, leaving the 300 s cycle's next tick 5 s away, so it
        // falls during the playback below.
        ShadowLooper.idleMainLooper(295, TimeUnit.SECONDS);
        VodActivity2 screen = open("v104");
        int sent = server.received("/collection/v1/player/record").size();
        play(screen);
        // The stand-in's 10 s stream plays in the test's time, and the player reports its record (on the timer's cycle or at its end).
        for (int i = 0; i < 400 && server.received("/collection/v1/player/record").size() == sent; i++) Screens.idle(50);
        // Index sent is the first record posted after the count was taken.
        JsonObject record = server.received("/collection/v1/player/record").get(sent).getAsJsonObject("record");
        assertEquals("v104", record.get("contentId").getAsString());
    }

    @Test
    public void aLinkOpenedWhileADetailsPageShowsOpensItsTitle() throws Exception {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), VodActivity2.class).putExtra("contentId", "v104");
        // The controller is kept so the test can drive the running activity's lifecycle.
        ActivityController<VodActivity2> screen = Robolectric.buildActivity(VodActivity2.class, first).setup();
        waitFor(() -> screen.get().getDataBinding().infoLayout.getVisibility() == View.VISIBLE);
        // A share link of type vod for asset v102, built on the app's share address.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(DynamicLinksManager.shareUrl + "&type=vod&assetId=v102"));
        // what Play services puts on the link it hands the app
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, link.getDataString(), 0, 0, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // Pauses, hands over the new intent and resumes, the order in which the system delivers a
        // link to an activity already showing.
        screen.pause();
        screen.newIntent(link.setClass(RuntimeEnvironment.getApplication(), VodActivity2.class));
        screen.resume();
        Intent[] opened = new Intent[1];
        // Drains every started intent each round, because the screen may start others before the
        // one for v102.
        waitFor(() -> {
            for (Intent next; (next = Screens.nextScreen(screen.get())) != null; ) {
                if ("v102".equals(next.getStringExtra("contentId"))) opened[0] = next;
            }
            return opened[0] != null;
        });
        // Stops playback, so the first title sends no play record after the test.
        screen.get().getDataBinding().playerView.stopPlay();
    }

    @Test
    public void collectionUploadsDeleteOnlyTheRowsTheySent() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Creates the service directly and attaches the home screen to its binder, as binding it
        // from the home would.
        CollectionService service = Robolectric.setupService(CollectionService.class);
        ((CollectionService.LocalBinder) service.onBind(new Intent())).attach(home);
        PlayerBuffer playback = new PlayerBuffer("p1", "1");
        playback.getBuffers().add(new Buffers(100, "720P", "hls", "vod"));
        // The child rows are saved before their parent, so the parent's save records the link
        // between them.
        LitePal.saveAll(playback.getBuffers());
        playback.save();
        LivePlayerQuality live = new LivePlayerQuality("p2");
        live.getQualitys().add(new LiveQualityData(1, "720P"));
        LitePal.saveAll(live.getQualitys());
        live.save();
        synchronized (server) { // the stand-in answers nothing meanwhile
            // Both uploads are sent while the server holds its answers.
            service.postBufferEvents();
            service.postQualityEvents();
            Screens.idle(200);
            // Meanwhile the playback stalls again and a VOD playback changes quality, as the players save them.
            PlayerBuffer same = LitePal.where("playcode=?", "p1").findFirst(PlayerBuffer.class, true);
            same.getBuffers().add(new Buffers(200, "720P", "hls", "vod"));
            LitePal.saveAll(same.getBuffers());
            same.save();
            VodPlayerQuality vod = new VodPlayerQuality("p3");
            vod.getQualitys().add(new VodQualityData(2, "480P"));
            LitePal.saveAll(vod.getQualitys());
            vod.save();
        }
        // Once the server answers, the uploads have removed the live quality record and the buffer
        // they sent.
        waitFor(() -> LitePal.findAll(LivePlayerQuality.class).isEmpty()
                && LitePal.findAll(PlayerBuffer.class, true).get(0).getBuffers().size() == 1);
        // The buffer left is the one added during the upload (duration 200), which the upload did
        // not send.
        assertEquals(200, LitePal.findAll(PlayerBuffer.class, true).get(0).getBuffers().get(0).getDuration());
        // The VOD quality saved during the upload is kept.
        assertEquals(1, LitePal.findAll(VodPlayerQuality.class, true).get(0).getQualitys().size());
    }
}
