/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: resources
 * looked up under the current skin: for a resource "<name>", the app's "<name>_<skin>" of the same
 * type when it exists, else "<name>" itself.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.utils.SkinPreference;

public class SkinCompatResources {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, getSkinResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, getSkinResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, getSkinResId(context, resId));
    }

    /** The resource shown for resId under the current skin. */
    public static int getSkinResId(Context context, int resId) {
        String skin = SkinPreference.getInstance().getSkinName();
        if (skin.isEmpty()) {
            return resId;
        }
        Resources res = context.getResources();
        int skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        return skinned != 0 ? skinned : resId;
    }
}
