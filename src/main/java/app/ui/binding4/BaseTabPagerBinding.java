/*
 * Abstract base that pairs a SuperTabLayoutView with a ViewPager. A subclass passes both from its
 * mapped bindings array, and the references stay fixed in final fields for the life of the
 * binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

public abstract class BaseTabPagerBinding extends ViewDataBinding {
    @NonNull
    public final SuperTabLayoutView tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public BaseTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperTabLayoutView tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
