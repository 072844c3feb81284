package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one schedule entry (logo, channel name, title and time inside itemLayout).
 * setSchedule is the abstract entry point through which a subclass accepts the Schedule to show.
 * Nothing here assigns mSchedule.
 */
public abstract class ScheduleItemBinding extends ViewDataBinding {
    public final com.zalsaro.widget.MarqueeTextView channelNameText;
    public final android.widget.ImageView logoImage;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
    public com.zalsaro.network.bean.ChannelEpgListData.Schedule mSchedule;

    /**
     * The logo comes before the channel name, the reverse of the field order. titleText and
     * timeText share a type, so swapping them passes any cast.
     */
    public ScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoImage
        , com.zalsaro.widget.MarqueeTextView channelNameText
        , android.widget.RelativeLayout itemLayout
        , android.widget.TextView titleText
        , android.widget.TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNameText = channelNameText;
        this.logoImage = logoImage;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.timeText = timeText;
    }
    public abstract void setSchedule(com.zalsaro.network.bean.ChannelEpgListData.Schedule Schedule);
}
