/*
 * Concrete binding for a layout built from a toolbar, an EditText, two tag flow layouts, three
 * constraint Groups and a RecyclerView. mapBindings fills twenty slots, with the root in slot 0
 * and nineteen ids in slots 1 to 19. The long constructor casts each slot and passes it to
 * NewsActivitySearchBinding, then clears the root tag, attaches itself and schedules a first bind.
 * With no variables, a bind only clears bit 0x1.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class SearchBindingImpl extends NewsActivitySearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot mapBindings fills for it. Slots run from 1 to 19 with 0
        // reserved for the root, which gives the size 20 below. A new id must take the next free
        // slot and raise that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_parent, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.search_content, 4);
        sViewsWithIds.put(R.id.search_close, 5);
        sViewsWithIds.put(R.id.search_cancel, 6);
        sViewsWithIds.put(R.id.history_title, 7);
        sViewsWithIds.put(R.id.delete_history, 8);
        sViewsWithIds.put(R.id.history_flow, 9);
        sViewsWithIds.put(R.id.history_group, 10);
        sViewsWithIds.put(R.id.popular_title, 11);
        sViewsWithIds.put(R.id.popular_flow, 12);
        sViewsWithIds.put(R.id.refresh_title, 13);
        sViewsWithIds.put(R.id.recommend_refresh, 14);
        sViewsWithIds.put(R.id.popular_group, 15);
        sViewsWithIds.put(R.id.host_search_title, 16);
        sViewsWithIds.put(R.id.last_update_time, 17);
        sViewsWithIds.put(R.id.search_host_recycler_view, 18);
        sViewsWithIds.put(R.id.host_search_group, 19);
    }

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20
                , sIncludes, sViewsWithIds));
    }
    public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 8 comes first
        // and the root, slot 0, is eighth. With seven TextViews and three each of ImageViews and
        // Groups, a swapped slot still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tag of rootLayout, a superclass field, before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x1 under the lock keeps hasPendingBindings true until the
                // executeBindings that requestRebind schedules clears it.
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
        // Accepts any variable id and value, returns true and marks nothing dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is reported as not needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
