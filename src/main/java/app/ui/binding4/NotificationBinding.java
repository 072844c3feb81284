/*
 * Holds the notification screen's tab strip and ViewPager for a generated subclass, which passes
 * both views in, already cast, through the protected constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

/** Base of the phone notification screen (news_person_center_activity_notification): the message tabs. */
public abstract class NotificationBinding extends ViewDataBinding {
  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch.
   */
  protected NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
