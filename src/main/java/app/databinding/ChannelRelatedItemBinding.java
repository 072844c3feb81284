/*
 * Declares the abstract binding for a related-channel list item. It keeps the channel logo image
 * and the channel name text as fields and declares a public content field of type
 * ChannelRelatedInfo.Content for the item being shown.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.ChannelRelatedInfo;
import com.zalsaro.widget.GifView;

public abstract class ChannelRelatedItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView channelLogo;
    @NonNull
    public final TextView channelNameText;
    public ChannelRelatedInfo.Content content;

    /**
     * Receives seven views from a subclass in this argument order, and stores only channelLogo and
     * channelNameText. The first three arguments are handed to ViewDataBinding unchanged.
     */
    public ChannelRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView channelNumber
            , TextView channelTime
            , ImageView channelLogo
            , GifView playingImg
            , RoundedImageView channelPoster
            , TextView channelNameText
            , TextView channelTagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLogo = channelLogo;
        this.channelNameText = channelNameText;
    }

}
