/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: the AppCompatDelegate
 * an activity's getDelegate() returns, one per activity for its whole life. It makes the views the
 * activity inflates (its dialogs' too), keeps the resources of their background, text colour and
 * image (skin.support.widget.SkinCompatViewHelper), and looks them up again under the skin, with the
 * window background, whenever a skin is loaded (SkinCompatManager).
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatViewHelper;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl implements SkinCompatSupportable {
    private static final Map<Context, AppCompatDelegate> delegates = new HashMap<>();
    private static final Map<Application, Boolean> watched = new WeakHashMap<>();
    /** Where the framework's views are, for a tag without a package. */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private final Activity activity;
    private final Map<View, SkinCompatViewHelper> views = new WeakHashMap<>();
    /** The theme's window background resource (-1: not read yet), and the one the window shows. */
    private int windowBackground = -1;
    private int windowBackgroundShown;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        this.activity = activity;
    }

    public static synchronized AppCompatDelegate get(Context context, AppCompatCallback callback) {
        Activity activity = (Activity) context;
        AppCompatDelegate delegate = delegates.get(activity);
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            delegates.put(activity, delegate);
        }
        // The first calls come before the activity has its Application.
        forgetOnDestroy(activity.getApplication());
        return delegate;
    }

    /** The view AppCompat makes for the tag, else the framework's or the named class's own. */
    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        String[] prefixes = name.indexOf('.') < 0 ? PREFIXES : new String[]{null};
        for (int i = 0; view == null && i < prefixes.length; i++) {
            try {
                view = LayoutInflater.from(context).createView(context, name, prefixes[i], attrs);
            } catch (ClassNotFoundException e) {
                // not in this package: the next one
            }
        }
        if (view != null && !(view instanceof SkinCompatSupportable)) {
            SkinCompatViewHelper helper = SkinCompatViewHelper.create(view, attrs);
            if (helper != null) {
                views.put(view, helper);
                helper.applySkin();
            }
        }
        return view;
    }

    /** Looks up the window background and the kept views' resources under the current skin. */
    @Override
    public void applySkin() {
        if (windowBackground == -1) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            windowBackground = windowBackgroundShown = SkinCompatHelper.checkResourceId(a.getResourceId(0, 0));
            a.recycle();
        }
        if (windowBackground != SkinCompatHelper.INVALID_ID
                && SkinCompatResources.getSkinResId(activity, windowBackground) != windowBackgroundShown) {
            windowBackgroundShown = SkinCompatResources.getSkinResId(activity, windowBackground);
            activity.getWindow().setBackgroundDrawable(SkinCompatResources.getDrawable(activity, windowBackground));
        }
        for (SkinCompatViewHelper helper : new ArrayList<>(views.values())) {
            helper.applySkin();
        }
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
