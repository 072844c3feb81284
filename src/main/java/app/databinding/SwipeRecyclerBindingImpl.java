/*
 * Binds the swipe-refresh layout and its recycler view. The layout has no variables or
 * expressions. Construction maps two slots, with the swipe-refresh root at 0 and the recycler at
 * 1, and the single dirty bit is set by invalidateAll and cleared by executeBindings without
 * changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;
import com.zalsaro.home.R;

public class SwipeRecyclerBindingImpl extends SwipeRecyclerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    public long dirtyFlags = -1L;

    public SwipeRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the swipe-refresh root at 0, found through its tag, and the recycler view at
        // 1, found through viewIdsMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdsMap));
    }

    public SwipeRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        // The swipe-refresh layout is the root view, so clearing its binding tag resets the tag
        // used to locate it.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it means "refresh everything".
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, a pass only clears the flag so hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        // Only the recycler view needs an id entry, since the root is located separately.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.recycler_view, 1);
    }
}
