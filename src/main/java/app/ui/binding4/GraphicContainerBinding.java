/*
 * Abstract binding exposing three views of one layout, a search image, a tab strip and a
 * ViewPager, as public final fields, each set once in the constructor from views a concrete
 * subclass finds.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

/** Base of the article tabs (news_fragment_graphic_container): tabs, search and their pages. */
public abstract class GraphicContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass the views positionally, so the argument order here must match what they send.
   */
  protected GraphicContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchButton,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
