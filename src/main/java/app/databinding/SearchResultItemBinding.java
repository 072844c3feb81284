/*
 * Binds a search result's poster. setSearchInfo stores the item and marks it dirty, and
 * executeBindings loads searchInfo's poster into posterView. The views come from mapBindings with
 * three slots, and tv_title is found by id into slot 2. mDirtyFlags uses 0x1 for a new item and
 * 0x2 for a full invalidate, and both are read and cleared under a lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalsaro.common.views.RoundImageView;
import com.zalsaro.home.R;

import app.BR;
import app.ui.binding2.ViewBindings;

public class SearchResultItemBinding extends SearchResultItemBindingBase  {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SearchResultItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 slots: index 0 is the root, 1 the poster and 2 the title.
        this(component, root, mapBindings(component, root, 3, INCLUDES, sViewsWithIds));
    }
    public SearchResultItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.posterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any set bits with 0x2 so the next pass reloads the poster whether or
                // not an item was ever set.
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
        boolean variableSet = true;
        if (BR.searchInfo == variableId) {
            setSearchInfo((com.zalsaro.network.bean.search.SearchResultData.Content.SearchInfo) variable);
        }
        else {
            // Any id other than BR.searchInfo is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchInfo(@Nullable com.zalsaro.network.bean.search.SearchResultData.Content.SearchInfo searchInfo) {
        this.searchInfo = searchInfo;
        synchronized(this) {
            // Set under the lock that executeBindings clears with, so an item set during a pass is
            // kept for the next one.
            mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchInfoPoster = null;
        com.zalsaro.network.bean.search.SearchResultData.Content.SearchInfo searchInfo = this.searchInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves searchInfoPoster null, so loadImage receives a null poster.
                if (searchInfo != null) {
                    // read searchInfo.poster
                    searchInfoPoster = searchInfo.getPoster();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // No placeholder drawable is passed here.
            ViewBindings.loadImage(this.posterView, searchInfoPoster, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
