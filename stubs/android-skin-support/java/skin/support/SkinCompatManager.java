/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: loads a skin
 * by name and tells the views on screen to re-skin.
 *
 * Only the built-in strategy is used: a skin is a suffix, and a resource "<name>_<skin>" of the
 * app stands in for "<name>" while that skin is loaded (skin.support.content.res
 * .SkinCompatResources) in the window background and the views an activity inflates
 * (androidx.appcompat.app.SkinAppCompatDelegateImpl), and in the skin views
 * (SkinCompatSupportable). The skin name is kept in SharedPreferences (SkinPreference), so it
 * holds across launches; "" is the default skin.
 */
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    /** The strategy restoreDefaultTheme() loads with. */
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    /** Skins built into the app's resources as "_<skin>" suffixes. */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        SkinPreference.init(context);
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /** init(), and re-skins the app's activities whenever a skin is loaded. */
    public static SkinCompatManager withoutActivity(Application application) {
        SkinCompatManager manager = init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (manager.activities) {
                    manager.activities.add(activity);
                }
            }

            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                applySkin(activity);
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
                synchronized (manager.activities) {
                    manager.activities.remove(activity);
                }
            }
        });
        return manager;
    }

    /** The instance init() or withoutActivity() made (null before). */
    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public void loadSkin(String skinName, int strategy) {
        loadSkin(skinName, null, strategy);
    }

    /** Makes skinName the current skin, saves it and re-skins the activities on screen. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        SkinPreference.getInstance().setSkinName(skinName);
        ArrayList<Activity> live;
        synchronized (activities) {
            live = new ArrayList<>(activities);
        }
        for (Activity activity : live) {
            applySkin(activity);
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Back to the default skin (no suffix). */
    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    public String getCurSkinName() {
        return SkinPreference.getInstance().getSkinName();
    }

    /** Re-skins the activity's window and the views it inflated (AppCompatDelegate), and its skin views. */
    private static void applySkin(Activity activity) {
        if (activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getDelegate() instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) ((AppCompatActivity) activity).getDelegate()).applySkin();
        }
        if (activity.getWindow() != null) {
            applySkin(activity.getWindow().getDecorView());
        }
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }
}
