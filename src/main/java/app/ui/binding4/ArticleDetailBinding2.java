/*
 * Binds an article detail screen to an ArticleDetailData.Article. The constructor maps 25 inflated
 * views into the parent binding's fields, setArticle stores the article and marks it dirty, and a
 * later executeBindings copies its title, nickname, avatar, counts and a relative creation time
 * into the views. The long bit mask mDirtyFlags records what changed between a set call and the
 * next binding pass, and every read or write of it synchronizes on the binding. Bit 0x1 marks a
 * new article and 0x4 forces a full refresh; executeBindings tests both at once with the mask 0x5.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.CommentsData;
import com.zalsaro.network.bean.tordaria.ArticleDetailData;

import app.ui.BR;
import app.ui.binding3.BindingAdapters;
import app.news.home.qrcode.TimeFormatter;

public class ArticleDetailBinding2 extends ArticleDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to their slots in the array that
     * mapBindings fills. Slots 0 to 6 hold the root and the data-bound views, so these numbers run
     * from 7 to 24, which gives 25 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
        sViewsWithIds.put(R.id.user_info, 12);
        sViewsWithIds.put(R.id.follow, 13);
        sViewsWithIds.put(R.id.web_view, 14);
        sViewsWithIds.put(R.id.recommend_recycler_view, 15);
        sViewsWithIds.put(R.id.all_comments, 16);
        sViewsWithIds.put(R.id.all_comment_count, 17);
        sViewsWithIds.put(R.id.comment_recycler_view, 18);
        sViewsWithIds.put(R.id.comment_parent, 19);
        sViewsWithIds.put(R.id.edit_comment, 20);
        sViewsWithIds.put(R.id.comment, 21);
        sViewsWithIds.put(R.id.like, 22);
        sViewsWithIds.put(R.id.collect_content, 23);
        sViewsWithIds.put(R.id.share_content, 24);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ArticleDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, one entry for each index from 0 to 24 used below
        // and in sViewsWithIds. The cast order in the next constructor must match the parent
        // constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ArticleDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (ImageButton) bindings[8]
            , (ImageView) bindings[23]
            , (ImageView) bindings[21]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[19]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[22]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            , (NestedScrollView) bindings[11]
            , (RecyclerView) bindings[15]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[24]
            , (Toolbar) bindings[7]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[12]
            , (WebView) bindings[14]
        );
        // Clears the tags that data binding used to find these bound views while mapping, so no
        // mapping tag stays on them after construction.
        this.followText.setTag(null);
        this.praiseCountText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.contentText.setTag(null);
        this.topContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first pass runs even if setArticle
        // is never called. With a null article the texts are set to null and the counts to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the initial -1 becomes just the refresh bit; 0x4 &
                // 0x5 is 0x4, which is non-zero, so executeBindings still refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a pass is owed; executeBindings resets the mask to 0, and
            // only then does this return false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.article == variableId) {
            setArticle((ArticleDetailData.Article) variable);
        }
        else if (BR.comments == variableId) {
            setComments((CommentsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable ArticleDetailData.Article Article) {
        // The article is stored before the flag is raised, so a pass that sees bit 0x1 also reads
        // the new value.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the article property are notified first, then a rebind is scheduled instead
        // of the views being updated at once. Several set calls made before that pass are handled
        // by one executeBindings.
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    public void setComments(@Nullable CommentsData Comments) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to the parent, so there are no observed fields
        // here and this always reports that nothing needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String articleTitle = null;

        int articleLikeCount = 0;
        int articleCommentCount = 0;
        String articleUserName = null;
        String articleCreateTimeJavaLangObjectNullArticleCreateTime = null;
        long articleCreateTime = 0;
        String articleUserIcon = null;

        // Takes a snapshot of the flags and clears them under the lock. A setArticle that runs
        // during this pass sets a new bit and leads to another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mArticle is read once, so every value in this pass comes from the same object even if
        // setArticle replaces it meanwhile.
        ArticleDetailData.Article article = mArticle;


        // 0x5 is 0x1 OR 0x4, so the block runs after setArticle (0x1 & 0x5 = 0x1) or after
        // invalidateAll (0x4 & 0x5 = 0x4). Bit 0x2 is not tested here.
        if ((dirtyFlags & 0x5L) != 0L) {

                // With a null article the defaults stay in place: null strings, 0 for both counts
                // and 0 as the time passed to formatTimeAgo.
                if (article != null) {
                    // read article.createTime
                    articleCreateTime = article.getCreateTime();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.nickName
                    articleUserName = article.getNickName();
                    // read article.likeCount
                    articleLikeCount = article.getLikeCount();
                    // read article.avatar
                    articleUserIcon = article.getAvatar();
                    // read article.commentCount
                    articleCommentCount = article.getCommentCount();
                }


                // read TimeFormatter.formatTimeAgo(article.createTime, getRoot().getContext())
                articleCreateTimeJavaLangObjectNullArticleCreateTime = TimeFormatter.formatTimeAgo(articleCreateTime, getRoot().getContext());
        }
        // Views are written only under the same mask, so they always receive the values just
        // computed above and are left alone when no relevant bit is set.
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, articleUserName);
            // The visibility and the text of praiseCountText are both derived from the article's
            // comment count through BindingAdapters.
            BindingAdapters.setVisibilityByCount(this.praiseCountText, articleCommentCount);
            BindingAdapters.setCountText(this.praiseCountText, articleCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, articleCreateTimeJavaLangObjectNullArticleCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleTitle);
            // The placeholder drawable is resolved again on every pass and handed to setImage
            // together with the avatar string; what setImage does with each is decided in
            // BindingAdapters.
            Drawable placeErrorDrawable = AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.placeholder_448x448);
            BindingAdapters.setImage(this.avatarImage, articleUserIcon, placeErrorDrawable);

            // contentText receives the like count, formatted by the same setCountText adapter that
            // the praise text uses.
            BindingAdapters.setCountText(this.contentText, articleLikeCount);

        }

    }
}
