/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: an
 * ImageView whose image resource (android:src or setImageResource) follows the skin.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatImageView extends AppCompatImageView implements SkinCompatSupportable {
    private int srcResId;

    public SkinCompatImageView(Context context) {
        this(context, null);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        srcResId = a.getResourceId(0, SkinCompatHelper.INVALID_ID);
        a.recycle();
        applySkin();
    }

    @Override
    public void setImageResource(int resId) {
        // A zero or android: resId changes nothing here because applySkin skips it, while
        // ImageView clears the image or shows that resource.
        srcResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        int id = SkinCompatHelper.checkResourceId(srcResId);
        if (id != SkinCompatHelper.INVALID_ID) {
            setImageDrawable(SkinCompatResources.getDrawable(getContext(), id));
        }
    }
}
