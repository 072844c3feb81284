package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Base of the tablet article pages (tablet_fragment_graphic, tablet_graphic_menu_item); only the first has the page view. */
public abstract class GraphicBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager graphicMainViewpager;

  protected GraphicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager graphicMainViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicMainViewpager = graphicMainViewpager;
  }
}
