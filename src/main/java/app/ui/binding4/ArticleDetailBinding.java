/*
 * Holds direct references to the views of an article detail screen and declares setArticle, which
 * a concrete subclass implements to push an ArticleDetailData.Article into those views. The
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding,
 * then stores view arguments in final public fields. Because the fields are final, each reference
 * is fixed for the life of the binding. Callers reach the views through these fields instead of
 * looking them up by id.
 */
package app.ui.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.tordaria.ArticleDetailData;

public abstract class ArticleDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView fansCountText;
    public final ImageView coverImage;
    public final ImageView shareImage;
    public final TextView praiseCountText;
    public final RecyclerView tagRecyclerView;
    public final TextView timeText;
    public final TextView sourceText;
    public final TextView nickNameText;
    public final TextView followText;
    public final RoundedImageView avatarImage;
    public final ImageView followIcon;
    public final TextView contentText;
    public final ImageView moreImage;
    public final NestedScrollView scrollView;
    public final RecyclerView commentRecyclerView;
    public final RelativeLayout topContainer;
    public final ImageView backImage;
    public final RelativeLayout bottomContainer;
    public final WebView webView;

    /**
     * Public and never assigned in this class, so it stays null until a subclass or caller writes
     * it; subclasses can read the bound article from here.
     */
    public ArticleDetailData.Article mArticle;

    /**
     * The bottomContainer field takes the RelativeLayout argument bottomContainer2, matching the
     * field's type. Arguments are positional, so a subclass must pass views in exactly this order
     * or the casts land on the wrong fields.
     */
    public ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, TextView fansCountText, ImageButton back, ImageView coverImage, ImageView shareImage, TextView praiseCountText, LinearLayout bottomContainer, RecyclerView tagRecyclerView, TextView timeText, TextView sourceText, TextView nickNameText, TextView followText, RoundedImageView avatarImage, ImageView followIcon, TextView contentText, ImageView moreImage, NestedScrollView scrollView, RecyclerView commentRecyclerView, RelativeLayout topContainer, ImageView backImage, Toolbar toolbar, TextView titleView, RelativeLayout bottomContainer2, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.fansCountText = fansCountText;
        this.coverImage = coverImage;
        this.shareImage = shareImage;
        this.praiseCountText = praiseCountText;
        this.tagRecyclerView = tagRecyclerView;
        this.timeText = timeText;
        this.sourceText = sourceText;
        this.nickNameText = nickNameText;
        this.followText = followText;
        this.avatarImage = avatarImage;
        this.followIcon = followIcon;
        this.contentText = contentText;
        this.moreImage = moreImage;
        this.scrollView = scrollView;
        this.commentRecyclerView = commentRecyclerView;
        this.topContainer = topContainer;
        this.backImage = backImage;
        this.bottomContainer = bottomContainer2;
        this.webView = webView;
    }

    /**
     * Implemented by a concrete subclass, which decides how the article's values reach the views
     * declared above.
     */
    public abstract void setArticle(ArticleDetailData.Article article);

}
