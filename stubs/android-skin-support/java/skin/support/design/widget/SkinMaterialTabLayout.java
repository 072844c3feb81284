/*
 * A small stand-in for Android-skin-support (skin.support), written for this app: a material
 * TabLayout whose indicator and text colours (tabIndicatorColor, tabTextColor,
 * tabSelectedTextColor) follow the skin.
 */
package skin.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinMaterialTabLayout extends TabLayout implements SkinCompatSupportable {
    private final int indicatorColorResId;
    private final int textColorResId;
    private final int selectedTextColorResId;

    public SkinMaterialTabLayout(Context context) {
        this(context, null);
    }

    public SkinMaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tabStyle);
    }

    public SkinMaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, 0);
        indicatorColorResId = a.getResourceId(R.styleable.TabLayout_tabIndicatorColor, SkinCompatHelper.INVALID_ID);
        // Only tabTextColor is read, unlike the library's SkinMaterialTabLayout, which first takes
        // tabTextAppearance's text colour and lets tabTextColor override it, so a colour given
        // only there does not follow the skin.
        textColorResId = a.getResourceId(R.styleable.TabLayout_tabTextColor, SkinCompatHelper.INVALID_ID);
        selectedTextColorResId = a.getResourceId(R.styleable.TabLayout_tabSelectedTextColor, SkinCompatHelper.INVALID_ID);
        a.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        int id = SkinCompatHelper.checkResourceId(indicatorColorResId);
        if (id != SkinCompatHelper.INVALID_ID) {
            setSelectedTabIndicatorColor(SkinCompatResources.getColor(getContext(), id));
        }
        id = SkinCompatHelper.checkResourceId(textColorResId);
        if (id != SkinCompatHelper.INVALID_ID) {
            ColorStateList textColors = SkinCompatResources.getColorStateList(getContext(), id);
            int selectedId = SkinCompatHelper.checkResourceId(selectedTextColorResId);
            if (selectedId != SkinCompatHelper.INVALID_ID) {
                setTabTextColors(textColors.getDefaultColor(), SkinCompatResources.getColor(getContext(), selectedId));
            } else {
                setTabTextColors(textColors);
            }
        }
    }
}
