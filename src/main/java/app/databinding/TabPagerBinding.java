/*
 * Abstract base binding for a view pager and a tab layout. The constructor passes only the root
 * and the field count upward and keeps neither view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalsaro.common.views.NoScrollViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
, NoScrollViewPager viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
