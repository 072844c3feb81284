/*
 * Abstract base binding for a search result row that holds a poster, a title, an icon and a cover
 * image, plus the search result variable that subclasses bind through setSearchInfo. The
 * constructor also receives several text views and a gif view but keeps only these four views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.search.SearchResultData;
import com.zalsaro.widget.GifView;

public abstract class SearchResultBinding extends ViewDataBinding {
    public final RoundedImageView posterView;
    public final TextView titleView;
    public final ImageView iconView;
    public final RoundedImageView coverView;
    public SearchResultData.Content.SearchInfo searchInfo;

    public SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
, RoundedImageView posterView, TextView nickNameView, TextView titleView, ImageView playIcon
, TextView durationView, GifView gifView, RoundedImageView coverView, TextView countView, TextView timeView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
        this.titleView = titleView;
        // The play icon parameter is stored under the name iconView.
        this.iconView = playIcon;
        this.coverView = coverView;
    }

    public abstract void setSearchInfo(SearchResultData.Content.SearchInfo searchInfo);

}
