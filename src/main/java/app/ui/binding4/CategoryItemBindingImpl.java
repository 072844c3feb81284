/*
 * Binds a CategoryX to one TextView. setCategory stores it and sets bit 0x1 of mDirtyFlags,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then takes and clears the
 * flags under the lock, reads the category name and writes it to the view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.BR;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot with no id table or includes, and that slot becomes
        // categoryName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.categoryName.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs after the superclass constructor but before
        // this body, so invalidateAll leaves exactly 0x2 and the first pass writes the text even
        // with no category.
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
        if (BR.category == variableId) {
            // A non-null value of another type throws ClassCastException here; any other id
            // returns false and changes nothing.
            setCategory((com.zalsaro.network.bean.CategoryX) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(com.zalsaro.network.bean.CategoryX Category) {
        this.category = Category;
        synchronized(this) {
            // OR keeps a pending 0x2, so a category set right after construction gives 0x3 and one
            // pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setCategory made during this pass marks a
        // new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsaro.network.bean.CategoryX category = this.category;
        java.lang.String categoryCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves the name null, and null is then passed to setText.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryCategoryName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
