/*
 * Binds one favorites entry to its item views. setContent stores the data and marks it dirty, and
 * executeBindings later reads the nickname, title, comment count, poster and creation time and
 * writes them to the views. The views are located once in the constructor via mapBindings.
 * mDirtyFlags tracks pending work under a lock: bit 0x1 means new content and bit 0x2 means a full
 * invalidate, and a pass writes views only when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.home.R;

import app.BR;
import app.ui.binding2.ViewBindings;

public class FavoritesItemBinding extends FavoritesItemBindingBase  {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FavoritesItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 8 is the slot count, one slot for each index 0 to 7 that the other constructor reads.
        this(component, root, mapBindings(component, root, 8, INCLUDES, sViewsWithIds));
    }
    public FavoritesItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[2]
            , (CheckBox) bindings[7]
            , (TextView) bindings[3]
            , (RoundedImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears each view's tag, and setRootTag then links root back to this binding.
        this.nickNameView.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.posterView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills every view even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any content bit, because 0x2 alone already makes the pass
                // rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.content so the caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((com.zalsaro.network.bean.FavoritesData.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.zalsaro.network.bean.FavoritesData.Content content) {
        this.content = content;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so content set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, and the rest of the pass works
            // on the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long contentCreateTime = null;
        long contentGetCreateTime = 0;
        java.lang.String contentCommentCount1 = null;
        java.lang.String contentCommentCount = null;
        java.lang.String contentNickName = null;
        java.lang.Integer contentCommentCount2 = null;
        java.lang.String contentCreateTimeJavaLangObjectNullContentTitle = null;
        java.lang.String contentTitle = null;
        java.lang.String contentPoster = null;
        com.zalsaro.network.bean.FavoritesData.Content content = this.content;
        long contentCreateTime1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null content every string stays null and contentGetCreateTime stays 0, so
                // the text views are cleared and the time text comes from timeAnalysis(0, ...).
                if (content != null) {
                    // read content.createTime
                    contentGetCreateTime = content.getCreateTime();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.commentCount
                    contentCommentCount = content.getCommentCount();
                    // read content.nickName
                    contentNickName = content.getNickName();
                    // read content.poster
                    contentPoster = content.getPoster();
                }
            contentCreateTime = contentGetCreateTime;
            // read Integer.valueOf(content.commentCount)
            try {
                // Integer.valueOf throws NumberFormatException for a null or non-numeric string,
                // which leaves contentCommentCount2 null, and safeUnbox turns that into 0. For
                // example, "12" passes 12 to returnNewCount, while "abc" or null passes 0.
                contentCommentCount2 = java.lang.Integer.valueOf(contentCommentCount);
            } catch (java.lang.NumberFormatException e) {
                contentCommentCount2 = null;
            }


                // read safeUnbox(content.createTime)
                contentCreateTime1 = androidx.databinding.ViewDataBinding.safeUnbox(contentCreateTime);
                // read com.zalsaro.common.util.TimeUtils.timeAnalysis(safeUnbox(content.createTime), context)
                contentCreateTimeJavaLangObjectNullContentTitle = com.zalsaro.common.util.TimeUtils.timeAnalysis(contentCreateTime1, getRoot().getContext());
                // read com.zalsaro.common.util.CountUtils.returnNewCount(safeUnbox(content.commentCount))
                contentCommentCount1 = com.zalsaro.common.util.CountUtils.returnNewCount(androidx.databinding.ViewDataBinding.safeUnbox(contentCommentCount2));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.nickNameView.setText(contentNickName);
            // The formatted comment count becomes the checkbox's text.
            TextViewBindingAdapter.setText(this.checkBox, contentCommentCount1);
            // The poster URL goes to loadImage along with a placeholder drawable.
            ViewBindings.loadImage(this.posterView, contentPoster,
                    AppCompatResources.getDrawable(posterView.getContext(), R.drawable.placeholder_banner_1500x840));
            this.timeView.setText(contentCreateTimeJavaLangObjectNullContentTitle);
            this.titleView.setText(contentTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
