/*
 * Holds the views of the tablet favourites screen that code uses directly: a back image, a cancel
 * text, and a tab strip paired with a view pager. A subclass builds it from the inflated root and
 * passes each view to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

/** Base of the tablet favourites screen (tablet_activity_favourites): back, title and the edit / cancel button over the tabs. */
public abstract class ActivityTabletFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Hands the root and the count of observed fields to ViewDataBinding first, as Java requires,
   * then keeps each view in the field of the same name.
   */
  protected ActivityTabletFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView cancel,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancel = cancel;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
