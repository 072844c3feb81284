/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: a view that
 * re-reads its skinned resources when a skin is loaded.
 */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
