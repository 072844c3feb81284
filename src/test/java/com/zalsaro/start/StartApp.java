package com.zalsaro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AppServer;

/**
 * The program's start (not a test; `mvn test` does not pick it): starts the stand-in server,
 * points the app's server address at it, boots the application from the manifest, opens the
 * phone launcher (method phone) or, on a large screen, the tablet one (method tablet), follows
 * the screens it opens until the home screen shows, and writes a PNG of each screen it showed to
 * target/start/. A permission the app asks for is allowed, as a person would.
 *
 *     mvn -B -o test -Dtest=StartApp#phone
 *     mvn -B -o test -Dtest=StartApp#tablet
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final String PHONE_LAUNCHER = "com.zalsaro.mobile.activity.splash.SplashActivity";
    static final String TABLET_LAUNCHER = "com.zalsaro.activity.TabletSplashActivity";
    /** How long the home screen is given to show what the server sent, once it is open. */
    static final Duration SETTLE = Duration.ofSeconds(4);

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new AppServer();
        server.start(0);
        ServerAddressApplication.address = server.url();
        System.out.println("start: server at " + server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void phone() throws Exception {
        run(PHONE_LAUNCHER, "phone");
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tablet() throws Exception {
        run(TABLET_LAUNCHER, "tablet");
    }

    private static void run(String launcher, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher);
        Activity screen = Screens.open(intent);
        int shown = 1;
        long home = 0;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            Screens.idle(50);
            Screens.allowPermissions(screen);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                Screens.shot(screen, name + "-" + shown++);
                screen = Screens.open(next);
                if (screen.getClass().getSimpleName().contains("Home")) home = System.currentTimeMillis();
            } else if (home > 0 && System.currentTimeMillis() - home > SETTLE.toMillis()) {
                break;
            }
        }
        Screens.shot(screen, name + "-" + shown);
        System.out.println("start: " + screen.getClass().getName() + " shows (" + shown + " screens, PNGs in target/start)");
    }

    /** Opening, driving and taking pictures of the screens the app shows. */
    static final class Screens {
        private Screens() {
        }

        /** Creates, starts and resumes the activity the intent names, as the system would. */
        @SuppressWarnings("unchecked")
        static Activity open(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            System.out.println("start: opened " + type.getName());
            return controller.get();
        }

        /** Lets ms of time pass on the main thread and in the app's background work. */
        static void idle(long ms) throws InterruptedException {
            Thread.sleep(ms);
            ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        private static ShadowActivity.PermissionsRequest answered;

        /** Answers "allow" to a permission request the activity made. */
        static void allowPermissions(Activity activity) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || request == answered) return;
            answered = request;
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        /** Writes a PNG of the activity's window to target/start/name.png. */
        static File shot(Activity activity, String name) throws IOException {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start: " + file + " (" + activity.getClass().getSimpleName() + ")");
            return file;
        }
    }
}
