/*
 * Exercises three shared utilities under Robolectric: the key-addressed LiveDataBus, the grant and
 * rationale branching of PermissionUtils, and the clickDelay extension that swallows rapid repeat
 * clicks. Each test builds its own activity, view or callbacks. The bus is reached through a fresh
 * LiveDataBus.get() call each time, so the first test relies on those calls returning the same
 * bus: it observes through one call and posts through another.
 */
package com.zalsaro.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;

import com.zalsaro.common.views.viewExpand.ViewExpandKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** LiveDataBus delivery, PermissionUtils' callback branches and the debounced click. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusPermissionClickTest {

    @Test
    public void busDeliversByKeyAndKeepsTheLastValue() {
        // observeForever needs no lifecycle owner, so the observer stays active for the rest of
        // the test. The String-typed channel and the untyped with("event") used for the post must
        // reach the same stream for the value to arrive.
        List<String> seen = new ArrayList<>();
        LiveDataBus.get().with("event", String.class).observeForever(seen::add);
        LiveDataBus.get().with("event").setValue("startPostVodEvent");
        // A value posted under another key must not reach the "event" observer, so seen holds
        // exactly one entry.
        LiveDataBus.get().with("other").setValue("ignored");
        assertEquals(Arrays.asList("startPostVodEvent"), seen);

        // A second observer registered after the post still receives the current value, as
        // LiveData replays its latest value to a new active observer. The list gets only that one
        // value, not a history.
        List<String> late = new ArrayList<>();
        LiveDataBus.get().with("event", String.class).observeForever(late::add);
        assertEquals(Arrays.asList("startPostVodEvent"), late);
    }

    /**
     * Records which of the three callback branches PermissionUtils chose, with the permissions
     * passed to it joined by ", ". A test can then compare the whole outcome as one string. result
     * starts empty, so an assertion also fails if no callback runs at all.
     */
    private static class Outcome implements PermissionUtils.PermissionCheckCallBack {
        String result = "";

        @Override
        public void onHasPermission() {
            result = "granted";
        }

        @Override
        public void onUserHasAlreadyTurnedDown(String... permission) {
            result = "asked again:" + String.join(", ", permission);
        }

        @Override
        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
            result = "never ask:" + String.join(", ", permission);
        }
    }

    @Test
    public void permissionCallbacksFollowGrantAndRationale() {
        // setup() drives the activity through create, start and resume before it is handed to the
        // permission checks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String camera = Manifest.permission.CAMERA;
        String storage = Manifest.permission.READ_EXTERNAL_STORAGE;
        String[] both = {camera, storage};

        Outcome first = new Outcome();
        // Nothing is granted yet and no rationale flag is set, so the check is expected to report
        // both permissions, in array order, under the never-ask branch.
        PermissionUtils.INSTANCE.checkMorePermissions(activity, both, first);
        assertEquals("never ask:" + camera + ", " + storage, first.result);

        // Storage now wants a rationale and camera is granted. The result handler should drop the
        // granted camera and report only storage under the ask-again branch.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        Outcome afterAsking = new Outcome();
        PermissionUtils.INSTANCE.onRequestMorePermissionsResult(activity, both, afterAsking);
        assertEquals("asked again:" + storage, afterAsking.result);
        Outcome denied = new Outcome();
        // The single-permission variant, given a DENIED result while the same rationale flag is
        // set, is expected to take the ask-again branch too.
        PermissionUtils.INSTANCE.onRequestPermissionResult(activity, storage, new int[]{PackageManager.PERMISSION_DENIED}, denied);
        assertEquals("asked again:" + storage, denied.result);

        // Once both permissions are granted, the multi-permission check is expected to call
        // onHasPermission. A GRANTED result array does the same for the single variant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        Outcome all = new Outcome();
        PermissionUtils.INSTANCE.checkMorePermissions(activity, both, all);
        assertEquals("granted", all.result);
        Outcome granted = new Outcome();
        PermissionUtils.INSTANCE.onRequestPermissionResult(activity, camera, new int[]{PackageManager.PERMISSION_GRANTED}, granted);
        assertEquals("granted", granted.result);
    }

    @Test
    public void clickDelayIgnoresQuickRepeats() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda raise the count, because a captured local must be
        // effectively final.
        int[] clicks = {0};
        // The Kotlin function type is met by returning Unit.INSTANCE from the Java lambda.
        ViewExpandKt.clickDelay(view, () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        // Two clicks in a row count once, because the second falls inside the delay window.
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        // Sleeping 550 ms is meant to outlast the window, so the third click counts. The test
        // therefore needs a window shorter than 550 ms.
        Thread.sleep(550);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
