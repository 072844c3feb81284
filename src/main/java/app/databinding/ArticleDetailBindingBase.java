/*
 * Gives the article page code typed access to its views and one bindable article. The subclass
 * inflates the layout and passes twenty views into the constructor, which keeps sixteen of them as
 * public fields, several under names that differ from the parameter names. The web view shows the
 * body, the two recycler views list recommendations and comments, and the bottom bar holds the
 * comment box and the like, collect, comment and share icons. Code sets the article through the
 * abstract setArticle, which the subclass implements; getArticle returns whatever the subclass
 * stored in article.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.tordaria.ArticleDetailData;

/** Base of the tablet article page binding (tablet_graphic_content_fragment): the article, its writer, text, recommendations, comments and the bottom comment bar. */
public abstract class ArticleDetailBindingBase extends ViewDataBinding {
  /**
   * Comment count text, received as commentCount.
   */
  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView edittextComment;

  @NonNull
  public final ImageView graphicCommentCollect;

  @NonNull
  public final ImageView graphicCommentComments;

  @NonNull
  public final ImageView graphicCommentLike;

  @NonNull
  public final ImageView graphicCommentShare;

  /**
   * Comment list, received as graphicContentComment.
   */
  @NonNull
  public final RecyclerView commentRecycler;

  /**
   * Recommended-article list, received as graphicContentRecommend.
   */
  @NonNull
  public final RecyclerView recommendRecycler;

  /**
   * Article title, received as graphicContentTitle.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebView graphicContentWebview;

  /**
   * Scroll container of the whole page, received as graphicMainScrollview.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView graphicReadMore;

  /**
   * Like count text, received as likeCount.
   */
  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView tabletGraphicFollow;

  @NonNull
  public final TextView textviewComments;

  @NonNull
  public final RoundedImageView writerIcon;

  @Bindable
  protected ArticleDetailData.Article article;

  /**
   * Parameter order must match the subclass's call exactly, since many views share a type and a
   * swap would compile but bind the wrong view; graphicCommentCollect and graphicCommentComments,
   * for example, are both ImageView.
   */
  protected ArticleDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount,
      ImageView editIcon,
      TextView edittextComment,
      ImageView graphicCommentCollect,
      ImageView graphicCommentComments,
      ConstraintLayout graphicCommentEditAll,
      ImageView graphicCommentLike,
      ImageView graphicCommentShare,
      RecyclerView graphicContentComment,
      RecyclerView graphicContentRecommend,
      TextView graphicContentTitle,
      WebView graphicContentWebview,
      ConstraintLayout graphicContentWriter,
      NestedScrollView graphicMainScrollview,
      TextView graphicReadMore,
      TextView likeCount,
      ConstraintLayout tabletGraphicComment,
      TextView tabletGraphicFollow,
      TextView textviewComments,
      RoundedImageView writerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountView = commentCount;
    this.edittextComment = edittextComment;
    this.graphicCommentCollect = graphicCommentCollect;
    this.graphicCommentComments = graphicCommentComments;
    this.graphicCommentLike = graphicCommentLike;
    this.graphicCommentShare = graphicCommentShare;
    this.commentRecycler = graphicContentComment;
    this.recommendRecycler = graphicContentRecommend;
    this.titleView = graphicContentTitle;
    this.graphicContentWebview = graphicContentWebview;
    this.contentScrollView = graphicMainScrollview;
    this.graphicReadMore = graphicReadMore;
    this.likeCountView = likeCount;
    this.tabletGraphicFollow = tabletGraphicFollow;
    this.textviewComments = textviewComments;
    this.writerIcon = writerIcon;
  }

  /**
   * Abstract so the subclass, which owns the layout's expressions, decides how a new article
   * reaches the views; null is accepted.
   */
  public abstract void setArticle(@Nullable ArticleDetailData.Article article);

  @Nullable
  public ArticleDetailData.Article getArticle() {
    return article;
  }
}
