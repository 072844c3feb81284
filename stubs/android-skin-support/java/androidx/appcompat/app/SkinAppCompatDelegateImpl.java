/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: the
 * AppCompatDelegate an activity's getDelegate() returns, one per activity for its whole life.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {
    private static final Map<Context, AppCompatDelegate> delegates = new HashMap<>();
    private static final Map<Application, Boolean> watched = new WeakHashMap<>();

    public static synchronized AppCompatDelegate get(Context context, AppCompatCallback callback) {
        Activity activity = (Activity) context;
        AppCompatDelegate delegate = delegates.get(activity);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            delegates.put(activity, delegate);
        }
        // The first calls come before the activity has its Application.
        forgetOnDestroy(activity.getApplication());
        return delegate;
    }

    /** Drops each activity's delegate when the activity is destroyed. */
    private static void forgetOnDestroy(Application application) {
        if (application == null || watched.put(application, true) != null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (SkinAppCompatDelegateImpl.class) {
                    delegates.remove(activity);
                }
            }
        });
    }
}
