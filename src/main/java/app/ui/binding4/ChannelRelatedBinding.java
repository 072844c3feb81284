/*
 * Base binding for a related-channel item that keeps the cover image and title views of the mapped
 * layout, plus a slot for the content they show; a subclass supplies the views.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.widget.GifView;
import com.zalsaro.network.bean.ChannelRelatedInfo;

public abstract class ChannelRelatedBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public ChannelRelatedInfo.Content content;
    public final TextView titleText;

    /**
     * Of the seven views passed in, only coverImage and titleText are stored; content stays null
     * until assigned.
     */
    public ChannelRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountDesText, TextView accountFans, ImageView coverImage, GifView gifView,
            RoundedImageView logoImage, TextView titleText, TextView accountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }
}
