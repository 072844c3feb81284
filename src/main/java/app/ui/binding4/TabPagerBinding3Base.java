/*
 * Holds the day tabs and pager of a live channel's EPG container, supplied by a generated
 * subclass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Base of the EPG day tabs of a live channel (fragment_live_epg_container). */
public abstract class TabPagerBinding3Base extends ViewDataBinding {
  /**
   * This is a Material TabLayout, unlike the SuperTabLayoutView used by the other tab bindings in
   * this package.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected TabPagerBinding3Base(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
