/*
 * Binds an article to a detail screen. The constructor finds every view, clears their binding tags
 * and marks everything dirty, and executeBindings later copies the article's title, nickname,
 * comment and like counts and formatted creation time into the views. Two dirty bits hold the
 * shared state: setArticle sets 0x1 and invalidateAll sets 0x2, and executeBindings reads and
 * clears both under the instance lock before touching any view. setVariable routes the article
 * variable ID to setArticle, so the views update the same way whether the article is set directly
 * or by ID.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

import app.ui.home.BR;

public class ArticleDetailBinding extends ArticleDetailBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout IDs to slots in the bindings array. These IDs fill slots 6 to 22, while slots 0
     * to 5 come from view tags, which is why the constructor clears the tags on the views it reads
     * from those slots.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView nickNameView;
    public final TextView timeView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.graphic_main_scrollview, 6);
        viewIdsMap.put(R.id.graphic_content_writer, 7);
        viewIdsMap.put(R.id.writer_icon, 8);
        viewIdsMap.put(R.id.tablet_graphic_follow, 9);
        viewIdsMap.put(R.id.graphic_content_webview, 10);
        viewIdsMap.put(R.id.graphic_content_recommend, 11);
        viewIdsMap.put(R.id.graphic_read_more, 12);
        viewIdsMap.put(R.id.textview_comments, 13);
        viewIdsMap.put(R.id.graphic_content_comment, 14);
        viewIdsMap.put(R.id.tablet_graphic_comment, 15);
        viewIdsMap.put(R.id.graphic_comment_edit_all, 16);
        viewIdsMap.put(R.id.edit_icon, 17);
        viewIdsMap.put(R.id.edittext_comment, 18);
        viewIdsMap.put(R.id.graphic_comment_comments, 19);
        viewIdsMap.put(R.id.graphic_comment_like, 20);
        viewIdsMap.put(R.id.graphic_comment_collect, 21);
        viewIdsMap.put(R.id.graphic_comment_share, 22);
    }

    public ArticleDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The 23 is the length of the bindings array, one slot per mapped view, indices 0 to 22.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, includes, viewIdsMap));
    }

    public ArticleDetailBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Each slot is cast to the type the base class declares for it, so a layout with a
        // different view type at a slot throws ClassCastException here.
        super(bindingComponent, view, 0, (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            );
        this.commentCountView.setTag(null);
        this.titleView.setTag(null);
        this.likeCountView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameView = (TextView) bindings[2];
        this.nickNameView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        // Links this binding to the root view so it can be found from that view later, and
        // invalidateAll then queues the first bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask in
                // executeBindings and forces every value to be recomputed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether it came from setArticle or invalidateAll, means the views
            // are out of date.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any ID other than BR.article so a caller can tell the variable is not
        // part of this layout; a value of the wrong type for BR.article fails the cast.
        boolean variableSet = true;
        if (BR.article == variableId) {
            setArticle((com.zalsaro.network.bean.tordaria.ArticleDetailData.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(com.zalsaro.network.bean.tordaria.ArticleDetailData.Article Article) {
        this.article = Article;
        // The bit is set under the same lock executeBindings uses to snapshot and clear, so a
        // change made during a bind is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so a field
        // change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, and the rest of the method then works on
        // the local copy without holding the lock.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int commentCount = 0;
        java.lang.String title = null;
        com.zalsaro.network.bean.tordaria.ArticleDetailData.Article article = this.article;
        java.lang.String nickName = null;
        java.lang.String timeText = null;
        long createTime = 0;
        int likeCount = 0;

        // The 0x3 mask covers both the article bit and the invalidate-all bit, so either cause
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article the defaults stay: both counts 0, the strings null and
                // createTime 0.
                if (article != null) {
                    // read commentCount
                    commentCount = article.getCommentCount();
                    // read title
                    title = article.getTitle();
                    // read nickName
                    nickName = article.getNickName();
                    // read likeCount
                    likeCount = article.getLikeCount();
                    // read createTime
                    createTime = article.getCreateTime();
                }


                // Runs even when there is no article, so a createTime of 0 is formatted too, using
                // the root view's context.
                timeText = com.zalsaro.common.util.TimeUtils.timeAnalysis(createTime, getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each count goes to both the visibility adapter and the count-text adapter for the
            // same view.
            app.ui.binding2.ViewBindings.setVisibleIfNonZero(this.commentCountView, commentCount);
            app.ui.binding2.ViewBindings.setCountText(this.commentCountView, commentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            app.ui.binding2.ViewBindings.setVisibleIfNonZero(this.likeCountView, likeCount);
            app.ui.binding2.ViewBindings.setCountText(this.likeCountView, likeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, nickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
        }
    }
}
