/*
 * Abstract data-binding base for an image above a tab layout and view pager, exposing the image
 * view as a field.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

public abstract class ImageTabBinding extends ViewDataBinding {
  public final ImageView imageView;

  /**
   * Only bindingImageView is stored, once the base is set up.
   */
  public ImageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bindingImageView, SuperTabLayoutView bindingTabLayout,
      ViewPager bindingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = bindingImageView;
  }
}
