/*
 * Binds one CategoryContentData.Content to a row with a cover image, two text views and a gif
 * view. setContent or setVariable stores the content, sets bit 0x1 in dirtyFlags and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings later snapshots and clears those
 * bits under the object's lock, reads channelName and poster, and falls back to the logo when the
 * poster is null or empty. All view writes happen in executeBindings, so several setter calls
 * before a pass collapse into one round of writes.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.mobile.ui.BindingIds;
import app.ui.binding3.BindingAdapters;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.CategoryContentData;

public class CategoryItemBindingImpl2 extends CategoryItemBinding2  {

    /**
     * No included layouts, so mapBindings only resolves tagged views and the ids listed below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the gif view's id in slot 4 of the bindings array; slots 0 to 3 are the root and the
     * three tagged views that expressions write.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playing_img, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * pass runs.
     */
    public long dirtyFlags = -1;
    /**
     * Five slots: the root layout, ivCover, tvTitle, tvSubTitle and the gif view found by id.
     */
    public CategoryItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CategoryItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalsaro.common.views.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zalsaro.widget.GifView) bindings[4]
            );
        // Clears the layout tags mapBindings used to find these views; setRootTag then ties the
        // root view to this binding.
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views get initial values even if no content is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, which setContent and executeBindings also update under the
        // same monitor.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the content variable is known; any other id returns false and changes nothing, and
        // a value that is not a Content throws ClassCastException on the cast.
        if (BindingIds.content == variableId) {
            setContent((com.zalsaro.network.bean.CategoryContentData.Content) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(CategoryContentData.Content Content) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // content.
        this.mContent = Content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that content changed; requestRebind then schedules the
        // pass that runs executeBindings.
        notifyPropertyChanged(BindingIds.content);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local snapshot: bits set by a setter after the lock is released stay in the
        // field for the next pass. The 0x4 and 0x8 bits added below go only into this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
            com.zalsaro.network.bean.CategoryContentData.Content content = mContent;
            boolean contentPosterEmpty = false;
            java.lang.String contentGetChannelName = null;
            java.lang.String contentGetLogo = null;
            java.lang.String contentGetPoster = null;

            // 0x3 means new content or a full invalidation; with neither bit set, no view is
            // touched.
            if ((dirtyFlags & 0x3L) != 0) {

                    // A null content leaves channelName and poster null; the empty-poster path is
                    // then taken, the logo also stays null, and every view receives null.
                    if (content != null) {
                        // read content.channelName
                        contentGetChannelName = content.getChannelName();
                        // read content.poster
                        contentGetPoster = content.getPoster();
                    }

                    // read content.poster is null or empty
                    contentPosterEmpty = (contentGetPoster != null ? contentGetPoster.length() : 0) == 0;
                // 0x8 marks that the logo is needed and 0x4 that the poster will be used. Poster
                // "a.jpg" has length 5, so 0x4 is set and the logo is never read; poster "" or
                // null counts as length 0 and sets 0x8.
                if((dirtyFlags & 0x3L) != 0) {
                    if(contentPosterEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }

        // The logo getter runs only on the empty-poster path.
        if (((dirtyFlags & 0x8L) != 0)) {

                    if (content != null) {
                        // read content.logo
                        contentGetLogo = content.getLogo();
                    }
        }

        // Both tvTitle and tvSubTitle receive channelName. The cover gets the chosen URL, with the
        // 1500x840 banner placeholder drawable also passed to BindingAdapters.setImage.
        if ((dirtyFlags & 0x3L) != 0) {
            // the logo stands in when there is no poster
            java.lang.String contentPosterContentLogoContentPoster = ((contentPosterEmpty) ? (contentGetLogo) : (contentGetPoster));

            BindingAdapters.setImage(this.ivCover, contentPosterContentLogoContentPoster, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.placeholder_banner_1500x840));
            TextViewBindingAdapter.setText(this.tvTitle, contentGetChannelName);
            TextViewBindingAdapter.setText(this.tvSubTitle, contentGetChannelName);
        }
    }
}
