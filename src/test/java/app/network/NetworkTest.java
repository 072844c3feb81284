/*
 * Checks login, search and splash requests end to end against a local AppServer. setUp starts the
 * server, clears stored values, saves the server's URL as the API address and only then builds
 * Retrofit, so view models created afterwards send their requests there. emitted subscribes to a
 * LiveData, runs a request and pumps the main looper until a value arrives. last returns the
 * newest body the server recorded for a path, letting tests check what the view models sent.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.network.bean.search.SearchHistoryData;
import com.zalsaro.network.bean.search.SearchResultData;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.network.viewModel.SearchViewModel;
import com.zalsaro.network.viewModel.SplashViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

/** The view models against the stand-in server, reached through the server-address setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    private final AppServer server = new AppServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        Hawk.init(app).build();
        // Clears values an earlier test left in storage, such as a login token, so the
        // refused-login test can expect an empty token.
        Hawk.deleteAll();
        UserInfoUtils.Companion.saveCurApiAddress(server.url());
        // Must follow saving the address, so the requests go to this test's server.
        NetworkManager.INSTANCE.getApiProvider().initRetrofit(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the view model posts to data after request starts. */
    private static <T> T emitted(LiveData<T> data, Runnable request) throws InterruptedException {
        List<T> values = new ArrayList<>();
        // observeForever needs no lifecycle owner; the observer stays for the rest of the test.
        data.observeForever(values::add);
        // If the LiveData already has a value, observeForever delivers it at once; clearing drops
        // it so only a value from this request counts.
        values.clear();
        request.run();
        // Up to 200 rounds of 25 ms, about 5 s; idling the main looper delivers values posted from
        // the background with postValue.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The newest value is returned when several arrived during one round.
            if (!values.isEmpty()) return values.get(values.size() - 1);
            Thread.sleep(25);
        }
        throw new AssertionError("nothing posted");
    }

    @Test
    public void loginSendsItsBodyAndLaterCallsCarryTheToken() throws Exception {
        LoginViewModel login = new LoginViewModel();
        LoginData data = emitted(login.getLoginResult(), () -> login.login("nok@example.com", "nok12345", "", "", false));
        // The newest recorded request to the login path is the one just made.
        JsonObject body = last("/boapi/v2/user/login");
        assertEquals("nok@example.com", body.get("username").getAsString());
        assertEquals("nok12345", body.get("password").getAsString());
        assertEquals(0, data.getResultCode());
        assertEquals("Nok Kitchen", data.getUserInfo().getNickName());
        // Login stores the returned token, which later calls read back.
        assertEquals(data.getToken(), UserInfoUtils.getToken());

        // The search history is the signed-in member's: only a call with the token gets it.
        SearchViewModel search = new SearchViewModel();
        // The search is awaited first so the server has handled it before the history is asked
        // for.
        emitted(search.getSearchResult(), () -> search.search("chase", "vod", 0));
        SearchHistoryData history = emitted(search.getHistoryData(), search::loadHistory);
        // The keyword just searched is the first history entry.
        assertEquals("chase", history.getKeywords().get(0).getKeyword());
    }

    @Test
    public void searchResultsArriveInTheLiveData() throws Exception {
        SearchViewModel search = new SearchViewModel();
        SearchResultData data = emitted(search.getSearchResult(), () -> search.search("chase", "vod", 0));
        JsonObject body = last("/boapi/v2/search");
        assertEquals("chase", body.get("keyword").getAsString());
        assertEquals("vod", body.get("type").getAsString());
        // The request carries SearchViewModel.PAGE_SIZE, which is 20.
        assertEquals(20, body.get("pageSize").getAsInt());
        assertTrue(data.getPageCount() > 0);
        assertTrue(data.getContents().get(0).getContent().stream().anyMatch(c -> c.getTitle().equals("River Chase")));
    }

    @Test
    public void aRefusedLoginAndAnUnreachableServerTakeTheirErrorPaths() throws Exception {
        LoginViewModel login = new LoginViewModel();
        LoginData refused = emitted(login.getLoginResult(), () -> login.login("nok@example.com", "wrong", "", "", false));
        assertEquals(1002, refused.getResultCode());
        // The refused login stores no token; the storage was cleared in setUp, so the value stays
        // empty.
        assertEquals("", UserInfoUtils.getToken());

        // With the server stopped, both splash requests fail and their error handlers post
        // instead: the test expects code -1 for the template and a null ad.
        server.stop();
        SplashViewModel splash = new SplashViewModel();
        assertEquals(-1, emitted(splash.getTemplate(), splash::loadSplashData).getResultCode());
        // A second load is needed because this observer was added only now; the clear in emitted
        // drops the null already held from the first load.
        assertNull(emitted(splash.getSplashAd(), splash::loadSplashData));
    }

    private JsonObject last(String path) {
        List<JsonObject> bodies = server.received(path);
        // Throws IndexOutOfBoundsException if the server received nothing on that path.
        return bodies.get(bodies.size() - 1);
    }
}
