package com.zalsaro.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
        Activity screen = openOrSay(intent);
        if (screen == null) return;
        int shown = 1;
        long home = 0;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            Screens.idle(50);
            Screens.allowPermissions(screen);
            Screens.passGuide(screen);
            Intent next = Screens.nextScreen(screen);
            if (next != null) {
                Screens.shot(screen, name + "-" + shown++);
                Activity opened = openOrSay(next);
                if (opened == null) {
                    System.out.println("start: stops at " + screen.getClass().getName());
                    return;
                }
                screen = opened;
                if (screen.getClass().getSimpleName().contains("Home")) home = System.currentTimeMillis();
            } else if (home > 0 && System.currentTimeMillis() - home > SETTLE.toMillis()) {
                break;
            }
        }
        Screens.shot(screen, name + "-" + shown);
        System.out.println("start: " + screen.getClass().getName() + " shows (" + shown + " screens, PNGs in target/start)");
    }

    /** The screen the intent opens, or null (said) while its class is not in the build yet. */
    private static Activity openOrSay(Intent intent) throws Exception {
        try {
            return Screens.open(intent);
        } catch (ClassNotFoundException e) {
            System.out.println("start: " + intent.getComponent().getClassName() + " is not in the build yet (left-out.txt)");
            return null;
        }
    }
}
