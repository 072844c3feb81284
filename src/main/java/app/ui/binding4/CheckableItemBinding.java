/*
 * Abstract data-binding base for a checkable list item layout. It keeps the avatar image,
 * container layout and content layout as public final fields so callers can reach them without
 * lookups.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.RoundImageView;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final ImageView bindingAvatarImage;

  public final FrameLayout bindingContainerLayout;

  public final LinearLayout bindingItemContentLayout;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * the avatar image, container layout and item content layout arguments in their final fields,
   * which are set once here.
   */
  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindingNameText, CheckBox bindingDeleteCheck, TextView bindingStartAtText,
      TextView bindingFavoriteText, TextView bindingStartAtLabel,
      ImageView bindingAvatarImage, RoundImageView bindingEventImage,
      FrameLayout bindingContainerLayout, LinearLayout bindingItemContentLayout,
      TextView bindingWatchedText, TextView bindingTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingAvatarImage = bindingAvatarImage;
    this.bindingContainerLayout = bindingContainerLayout;
    this.bindingItemContentLayout = bindingItemContentLayout;
  }
}
