/*
 * Runs phone screens end to end under Robolectric against an HTTP server from stubserver. The
 * server is started once for the class, and its address is stored in
 * ServerAddressApplication.address, so the app's requests go there and can be inspected afterwards
 * with received(path). Screens are opened by class name through the Screens helper, which also
 * waits, idles for a given time, returns the next started intent and collects visible texts. Tests
 * chain these calls to follow a tap from one screen to the next. Most tests sign in first through
 * LoginViewModel.
 */
package com.zalsaro.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnora.network.bean.NotificationData;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.activity.home.SwipeVideoActivity;
import com.zalsaro.mobile.activity.splash.SplashActivity;
import com.zalsaro.mobile.news.home.personCenter.setting.activity.SettingActivity;
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend;
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.start.Screens;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.billing.GooglePayManager;
import app.home.banner2.HotGraphicBannerAdapter;
import app.home.personcenter.PersonCenterFragment;
import app.personcenter.notify.NotificationListFragment;
import app.player.manager.VideoData;
import app.player.manager.VideoManager;
import app.server.model.ServerData;
import stubserver.AppServer;

/** Phone jobs opened as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class PhoneJobsTest {
    /**
     * Shared by every test in the class, so the request bodies it records pile up across tests.
     * Counts are therefore taken relative to an earlier size where that matters.
     */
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
     * Signs in with fixed test credentials and fails the test if the login LiveData never gets a
     * value.
     */
    private static void signIn() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.login("nok@example.com", "nok12345", "", "", false);
        assertTrue(Screens.waitFor(() -> login.getLoginResult().getValue() != null));
    }

    /**
     * Screens are addressed by class name within the com.zalsaro.mobile package, so the class need
     * not be imported here.
     */
    private static Activity open(String name, Intent intent) throws Exception {
        return Screens.open(intent.setClassName("com.zalsaro.mobile", name));
    }

    /**
     * Returns the list with this id once it has at least one child view, failing the test if none
     * appears.
     */
    private static RecyclerView list(Activity screen, int id) throws Exception {
        RecyclerView list = screen.findViewById(id);
        assertTrue(Screens.waitFor(() -> list.getChildCount() > 0));
        return list;
    }

    @Test
    public void searchHistoryShowsWhatTheMemberSearched() throws Exception {
        signIn();
        Activity search = open("com.zalsaro.mobile.activity.home.SearchActivity", new Intent());
        EditText box = search.findViewById(R.id.search_content);
        box.setText("River");
        // The Enter key is sent as a down event then an up event to submit the query.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Submitting starts a results screen, which is opened so that it makes its
        // /boapi/v2/search request.
        Screens.open(Screens.nextScreen(search));
        assertTrue(Screens.waitFor(() -> !server.received("/boapi/v2/search").isEmpty()));

        Activity again = open("com.zalsaro.mobile.activity.home.SearchActivity", new Intent());
        // A freshly opened search screen must show "River" among the texts of its history flow.
        assertTrue(Screens.waitFor(() -> Screens.texts(again.findViewById(R.id.history_flow), new ArrayList<>()).contains("River")));
    }

    @Test
    public void aSpecialsArticleOpens() throws Exception {
        // The special's id goes in as special_id. Tapping its first row must start the article
        // detail screen.
        Activity special = open("com.zalsaro.mobile.news.home.special.SpecialListActivity", new Intent().putExtra("special_id", "sp1"));
        list(special, R.id.recycler_view).getChildAt(0).performClick();
        Intent next = Screens.nextScreen(special);
        assertEquals("com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity", next.getComponent().getClassName());
        Activity article = Screens.open(next);
        // The article's title text appears once its detail request has returned.
        assertTrue(Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView(), new ArrayList<>()).contains("Three days in Chiang Mai")));
    }

    @Test
    public void theStoresPurchaseAnswerEndsInTheServersCheck() throws Exception {
        signIn();
        Activity purchase = open("com.zalsaro.mobile.activity.me.PurchaseActivity", new Intent().putExtra("contentId", "v103"));
        // Keeps the order-check body sent by the buy tap, because its orderId must reappear in the
        // later server callback.
        JsonObject order = buyFirst(list(purchase, R.id.base_recyclerview));

        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"vip_month_sku\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}";
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // The store's answer is delivered by calling onPurchasesUpdated directly with an OK result
        // and one Purchase built from this JSON. The callback then sent to the server must carry
        // the check's orderId and this JSON unchanged as originalJson.
        GooglePayManager.Companion.getInstance(purchase).onPurchasesUpdated(ok, List.of(new Purchase(json, "signature-1")));
        assertTrue(Screens.waitFor(() -> !server.received("/boapi/v1/googlepay/callback").isEmpty()));
        JsonObject check = server.received("/boapi/v1/googlepay/callback").get(0);
        assertEquals(order.get("orderId"), check.get("orderId"));
        assertEquals(json, check.get("originalJson").getAsString());
    }

    @Test
    public void aBuyTapOnTheSubscriptionPageChecksOneOrder() throws Exception {
        signIn();
        // buyFirst makes all the assertions here: one buy tap on the subscription page's
        // additional list sends exactly one order check.
        buyFirst(list(open("com.zalsaro.mobile.activity.me.SubscriptionActivity", new Intent()), R.id.additional_recyclerview));
    }

    /** Taps buy on the list's first package: the tap makes one order check, which is returned. */
    private static JsonObject buyFirst(RecyclerView packages) throws Exception {
        // Counted first, because earlier tests in the class may already have sent checks.
        int before = server.received("/boapi/v1/googlepay/check").size();
        packages.getChildAt(0).findViewById(R.id.buy).performClick();
        assertTrue(Screens.waitFor(() -> server.received("/boapi/v1/googlepay/check").size() > before));
        // After the first check arrives, 300 ms more of idling shows whether the tap sent a second
        // one. Exactly one new check is required.
        Screens.idle(300);
        assertEquals(before + 1, server.received("/boapi/v1/googlepay/check").size());
        // Index before is the first check added by this tap.
        return server.received("/boapi/v1/googlepay/check").get(before);
    }

    @Test
    public void theRewardsMallListsTheServersGoods() throws Exception {
        Activity rewards = open("com.zalsaro.mobile.activity.me.RewardsActivity", new Intent());
        RecyclerView goods = list(rewards, R.id.recycler_view);
        // Idling after the first row appears lets the other rows bind. The server's goods must
        // give exactly two rows.
        Screens.idle(200);
        assertEquals(2, goods.getChildCount());
    }

    @Test
    public void eachLanguageChosenShowsOnTheScreensAfterTheRestart() throws Exception {
        String settingsName = "com.zalsaro.mobile.news.home.personCenter.setting.activity.SettingActivity";
        // The languages alternate, so each pass after the first switches away from the previous
        // choice.
        for (String language : new String[]{"en_US", "th_TH", "en_US", "th_TH"}) {
            SettingActivity settings = (SettingActivity) open(settingsName, new Intent());
            // The account row opens the language screen, where the Thai or the English option is
            // tapped.
            settings.getDataBinding().accountValue.performClick();
            Activity languages = Screens.open(Screens.nextScreen(settings));
            languages.findViewById(language.equals("th_TH") ? R.id.language_th : R.id.language_en).performClick();
            // Choosing a language must restart the app at SplashActivity.
            assertEquals(SplashActivity.class.getName(), Screens.nextScreen(languages).getComponent().getClassName());
            // The restarted app's screens are in the chosen language.
            SettingActivity restarted = (SettingActivity) open(settingsName, new Intent());
            restarted.getDataBinding().accountValue.performClick();
            List<String> texts = Screens.texts(Screens.open(Screens.nextScreen(restarted)).getWindow().getDecorView(), new ArrayList<>());
            // The language screen's heading must appear in the chosen language. The failure
            // message lists the texts that were found.
            assertTrue(language + ": " + texts, texts.contains(language.equals("th_TH") ? "ภาษา" : "Language"));
        }
    }

    @Test
    public void eachSystemMessageOpensAScreen() throws Exception {
        signIn();
        AppCompatActivity notifications = (AppCompatActivity) open("com.zalsaro.mobile.news.home.personCenter.notify.activity.NotificationActivity", new Intent());
        ((ViewPager) notifications.findViewById(R.id.view_pager)).setCurrentItem(1); // the System tab
        // The System tab's list lives in the NotificationListFragment found among the activity's
        // fragments. get() and requireView() throw if that fragment or its view is missing.
        RecyclerView messages = notifications.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof NotificationListFragment).findFirst().get().requireView().findViewById(R.id.recycler_view);
        // The server's data must give four system messages.
        assertTrue(Screens.waitFor(() -> messages.getAdapter().getItemCount() == 4));
        for (int i = 0; i < 4; i++) {
            // Each row is scrolled to and laid out before its holder is looked up, because
            // findViewHolderForAdapterPosition returns null for a position that is not laid out.
            messages.scrollToPosition(i);
            Screens.idle(100);
            messages.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Every message tap must start some screen. A null next intent fails the test and the
            // message names the index.
            assertTrue("message " + i, Screens.nextScreen(notifications) != null);
        }
    }

    @Test
    public void aSystemMessageOpensUnderTheSystemTitle() throws Exception {
        signIn();
        Activity notifications = open("com.zalsaro.mobile.activity.home.NotificationActivity", new Intent());
        RecyclerView messages = list(notifications, R.id.recycler_view);
        List<?> data = ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData();
        int welcome = 0;
        while (!((NotificationData.Message) data.get(welcome)).getTitle().equals("Welcome")) welcome++;
        messages.scrollToPosition(welcome);
        Screens.idle(100);
        messages.findViewHolderForAdapterPosition(welcome).itemView.performClick();
        Activity detail = Screens.open(Screens.nextScreen(notifications));
        List<String> texts = Screens.texts(detail.getWindow().getDecorView(), new ArrayList<>());
        // The detail screen must show the system-messages title, compared with the resource string
        // in the current locale.
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.notification_system_messages)));
    }

    @Test
    public void anEventShowsItsDescriptionAndItsJoinButtonJoins() throws Exception {
        signIn();
        // The event id is passed as an int extra under event_id.
        Activity event = open("com.zalsaro.mobile.activity.me.EventDetailsActivity", new Intent().putExtra("event_id", 1));
        assertTrue(Screens.waitFor(() -> Screens.texts(event.getWindow().getDecorView(), new ArrayList<>())
                .contains("Watch any movie this week and win a cinema ticket.")));
        event.findViewById(R.id.tv_join).performClick();
        // Joining must send a purchase request whose activityId is the event's id, 1.
        assertTrue(Screens.waitFor(() -> !server.received("/boapi/v2/activity/purchase").isEmpty()));
        assertEquals(1, server.received("/boapi/v2/activity/purchase").get(0).get("activityId").getAsInt());
    }

    @Test
    public void aHotBannerPageShowsOnlyItsOwnContents() throws Exception {
        Gson gson = new Gson();
        // Two pages are parsed from JSON: a full one with three items and a last one with only
        // one.
        Recommend full = gson.fromJson("{\"rContent\":[{\"title\":\"One\"},{\"title\":\"Two\"},{\"title\":\"Three\"}]}", Recommend.class);
        Recommend last = gson.fromJson("{\"rContent\":[{\"title\":\"Four\"}]}", Recommend.class);
        HotGraphicBannerAdapter adapter = new HotGraphicBannerAdapter(new ArrayList<>(List.of(full, last)), RuntimeEnvironment.getApplication());
        // The banner binds its pages on the same holder, the last page after a full one.
        HotGraphicBannerAdapter.HotGraphicHolder holder = adapter.onCreateHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The short page is bound onto the holder that showed the full page. The first text must
        // be replaced, the second hidden, and the third must not handle a click, which makes
        // performClick return false.
        adapter.onBindView(holder, full, 0, 2);
        adapter.onBindView(holder, last, 1, 2);
        assertEquals("Four", holder.getHotText1().getText().toString());
        assertEquals(View.INVISIBLE, holder.getHotText2().getVisibility());
        assertTrue(!holder.getHotText3().performClick());
    }

    @Test
    public void choosingAServerSendsTheCheckToIt() throws Exception {
        // A second server on its own port is the other choice. finally stops it even when an
        // assertion fails.
        AppServer other = new AppServer();
        other.start(0);
        try {
            // Stores two server entries in Hawk under serverSettingList: the current server with
            // its flag true, and the other one with its flag false.
            Hawk.put("serverSettingList", new ArrayList<>(List.of(
                    new ServerData("mainserver", server.url(), UserInfoUtils.getCurTenantCode(), true),
                    new ServerData("other", other.url(), "other-tenant", false))));
            Activity settings = open("com.zalsaro.mobile.news.home.personCenter.setting.activity.ServerSettingActivity", new Intent());
            View row = list(settings, R.id.recycler_view).getChildAt(1);
            // Tapping the second row must check its radio button, send exactly one menu-list
            // request to the other server and make its URL the current API address.
            row.performClick();
            assertTrue(Screens.waitFor(() -> ((RadioButton) row.findViewById(R.id.checkbox)).isChecked()));
            assertEquals(1, other.received("/boapi/v2/portal/menu/list").size());
            assertEquals(other.url(), UserInfoUtils.Companion.getCurApiAddress());
        } finally {
            other.stop();
        }
    }

    @Test
    public void qrFromTheMePageOpensTheTvConfirmation() throws Exception {
        signIn();
        AppCompatActivity home = (AppCompatActivity) open("com.zalsaro.mobile.activity.home.HomeActivity", new Intent());
        // The Me page is added to the home screen and committed now, so its view exists when the
        // scan icon is tapped.
        PersonCenterFragment me = new PersonCenterFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.requireView().findViewById(R.id.scan_icon).performClick();
        Intent scanner = Screens.nextScreen(home);
        String code = "{\"mac\":\"AA:BB:CC:00:11:22\",\"action\":\"login\",\"tenantCode\":\"YOUR_TENANT_CODE\"}";
        // The scanner's reply arrives through receiveResult as result_type 1, with the QR text
        // Base64-encoded without line wrapping. The home screen must answer it by starting the
        // capture-login screen.
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result_type", 1)
                .putExtra("result_string", Base64.encodeToString(code.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        assertEquals("com.zalsaro.mobile.news.home.personCenter.qrcode.CaptureLoginActivity",
                Screens.nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void aPosterOnTheHomePageOpensItsDetails() throws Exception {
        Activity home = open("com.zalsaro.mobile.activity.home.HomeActivity", new Intent());
        RecyclerView[] row = new RecyclerView[1];
        // A one-element array carries the found row out of the lambda. The search repeats until a
        // poster row has children.
        assertTrue(Screens.waitFor(() -> (row[0] = posters(home.getWindow().getDecorView())) != null));
        // The first poster's asset id, read before the tap, must be the contentId both in the
        // started intent and in the detail request.
        String id = ((RContent) ((BaseQuickAdapter<?, ?>) row[0].getAdapter()).getData().get(0)).getResAssetId();
        row[0].getChildAt(0).performClick();
        Intent next = Screens.nextScreen(home);
        assertEquals("com.zalsaro.mobile.common.newVodStyle2.VodActivity2", next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("contentId"));
        Screens.open(next);
        assertTrue(Screens.waitFor(() -> !server.received("/boapi/v2/vod/content/detail").isEmpty()));
        assertEquals(id, server.received("/boapi/v2/vod/content/detail").get(0).get("contentId").getAsString());
    }

    /** The first row under the view that shows posters. */
    private static RecyclerView posters(View view) {
        // A depth-first search in child order. A poster row with no children yet is skipped, so
        // the caller keeps waiting.
        if (view.getId() == R.id.vod_video_recycler_view && ((ViewGroup) view).getChildCount() > 0) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView row = posters(((ViewGroup) view).getChildAt(i));
            if (row != null) return row;
        }
        return null;
    }

    @Test
    public void twoVideosHandedToTheSwipeScreenAskForTheirPlayAuthorisation() throws Exception {
        // Two VideoData items, each with only its schedule id set, are handed to the swipe screen
        // under videoList.
        ArrayList<VideoData> videos = new ArrayList<>();
        for (String id : new String[]{"t1", "t2"}) {
            VideoData video = new VideoData();
            video.setScheduleId(id);
            videos.add(video);
        }
        Activity swipe = open("com.zalsaro.mobile.activity.home.SwipeVideoActivity", new Intent().putExtra("videoList", videos));
        assertEquals(2, list(swipe, R.id.recycler_view).getAdapter().getItemCount());
        assertTrue(Screens.waitFor(() -> !server.received("/boapi/v2/shortvideo/playback/auth").isEmpty()));
        // The first authorisation request must be for the first clip, t1.
        assertEquals("t1", server.received("/boapi/v2/shortvideo/playback/auth").get(0).get("videoId").getAsString());
        // The reply starts the first clip; it plays no further than this test.
        assertTrue(Screens.waitFor(() -> ((SwipeVideoActivity) swipe).viewModel.getShortVideo().getValue() != null));
        VideoManager.getInstance().release();
    }
}
