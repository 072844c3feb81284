package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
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

/** Tablet article page: opened on an article, it asks the server for it and shows its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class, qualifiers = "xlarge-land")
public class TabletArticleTest {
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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void articleShowsItsTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabletNewsDetailsActivity.class)
                .putExtra("article_id", "a1");
        TabletNewsDetailsActivity activity = Robolectric.buildActivity(TabletNewsDetailsActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        String title = "Three days in Chiang Mai";
        for (int i = 0; i < 200 && !shows(root, title); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<JsonObject> asked = server.received("/boapi/v2/article/detail");
        assertEquals("a1", asked.get(asked.size() - 1).get("assetId").getAsString());
        assertTrue("the page shows the article's title", shows(root, title));
    }
}
