/*
 * Drives phone screens against an HTTP server from stubserver, started once for the class, and
 * confirms their effects through the requests the server received. Taps that must travel through
 * the view hierarchy use tap(), which dispatches a down and an up at the view's centre on the root
 * view, so the view drawn at that point receives them. shownRow and shownView search only views
 * that are actually on screen. Tests sign in first where a request needs a member.
 */
package com.zalsaro.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.internal.FacebookInitProvider;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2;
import com.zalsaro.mobile.news.home.personCenter.history.HistoryActivity;
import com.zalsaro.mobile.news.home.personCenter.setting.activity.SettingActivity;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.network.viewModel.VodViewModel;
import com.zalsaro.start.Screens;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.home.personcenter.PersonCenterFragment;
import stubserver.AppServer;

/** The phone jobs whose layouts crashed their screens or hid their buttons: a locked title's PIN prompt (an empty PIN refused), sign-out from settings, deleting a watched title from history, search's popular tags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class PhoneLayoutJobsTest {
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

    private static void signIn() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.login("nok@example.com", "nok12345", "", "", false);
        assertTrue(Screens.waitFor(() -> login.getLoginResult().getValue() != null));
    }

    /**
     * Opens the phone home screen by class name and returns it as an AppCompatActivity, so its
     * fragment manager can be used.
     */
    private static AppCompatActivity home() throws Exception {
        return (AppCompatActivity) Screens.open(new Intent().setClassName("com.zalsaro.mobile", "com.zalsaro.mobile.activity.home.HomeActivity"));
    }

    /** A finger down and up on the middle of the view, on its window: the view shown there takes it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates is the view's window location plus half its width and
        // height; for example, a 200x80 view at (40, 600) gives (140, 640).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share one down time, and the up is stamped 50 ms later as a short press.
        // Dispatching from the root view routes the touch by position, not to the given view.
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aLockedTitleAsksForThePinAndRefusesAnEmptyOne() throws Exception {
        signIn();
        VodActivity2 details = (VodActivity2) Screens.open(new Intent().putExtra("contentId", "v107")
                .setClassName("com.zalsaro.mobile", VodActivity2.class.getName()));
        // v107 is expected to be a locked title. The test waits until its info layout shows before
        // pressing play.
        assertTrue(Screens.waitFor(() -> details.getDataBinding().infoLayout.getVisibility() == View.VISIBLE));
        details.getDataBinding().tipsLayout.playButton.performClick();
        // The play tap must show a dialog with the PIN entry visible.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.pin_code_view).getVisibility());
        prompt.findViewById(R.id.ok).performClick(); // nothing typed
        // After idling, the dialog must still be open and no playback authorisation request may
        // have been sent.
        Screens.idle(200);
        assertTrue(prompt.isShowing());
        assertTrue(server.received("/boapi/v2/play/playback/auth").isEmpty());
    }

    @Test
    public void signingOutFromSettingsEndsTheSessionAndGoesHome() throws Exception {
        // Android creates the manifest's providers at start; Robolectric only on request.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zalsaro.mobile.FacebookInitProvider");
        signIn();
        AppCompatActivity home = home();
        ViewGroup navigation = home.findViewById(R.id.navigation_bar);
        String me = home.getString(R.string.home_me);
        // Waits until the navigation bar shows the Me label, then taps each child whose texts
        // include it.
        assertTrue(Screens.waitFor(() -> Screens.texts(navigation, new ArrayList<>()).contains(me)));
        for (int i = 0; i < navigation.getChildCount(); i++) {
            if (Screens.texts(navigation.getChildAt(i), new ArrayList<>()).contains(me)) tap(navigation.getChildAt(i));
        }
        Screens.idle(200);
        Fragment page = null;
        // Keeps the last PersonCenterFragment attached to the home screen. If there is none, page
        // stays null and the next call throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof PersonCenterFragment) page = f;
        page.requireView().findViewById(R.id.setting).performClick();
        SettingActivity settings = (SettingActivity) Screens.open(Screens.nextScreen(home));
        // The version title opens the dialog that holds the sign-out button.
        settings.getDataBinding().versionTitle.performClick();
        // The lock is held across the sign-out tap and the idle, so the screen is checked while
        // the logout reply is still pending.
        synchronized (server) { // the stand-in answers nothing meanwhile
            ShadowDialog.getLatestDialog().findViewById(R.id.sign_out).performClick();
            Screens.idle(200);
            // Home opens only once the sign-out has ended and the member's data is cleared.
            assertTrue(!settings.isFinishing());
        }
        // Once the lock is released, the settings screen must finish, the token must be empty, a
        // logout request must be recorded and the next screen must be HomeActivity.
        assertTrue(Screens.waitFor(settings::isFinishing));
        assertEquals("", UserInfoUtils.getToken());
        assertTrue(!server.received("/boapi/v2/user/logout").isEmpty());
        assertTrue(Screens.nextScreen(settings).getComponent().getClassName().endsWith(".HomeActivity"));
    }

    @Test
    public void aWatchedTitleIsDeletedFromHistoryInEditMode() throws Exception {
        signIn();
        // A history entry for v104 is added through the view model, and the test waits until the
        // server has received it, so the history screen has a title to show.
        new VodViewModel().addPlayHistory("v104", "v104", "Silent Harbour", "1", "60", "", "vod");
        assertTrue(Screens.waitFor(() -> !server.received("/boapi/v2/play/watch/history/add").isEmpty()));
        Activity history = Screens.open(new Intent().setClassName("com.zalsaro.mobile", HistoryActivity.class.getName()));
        View[] row = new View[1];
        assertTrue(Screens.waitFor(() -> (row[0] = shownRow(history.getWindow().getDecorView())) != null
                && Screens.texts(row[0], new ArrayList<>()).contains("Silent Harbour")));

        View[] edit = new View[1];
        // The edit control is the tv_cancel that is on screen. Tapping it must bring up an
        // on-screen tv_delete.
        assertTrue(Screens.waitFor(() -> (edit[0] = shownView(history.getWindow().getDecorView(), R.id.tv_cancel)) != null));
        tap(edit[0]);
        View[] delete = new View[1];
        assertTrue(Screens.waitFor(() -> (delete[0] = shownView(history.getWindow().getDecorView(), R.id.tv_delete)) != null));
        // The row is tapped to select it, then delete is tapped. The delete request's ids array
        // must begin with v104, and the title must then leave the screen.
        tap(row[0]);
        Screens.idle(100);
        tap(delete[0]);
        assertTrue(Screens.waitFor(() -> !server.received("/boapi/v2/play/watch/history/delete").isEmpty()));
        assertEquals("v104", server.received("/boapi/v2/play/watch/history/delete").get(0).getAsJsonArray("ids").get(0).getAsString());
        assertTrue(Screens.waitFor(() -> !Screens.texts(history.getWindow().getDecorView(), new ArrayList<>()).contains("Silent Harbour")));
    }

    /** The first row of the list on show, or null. */
    private static View shownRow(View root) {
        View list = shownView(root, R.id.recycler_view);
        // Returns null while no list is on show or while the shown list has no rows yet.
        return list != null && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : null;
    }

    /** The view with the id that is on the screen under the root (the pager keeps its other pages' views), or null. */
    private static View shownView(View root, int id) {
        // A match needs the id, isShown (the view and all its ancestors visible) and a non-empty
        // visible rectangle. The search is depth-first in child order.
        if (root.getId() == id && root.isShown() && root.getGlobalVisibleRect(new Rect())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownView(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchShowsThePopularTags() throws Exception {
        AppCompatActivity home = home();
        // The search icon exists only after home has built it, so the test waits for it. The
        // search screen's popular tags must then include "chase".
        assertTrue(Screens.waitFor(() -> home.findViewById(R.id.iv_search) != null));
        home.findViewById(R.id.iv_search).performClick();
        Activity search = Screens.open(Screens.nextScreen(home));
        View tags = search.findViewById(R.id.popular_flow);
        assertTrue(Screens.waitFor(() -> Screens.texts(tags, new ArrayList<>()).contains("chase")));
    }
}
