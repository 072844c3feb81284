/*
 * Holds the coupons screen's tab strip and ViewPager, supplied by a generated subclass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

/** Base of the coupons screen (activity_my_coupons): its tabs. */
public abstract class SuperTabBindingBase extends ViewDataBinding {
  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Tab strip first, then pager; both fields are final once set here.
   */
  protected SuperTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
