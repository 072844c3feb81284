/*
 * Shows a search-history keyword in a single TextView that is also the layout's root. setKeyword
 * stores the keyword and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes a
 * snapshot of the flags and clears them under the lock. When either bit is set, it writes the
 * keyword's text into the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;

public class SearchKeywordBinding extends KeywordBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the layout's one slot is the root text view.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView0;

    public long mDirtyFlags = -1l;


    public SearchKeywordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SearchKeywordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the keyword bit 0x1 it forms the 0x3
                // mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.keyword == variableId) {
            // The cast throws ClassCastException if the value is not a Keyword.
            setKeyword((com.zalsaro.network.bean.search.SearchHistoryData.Keyword) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyword(@Nullable com.zalsaro.network.bean.search.SearchHistoryData.Keyword Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            // OR keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keywordKeyword = null;
        com.zalsaro.network.bean.search.SearchHistoryData.Keyword keyword = this.keyword;

        // Example: right after construction invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 =
        // 0x2, so the text is written even though no keyword has been set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null keyword the text stays null and null is written to the view.
                if (keyword != null) {
                    // read keyword.keyword
                    keywordKeyword = keyword.getKeyword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, keywordKeyword);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing is handled here.
        return false;
    }
}
