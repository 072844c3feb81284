/*
 * Locates the views of a news detail page and passes them to ListBindingBase. These are a top
 * container with back button, title and more button, the view count and date texts, and a recycler
 * view. Nothing is bound. dirtyFlags is set to 1 by invalidateAll and reset to 0 by
 * executeBindings, which is all hasPendingBindings reports.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;

public class NewsDetailBinding extends ListBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Indexes 1 to 7 plus the root at 0 make the 8 slots given to mapBindings.
        viewsWithIds.put(R.id.top_container, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.more, 4);
        viewsWithIds.put(R.id.views_count, 5);
        viewsWithIds.put(R.id.date, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
    }

    public final LinearLayout rootLayout;
    /**
     * -1 keeps the binding pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public NewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public NewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: back (2) first and top_container (1)
        // fifth.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (TextView) bindings[6], (ImageView) bindings[4], (RecyclerView) bindings[7], (FrameLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only between an invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts any id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int idInner) {
        return false;
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
