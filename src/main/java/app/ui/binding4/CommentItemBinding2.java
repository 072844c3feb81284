/*
 * Binds one comment bean to a row of avatar, nickname, content and relative-time views. setComment
 * or invalidateAll sets bits in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step, then reads the bean
 * outside the lock and pushes its values into the views. Views are located once at construction by
 * mapBindings, which fills a six-slot array by binding tag or through the id table below.
 */
package app.ui.binding4;

import com.zalsaro.mobile.databinding.ItemSmallVideoDetailCommentTestBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.mobile.R;

import app.BindingIds;
import app.news.home.qrcode.TimeFormatter;
import app.ui.binding3.BindingAdapters;

public class CommentItemBinding2 extends ItemSmallVideoDetailCommentTestBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression to their slot in the bindings array; here only
     * the praise count view goes in, at slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.praise_count, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks the comment as changed and 0x2 a full invalidation. The -1 start value is
     * overwritten by invalidateAll in the constructor body.
     */
    public long mDirtyFlags = -1;

    public CommentItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving their tags
        // null.
        this.avatarImage.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first frame binds every view, even before any comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only the comment variable id. Any other id returns false, telling the caller the
        // variable was not stored.
        boolean variableSet = true;
        if (BindingIds.comment == variableId) {
            setComment((com.zalsaro.network.bean.CommentsData.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(com.zalsaro.network.bean.CommentsData.Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            // ORing keeps a pending full invalidation. After construction the flags are 0x2, and
            // setting a comment makes them 0x3 until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.comment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long commentCreateTime = 0;
        java.lang.String commentNickName = null;
        java.lang.String commentContent = null;
        java.lang.String commentAvatar = null;
        java.lang.String formatTimeAgoInputCommentCreateTimeContextGetContext = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsaro.network.bean.CommentsData.Comment comment = this.comment;

        // Either bit (mask 0x3) rebinds all four views. With a null comment the strings stay null
        // and the time stays 0, so the text views receive null and formatTimeAgo still gets 0. A
        // non-null comment must hold a decimal long in createTime, or Long.parseLong throws.
        if ((dirtyFlags & 0x3L) != 0) {

                if (comment != null) {
                    // read comment.createTime (the bean keeps it as text, as the comment adapters read it)
                    commentCreateTime = Long.parseLong(comment.getCreateTime());
                    // read comment.nickName
                    commentNickName = comment.getNickName();
                    // read comment.content
                    commentContent = comment.getContent();
                    // read comment.avatar
                    commentAvatar = comment.getAvatar();
                }

                // read TimeFormatter.formatTimeAgo(comment.createTime, context)
                formatTimeAgoInputCommentCreateTimeContextGetContext = TimeFormatter.formatTimeAgo(commentCreateTime, getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    BindingAdapters.setImage(this.avatarImage, commentAvatar, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.placeholder_448x448));
                    TextViewBindingAdapter.setText(this.contentText, commentContent);
                    TextViewBindingAdapter.setText(this.timeText, formatTimeAgoInputCommentCreateTimeContextGetContext);
                    TextViewBindingAdapter.setText(this.nickNameText, commentNickName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
}
