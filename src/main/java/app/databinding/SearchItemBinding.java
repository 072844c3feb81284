/*
 * Binds one search result to a list row: title, nickname, comment count text, poster image and
 * formatted creation time. setSearchInfo, or setVariable with BR.searchInfo, stores the result and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the instance lock, reads the result's fields, turns the count and the creation-time string into
 * display text, and writes them into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

import app.ui.home.BR;

public class SearchItemBinding extends SearchItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The checkbox and the line view fill slots 6 and 7 by ID; slots 0 to 5 come from view tags,
     * which the constructor clears.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.checkbox, 6);
        viewIdsMap.put(R.id.line, 7);
    }

    public SearchItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots, indices 0 to 7, with slot 0 holding the root LinearLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIdsMap));
    }

    public SearchItemBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Only the six views found by tag have their tags cleared; the checkbox and the line view,
        // found by ID, are left alone.
        super(bindingComponent, view, 0, (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.nickNameView.setTag(null);
        this.countView.setTag(null);
        this.posterView.setTag(null);
        this.itemLayout.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 passes the 0x3 mask by itself, so assigning instead of ORing still rebinds
                // everything.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any other ID; a value of the wrong type for this ID fails the cast.
        boolean variableSet = true;
        if (BR.searchInfo == variableId) {
            setSearchInfo((com.zalsaro.network.bean.search.SearchResultData.Content.SearchInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchInfo(com.zalsaro.network.bean.search.SearchResultData.Content.SearchInfo SearchInfo) {
        this.searchInfo = SearchInfo;
        // Locked like the snapshot in executeBindings, so a set that happens at the same time as a
        // bind is not lost.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String commentCountText = null;
        java.lang.String timeText = null;
        java.lang.String nickName = null;
        com.zalsaro.network.bean.search.SearchResultData.Content.SearchInfo searchInfo = this.searchInfo;
        java.lang.String cover = null;
        int commentCount = 0;
        java.lang.String title = null;
        java.lang.String searchInfoCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no result the strings stay null and commentCount stays 0, and the count
                // text is still computed from that 0.
                if (searchInfo != null) {
                    // read searchInfo.title
                    title = searchInfo.getTitle();
                    // read searchInfo.commentCount
                    commentCount = searchInfo.getCommentCount();
                    // read searchInfo.poster
                    cover = searchInfo.getPoster();
                    // read searchInfo.createTime
                    searchInfoCreateTime = searchInfo.getCreateTime();
                    // read searchInfo.nickName
                    nickName = searchInfo.getNickName();
                }


                commentCountText = com.zalsaro.common.util.CountUtils.returnNewCount(commentCount);
                // The time text is built only when a creation time exists. The string must be a
                // whole number that Long.parseLong accepts, and a value such as "abc" or "12.5"
                // throws NumberFormatException out of the bind.
                if (searchInfoCreateTime != null) {
                    timeText = com.zalsaro.common.util.TimeUtils.timeAnalysis(java.lang.Long.parseLong(searchInfoCreateTime), getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Plain setText is used for three views, while the others go through
            // TextViewBindingAdapter, which compares with the current text before setting it. A
            // null time text leaves timeView empty.
            this.nickNameView.setText(nickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, commentCountText);
            app.ui.binding2.ViewBindings.loadImage(this.posterView, cover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.posterView.getContext(), R.drawable.placeholder_banner_1500x840));
            this.timeView.setText(timeText);
            this.titleView.setText(title);
        }
    }
}
