/*
 * Fills a content item row from a UserHomePage.Content. setContent stores the object, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock and reads five properties. It converts the creation time with TimeFormatter
 * and the comment count with CountUtils, writes four text views and passes the poster string to
 * BindingAdapters.setImage.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import app.ui.binding3.BindingAdapters;
import app.news.home.qrcode.TimeFormatter;

public class ContentItemBindingImpl extends ContentItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public ContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped with no id table or includes; slot 0 becomes rootLayout and slots 1
        // to 5 the five item views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order: slot 3 is nickName, 4 commentCount, 2
        // poster, 5 createTime and 1 title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.zalsaro.common.views.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.nickName.setTag(null);
        this.commentCount.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.poster.setTag(null);
        this.createTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The all-ones initializer runs before this body, so invalidateAll leaves exactly 0x2 and
        // the first pass binds the views even while content is still null.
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
        boolean variableSet = true;
        if (BR.content == variableId) {
            // A non-null value of another type throws ClassCastException; any other id returns
            // false.
            setContent((com.zalsaro.network.bean.tordaria.UserHomePage.Content) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(com.zalsaro.network.bean.tordaria.UserHomePage.Content Content) {
        this.content = Content;
        synchronized(this) {
            // OR keeps an earlier 0x2, so content set right after construction gives 0x3 and is
            // still handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a setContent call during this pass marks a new
        // bit and gets another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentNickName = null;
        java.lang.String contentCreateTime = null;
        int contentCommentCount = 0;
        com.zalsaro.network.bean.tordaria.UserHomePage.Content content = this.content;
        java.lang.String contentPoster = null;
        java.lang.String contentTitle = null;
        long contentCreateTimeLong = 0;
        java.lang.String stringValueOfContentCommentCount = null;

        // Either bit in 0x3 triggers the full recompute. There is no per-property flag, so all
        // five views are rewritten on each pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null content the strings stay null and both numbers stay 0, yet 0 is still
                // passed to TimeFormatter.formatTimeAgo and CountUtils.returnNewCount, so those
                // two texts show whatever the helpers return for 0.
                if (content != null) {
                    // read content.nickName
                    contentNickName = content.getNickName();
                    // read content.createTime
                    contentCreateTimeLong = content.getCreateTime();
                    // read content.commentCount
                    contentCommentCount = content.getCommentCount();
                    // read content.poster
                    contentPoster = content.getPoster();
                    // read content.title
                    contentTitle = content.getTitle();
                }


                // read TimeFormatter.formatTimeAgo(content.createTime, getRoot().getContext())
                contentCreateTime = TimeFormatter.formatTimeAgo((contentCreateTimeLong), getRoot().getContext());
                // read CountUtils.returnNewCount(content.commentCount)
                stringValueOfContentCommentCount = com.zalsaro.common.util.CountUtils.returnNewCount((contentCommentCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, contentNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, stringValueOfContentCommentCount);
            // A null Drawable is passed as the third argument, so no placeholder drawable is
            // supplied for this poster.
            BindingAdapters.setImage(this.poster, contentPoster, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, contentCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
