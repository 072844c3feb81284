/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: the check of
 * a resource id before it is looked up under a skin.
 */
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** INVALID_ID for no resource or a framework (android:) one, which no skin replaces; else resId. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }
}
