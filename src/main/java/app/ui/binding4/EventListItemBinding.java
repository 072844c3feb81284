/*
 * Abstract base for an event list row binding. It keeps the poster, status icon and title views
 * and a nullable event variable, and a subclass implements setEventData to fill them.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.event.EventListData;

public abstract class EventListItemBinding extends ViewDataBinding {
    public final ImageView posterView;

    public final ImageView statusIcon;

    public final TextView titleText;

    /**
     * The event shown by this row; null until one is set.
     */
    @Nullable
    public EventListData.EventData mEventData;

    public EventListItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, ImageView posterView, ImageView statusIcon, TextView timeText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
    }

    /**
     * Null is accepted.
     */
    public abstract void setEventData(@Nullable EventListData.EventData eventData);
}
