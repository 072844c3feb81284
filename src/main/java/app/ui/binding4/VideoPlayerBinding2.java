/*
 * Binding for a layout that consists of a single VideoView. mapBindings fills one slot, the root
 * itself, which goes to the VideoPlayerBinding parent. No variables are bound, so the dirty flag
 * only tracks whether invalidateAll has asked for a pass, which executeBindings then clears.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.signlePlayer.VideoView;
import androidx.databinding.DataBindingComponent;

public class VideoPlayerBinding2 extends VideoPlayerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // view dirty flag
    public long dirtyFlags = -1;

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot for the root VideoView; with sViewsWithIds null, no views are looked up by id.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VideoView) bindings[0]);
        // Clears the tag on the view the parent exposes as videoView, then setRootTag tags the
        // root with this binding.
        this.videoView.setTag(null);
        this.setRootTag(root);
        // rebind special case
        this.invalidateAll();
    }

    static {
        // No child views carry ids, so no id-to-slot map is built.
        sViewsWithIds = null;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so a pass is reported as pending until it runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
