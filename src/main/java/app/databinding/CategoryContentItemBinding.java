/*
 * Declares the abstract binding for a category content list item. It keeps the channel name text
 * view and an overlay view as fields and holds the current content item. A concrete subclass
 * implements the two setters that push a CategoryContentData.Content or a title into the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.CategoryContentData;
import com.zalsaro.widget.GifView;

public abstract class CategoryContentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final View viewOverlay;
    public CategoryContentData.Content content;

    /**
     * Subclasses pass the views they find in the layout, in this argument order. The first three
     * arguments go straight to ViewDataBinding, and of the views only channelNameText and
     * viewOverlay become fields.
     */
    public CategoryContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , TextView description
            , GifView playingImg
            , RoundedImageView poster
            , TextView channelNameText
            , View viewOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNameText = channelNameText;
        this.viewOverlay = viewOverlay;
    }

    /**
     * @param content The new value.
     */
    public abstract void setContent(@Nullable CategoryContentData.Content content);

    public abstract void setTitle(@Nullable String title);

}
