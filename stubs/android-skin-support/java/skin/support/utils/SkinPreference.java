/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: the current
 * skin name, kept in SharedPreferences. SkinCompatManager.init sets it up.
 */
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPreference {
    private static final String FILE_NAME = "skin-support";
    private static final String KEY_SKIN_NAME = "skin-name";

    private static SkinPreference sInstance;

    private final SharedPreferences pref;

    private SkinPreference(Context context) {
        pref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (SkinPreference.class) {
                if (sInstance == null) {
                    sInstance = new SkinPreference(context.getApplicationContext());
                }
            }
        }
    }

    /** The instance init() made (null before). */
    public static SkinPreference getInstance() {
        return sInstance;
    }

    public void setSkinName(String skinName) {
        pref.edit().putString(KEY_SKIN_NAME, skinName).apply();
    }

    /** The loaded skin, "" for the default one. */
    public String getSkinName() {
        return pref.getString(KEY_SKIN_NAME, "");
    }
}
