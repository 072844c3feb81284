/*
 * Describes one programme row of the tablet EPG: title, description and start-time texts inside a
 * row layout, plus a bindable schedule. The constructor stores the title, row layout, description
 * and start-time views it receives. The schedule is set through the subclass's setSchedule and
 * read back with getSchedule.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.ChannelEpgListData;
import com.zalsaro.widget.MarqueeTextView;

/** Base of one programme row of the tablet EPG (tablet_item_epg_info). */
public abstract class EpgItemBindingBase extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView startTimeText;

  @Bindable
  protected ChannelEpgListData.Schedule schedule;

  /**
   * descriptionText and startTimeText are both TextView, so their order matters: a swap compiles
   * but shows the time where the description belongs.
   */
  protected EpgItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView epgStateIcon,
      MarqueeTextView titleText,
      RelativeLayout itemLayout,
      TextView descriptionText,
      TextView startTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.descriptionText = descriptionText;
    this.startTimeText = startTimeText;
  }

  public abstract void setSchedule(@Nullable ChannelEpgListData.Schedule schedule);

  @Nullable
  public ChannelEpgListData.Schedule getSchedule() {
    return schedule;
  }
}
