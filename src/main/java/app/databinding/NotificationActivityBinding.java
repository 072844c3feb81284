/*
 * Holds the tab strip and view pager of the tablet notification screen. The subclass passes both
 * after inflation, and the constructor keeps them in final fields once ViewDataBinding has set up
 * the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

/** Base of the tablet notification screen (tablet_activity_notification): the message tabs. */
public abstract class NotificationActivityBinding extends ViewDataBinding {
  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected NotificationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
