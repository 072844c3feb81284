/*
 * Binds a layout whose views take no bound values, so the class only locates its views and tracks
 * whether a bind pass is due. The two-argument constructor maps the view tree into a four-slot
 * array. The array constructor hands slots 1 to 3 to the base class and keeps slot 0 as the root
 * container. After that, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

public class CommentSectionBinding extends CommentSectionBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which the array
        // constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_recycler_view, 1);
        sViewsWithIds.put(R.id.comment_edit_parent, 2);
        sViewsWithIds.put(R.id.comment_edit, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts as -1 (every bit set), so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1l;


    public CommentSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CommentSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // no variable is ever set.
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
        // Reports true for every id and stores nothing, so a caller can never tell a known
        // variable from an unknown one here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // this layout has no binding expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable is ever registered
        // and every change is declined.
        return false;
    }
}
