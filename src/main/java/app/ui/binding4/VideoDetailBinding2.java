/*
 * Concrete binding for a video detail screen. It maps twenty view slots and passes all of them,
 * including the slot 0 FrameLayout, to the VideoDetailBinding parent, so it keeps no root field of
 * its own. The slots cover the player, the account header, the comment list and input, the like,
 * collect and share controls, and the recommendation list. No variables are bound, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.signlePlayer.VideoView;
import androidx.databinding.DataBindingComponent;

public class VideoDetailBinding2 extends VideoDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // view dirty flag
    public long dirtyFlags = -1;

    public VideoDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 is the root plus the nineteen ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public VideoDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order; e.g. the first is slot 2,
        // account_head_portrait, as a RoundedImageView, and slot 0, the root FrameLayout, is the
        // seventeenth argument.
        super(bindingComponent, root, 0,
                (RoundedImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (ImageView) bindings[18],
                (ImageView) bindings[14],
                (TextView) bindings[15],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[9],
                (RecyclerView) bindings[11],
                (TextView) bindings[4],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (ImageView) bindings[16],
                (TextView) bindings[17],
                (NestedScrollView) bindings[7],
                (RecyclerView) bindings[8],
                (FrameLayout) bindings[0],
                (ImageView) bindings[19],
                (TextView) bindings[6],
                (VideoView) bindings[1]);
        // Only this view's tag is cleared here, before the root is tagged with the binding.
        this.playerContainer.setTag(null);
        this.setRootTag(root);
        // rebind special case
        this.invalidateAll();
    }

    static {
        // Each id's slot decides which bindings entry the constructor casts; e.g. R.id.like is
        // slot 16, cast to ImageView, and R.id.like_count is slot 17, a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.account_head_portrait, 2);
        sViewsWithIds.put(R.id.account_name, 3);
        sViewsWithIds.put(R.id.create_time, 4);
        sViewsWithIds.put(R.id.follow, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.netsted_view, 7);
        sViewsWithIds.put(R.id.recommend_recycler_view, 8);
        sViewsWithIds.put(R.id.comment_layout, 9);
        sViewsWithIds.put(R.id.all_comment_count, 10);
        sViewsWithIds.put(R.id.comment_recycler_view, 11);
        sViewsWithIds.put(R.id.comment_edit_parent, 12);
        sViewsWithIds.put(R.id.edit_comment, 13);
        sViewsWithIds.put(R.id.comment, 14);
        sViewsWithIds.put(R.id.comment_count, 15);
        sViewsWithIds.put(R.id.like, 16);
        sViewsWithIds.put(R.id.like_count, 17);
        sViewsWithIds.put(R.id.collect_content, 18);
        sViewsWithIds.put(R.id.share_content, 19);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass has nothing to write, so it only marks the binding clean.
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
            // A non-zero value keeps hasPendingBindings true until the scheduled pass clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, but nothing is stored.
        return true;
    }
}
