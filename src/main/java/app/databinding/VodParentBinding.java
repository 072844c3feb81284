/*
 * Exposes the tab strip and the page view of the tablet VOD tabs to the page that uses them; a
 * subclass hands both views to the constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

/** Base of the tablet VOD tabs (tablet_fragment_vod_parent). */
public abstract class VodParentBinding extends ViewDataBinding {
  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected VodParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
