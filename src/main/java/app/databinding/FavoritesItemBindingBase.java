/*
 * Describes one favourite article row: account name, poster image, time and title views plus a
 * bindable favourites content item. The subclass passes seven views and the constructor stores
 * several under other names, for example accountName as nickNameView and tvTitle as titleView. The
 * row's data goes in through the subclass's setContent and comes back out through getContent.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.FavoritesData;

/** Base of one favourite article row (tablet_item_favourites_news). */
public abstract class FavoritesItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView checkBox;

  @NonNull
  public final RoundedImageView posterView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected FavoritesData.Content content;

  /**
   * Four parameters are TextView (accountName, commentCount, time, tvTitle), so their order must
   * match the subclass's call exactly; a swap would still compile.
   */
  protected FavoritesItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName,
      CheckBox checkbox,
      TextView commentCount,
      RoundedImageView poster,
      LinearLayout rootView,
      TextView time,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickNameView = accountName;
    this.checkBox = commentCount;
    this.posterView = poster;
    this.timeView = time;
    this.titleView = tvTitle;
  }

  public abstract void setContent(@Nullable FavoritesData.Content content);

  @Nullable
  public FavoritesData.Content getContent() {
    return content;
  }
}
