/*
 * Holds the short-video tab strip and its ViewPager for a generated subclass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

/** Base of the short-video tabs (fragment_short_video_parent). */
public abstract class ShortVideoParentBinding extends ViewDataBinding {
  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stored by position: tab strip first, then the pager.
   */
  protected ShortVideoParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
