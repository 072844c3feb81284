/*
 * Binds an ArticleDetailData.Article into the tablet news-details screen. It also exposes the
 * screen's other views (web view, recommendation and comment lists, comment-bar buttons and
 * counters) as public fields. Only the title and nickname text views are driven by the binding.
 * setArticle, or setVariable with BR.article, stores the article and raises bit 0x1, and
 * invalidateAll raises 0x2. executeBindings rewrites both texts when either bit is pending and
 * leaves every other view untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.tordaria.ArticleDetailData;

import app.ui.home.BR;

/** Binding for tablet_activity_news_details: the article (title, writer, text), its recommendations and comments, and the comment bar. */
public class TabletActivityNewsDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views fill slots 3 to 17, after the root and the two tagged text views in slots 0 to
    // 2, hence the 18 slots passed to mapBindings.
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.writer_icon, 4);
    sViewsWithIds.put(R.id.follow, 5);
    sViewsWithIds.put(R.id.graphic_content_webview, 6);
    sViewsWithIds.put(R.id.recommend_list, 7);
    sViewsWithIds.put(R.id.textview_comments, 8);
    sViewsWithIds.put(R.id.comment_list, 9);
    sViewsWithIds.put(R.id.graphic_comment_edit_all, 10);
    sViewsWithIds.put(R.id.comment_input, 11);
    sViewsWithIds.put(R.id.graphic_comment_comments, 12);
    sViewsWithIds.put(R.id.comment_count, 13);
    sViewsWithIds.put(R.id.graphic_comment_like, 14);
    sViewsWithIds.put(R.id.like_count, 15);
    sViewsWithIds.put(R.id.graphic_comment_collect, 16);
    sViewsWithIds.put(R.id.graphic_comment_share, 17);
  }

  @NonNull
  public final TextView commentCount;
  @NonNull
  public final TextView commentInput;
  @NonNull
  public final RecyclerView commentList;
  @NonNull
  public final TextView follow;
  @NonNull
  public final ImageView graphicCommentCollect;
  @NonNull
  public final ImageView graphicCommentComments;
  @NonNull
  public final LinearLayout graphicCommentEditAll;
  @NonNull
  public final ImageView graphicCommentLike;
  @NonNull
  public final ImageView graphicCommentShare;
  @NonNull
  public final WebView graphicContentWebview;
  @NonNull
  public final TextView likeCount;
  @NonNull
  public final RecyclerView recommendList;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView textviewComments;
  @NonNull
  public final RoundedImageView writerIcon;
  @Bindable
  protected ArticleDetailData.Article mArticle;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1;

  public TabletActivityNewsDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private TabletActivityNewsDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Only slots 0 to 2 have their tags cleared, while the views found by id keep whatever tag
    // they already had.
    this.commentCount = (TextView) bindings[13];
    this.commentInput = (TextView) bindings[11];
    this.commentList = (RecyclerView) bindings[9];
    this.follow = (TextView) bindings[5];
    this.graphicCommentCollect = (ImageView) bindings[16];
    this.graphicCommentComments = (ImageView) bindings[12];
    this.graphicCommentEditAll = (LinearLayout) bindings[10];
    this.graphicCommentLike = (ImageView) bindings[14];
    this.graphicCommentShare = (ImageView) bindings[17];
    this.graphicContentWebview = (WebView) bindings[6];
    this.likeCount = (TextView) bindings[15];
    this.recommendList = (RecyclerView) bindings[7];
    this.scrollView = (NestedScrollView) bindings[3];
    this.textviewComments = (TextView) bindings[8];
    this.writerIcon = (RoundedImageView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the first pass sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 requests a full rebind, while setArticle uses bit 0x1, and the mask 0x3 in
      // executeBindings accepts either.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.article == variableId) {
      // An object of another type under BR.article makes this cast throw ClassCastException.
      setArticle((ArticleDetailData.Article) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setArticle(@Nullable ArticleDetailData.Article article) {
    // The field is written before the lock is taken, and executeBindings reads it after its own
    // locked flag snapshot.
    this.mArticle = article;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.article);
    super.requestRebind();
  }

  @Nullable
  public ArticleDetailData.Article getArticle() {
    // Returns the last article set, which may differ from what is shown while a rebind is pending.
    return mArticle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing together under the lock means that a setArticle during the pass
      // raises a new bit and schedules another bind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticleDetailData.Article article = this.mArticle;
    // Example: after setArticle(null) the flags are 0x1, and 0x1 & 0x3 = 1, so both text views get
    // null text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, article != null ? article.getTitle() : null);
      // Nothing else from the article is bound here. The web view, the lists and the counters are
      // not touched by this pass.
      TextViewBindingAdapter.setText(this.mboundView2, article != null ? article.getNickName() : null);
    }
  }
}
