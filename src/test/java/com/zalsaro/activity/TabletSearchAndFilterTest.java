/*
 * Tests tablet search and category filters against a local AppServer that records request bodies.
 * The live-result test recreates the results screen, takes its second page, clicks the first row
 * and passes the started intent through the home to the live screen. The filter test compares the
 * category and label ids in successive filter requests, using a count taken before the tap. The
 * history test signs in and searches through view models first, then checks the history row count
 * across stop and restart. waitFor and sent are shared by all of these.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalsaro.category.TabletCategoryFilterActivity;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.network.viewModel.SearchViewModel;
import com.zalsaro.home.R;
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

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.AppServer;

/** Tablet search and category filters: a live result opens its channel, also after the screen is recreated; the search history after coming back; a filter asks for its own id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletSearchAndFilterTest {
    /**
     * Path of the filter list requests, read through sent and counted before a tap.
     */
    private static final String FILTER = "/boapi/v2/vod/filter/content/list";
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
     * Retries up to 200 times with Screens.idle(25) between and returns quietly; the assertions
     * after each call state what was expected.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Screens.idle(25);
    }

    @Test
    public void liveResultOpensTheLiveScreenOnItsChannel() throws Exception {
        ActivityController<TabletHomeActivity> home = Robolectric.buildActivity(TabletHomeActivity.class).setup();
        Intent search = new Intent(RuntimeEnvironment.getApplication(), TabletSearchResultActivity.class).putExtra("key_word", "Movie Max");
        // The system recreates the screen (e.g. on rotation); its result pages come back as they were.
        TabletSearchResultActivity results = Robolectric.buildActivity(TabletSearchResultActivity.class, search).setup().recreate().get();
        ViewPager pager = results.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // The list is taken from pager child 1, to match the page just selected.
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Movie Max", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The results screen's started intent is delivered to the home through newIntent; the home
        // must then start TabletLiveActivity with assetId c104 and channelId 104.
        list.getChildAt(0).performClick();
        home.newIntent(shadowOf(results).getNextStartedActivity());
        Intent live = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(TabletLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("c104", live.getStringExtra("assetId"));
        assertEquals("104", live.getStringExtra("channelId"));
    }

    @Test
    public void aTappedFilterAsksForItsOwnId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabletCategoryFilterActivity.class)
                .putExtra("title", "Thai series").putExtra("category_id", "21");
        TabletCategoryFilterActivity activity = Robolectric.buildActivity(TabletCategoryFilterActivity.class, intent).setup().get();
        ViewGroup filters = activity.findViewById(R.id.filter_condition_view);
        // Waits for three condition rows and for a filter request whose categoryId is the intent's
        // 21 written with a trailing comma.
        waitFor(() -> filters.getChildCount() == 3 && sent("categoryId", 0).contains("21,"));
        assertTrue(sent("categoryId", 0).toString(), sent("categoryId", 0).contains("21,"));

        // The second condition row is the years; its second item is labelled 2021.
        ViewGroup years = (ViewGroup) filters.getChildAt(1);
        assertEquals("2021", ((TextView) years.getChildAt(1).findViewById(R.id.condition)).getText().toString());
        // Requests counted before the tap, so sent(key, before) sees only the requests the tap
        // caused.
        int before = server.received(FILTER).size();
        years.getChildAt(1).performClick();
        waitFor(() -> sent("labelId", before).contains("101,"));
        assertTrue(sent("labelId", before).toString(), sent("labelId", before).contains("101,"));
        // The request after the tap keeps categoryId 21, while labelId now holds 101.
        assertEquals("21,", sent("categoryId", before).get(sent("categoryId", before).size() - 1));
    }

    @Test
    public void searchHistoryShowsEachKeywordOnceAfterComingBack() throws Exception {
        // Observers that do nothing are attached with observeForever, so the login and search
        // LiveData are observed while the test waits for their values.
        LoginViewModel login = new LoginViewModel();
        login.getLoginResult().observeForever(data -> { });
        login.login("nok@example.com", "nok12345", "", "", false);
        waitFor(() -> login.getLoginResult().getValue() != null);
        SearchViewModel search = new SearchViewModel();
        search.getSearchResult().observeForever(data -> { });
        search.search("Movie", "vod", 0);
        waitFor(() -> search.getSearchResult().getValue() != null);

        ActivityController<TabletMgrSearchActivity> screen = Robolectric.buildActivity(TabletMgrSearchActivity.class).setup();
        ViewGroup history = screen.get().findViewById(R.id.history_flow);
        waitFor(() -> history.getChildCount() > 0);
        // The earlier search gives one history keyword, and it must stay one after the screen
        // stops and comes back.
        assertEquals(1, history.getChildCount());
        screen.pause().stop(); // the person leaves and comes back
        screen.restart().start().resume();
        Screens.idle(1000);
        assertEquals(1, history.getChildCount());
    }

    /** The values of one field in the filter requests the server received, from the given one on. */
    private static List<String> sent(String key, int from) {
        // Takes the bodies from index from to the end and reads one field from each. For example,
        // with three bodies and from = 2, only the third is read; a body without the field makes
        // get return null and the call fail.
        List<JsonObject> all = server.received(FILTER);
        return all.subList(from, all.size()).stream().map(o -> o.get(key).getAsString()).collect(Collectors.toList());
    }
}
