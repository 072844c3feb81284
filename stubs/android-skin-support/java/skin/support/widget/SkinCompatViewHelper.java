/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: the skinned
 * resources of an inflated view (android:background; a TextView's android:textColor; an
 * ImageView's android:src), each shown as the current skin's one when a skin is loaded.
 */
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatViewHelper implements SkinCompatSupportable {
    /** In ascending order, as obtainStyledAttributes needs them. */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.background, android.R.attr.src};

    private final WeakReference<View> view;
    /** The resource each attribute was given (INVALID_ID: none), and the one it shows. */
    private final int[] ids;
    private final int[] shown;

    private SkinCompatViewHelper(View view, int[] ids) {
        this.view = new WeakReference<>(view);
        this.ids = ids;
        this.shown = ids.clone();
    }

    /** The helper of the view inflated with attrs; null when no attribute it skins names a resource. */
    public static SkinCompatViewHelper create(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS);
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = SkinCompatHelper.checkResourceId(a.getResourceId(i, SkinCompatHelper.INVALID_ID));
        }
        a.recycle();
        if (!(view instanceof TextView)) {
            ids[0] = SkinCompatHelper.INVALID_ID;
        }
        if (!(view instanceof ImageView)) {
            ids[2] = SkinCompatHelper.INVALID_ID;
        }
        for (int id : ids) {
            if (id != SkinCompatHelper.INVALID_ID) {
                return new SkinCompatViewHelper(view, ids);
            }
        }
        return null;
    }

    /** Shows each resource whose current skin's one is not the one shown. */
    @Override
    public void applySkin() {
        View v = view.get();
        if (v == null) {
            return;
        }
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i] == SkinCompatHelper.INVALID_ID ? ids[i] : SkinCompatResources.getSkinResId(v.getContext(), ids[i]);
            if (id == shown[i]) {
                continue;
            }
            shown[i] = id;
            if (i == 0) {
                ((TextView) v).setTextColor(SkinCompatResources.getColorStateList(v.getContext(), ids[i]));
            } else if (i == 1) {
                v.setBackground(SkinCompatResources.getDrawable(v.getContext(), ids[i]));
            } else {
                ((ImageView) v).setImageDrawable(SkinCompatResources.getDrawable(v.getContext(), ids[i]));
            }
        }
    }
}
