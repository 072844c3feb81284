/*
 * Holds the four views of a category item (cover image, title, subtitle and GIF view) plus the
 * bound content object. Writing the content is left to a subclass, which implements setContent and
 * any binding of the views.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CategoryContentData;

public abstract class CategoryItemBinding2 extends ViewDataBinding {
    @NonNull
    public final com.zalsaro.common.views.RoundImageView ivCover;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final com.zalsaro.widget.GifView gifView;

    @Bindable
    public CategoryContentData.Content mContent;

    public CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalsaro.common.views.RoundImageView ivCover
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubTitle
        , com.zalsaro.widget.GifView gifView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.gifView = gifView;
    }
    public abstract void setContent(@Nullable CategoryContentData.Content content);
}
