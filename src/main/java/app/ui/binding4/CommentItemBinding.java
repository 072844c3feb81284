/*
 * Binds a comment list item layout whose views take no data from this class. The constructor maps
 * seven views by id into the base class, and the dirty-flag methods only track whether a binding
 * pass is still owed. invalidateAll sets mDirtyFlags to 0x1, and executeBindings clears it without
 * writing to any view; both synchronize on the binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.mobile.R;

public class CommentItemBinding extends BaseCommentItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6 of the bindings array; slot 0 holds the root LinearLayout, which is
     * why the constructor asks mapBindings for 7 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.account_name, 3);
        sViewsWithIds.put(R.id.comment_count, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.poster, 6);
    }
    /**
     * All bits start set, so hasPendingBindings is true until invalidateAll replaces the value
     * with 0x1 and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CheckBox) bindings[1]
            , (TextView) bindings[4]
            , (RoundedImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
        );
        // Clears the tag that mapping used to find the root, so it does not stay on the view after
        // construction.
        this.commentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; afterwards hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
