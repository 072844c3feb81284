/*
 * Base binding for a tabbed pager screen. It keeps the container, a page icon, the tab strip and
 * the ViewPager that the subclass passes in after mapping the layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView pageIcon;
    public final SuperTabLayoutView tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageView pageIcon, SuperTabLayoutView tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pageIcon = pageIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
