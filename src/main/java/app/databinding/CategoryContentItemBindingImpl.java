/*
 * Binds a category content item layout so the channel name text follows the content variable.
 * setContent stores the item, sets dirty bit 0 and requests a rebind. invalidateAll replaces the
 * flags with bit 2. executeBindings takes and clears the flags under the lock, then writes the
 * channel name whenever either bit is set. The title variable goes through setVariable like
 * content, but it changes no flag and no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.CategoryContentData;
import com.zalsaro.widget.GifView;

import app.ui.home.BindingIds;

public class CategoryContentItemBindingImpl extends CategoryContentItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @NonNull
    public final ConstraintLayout root;

    static {
        includes = null;
        // Maps layout view ids to slots in the array that mapBindings fills, slots 2 to 6 here.
        // Slot 0 (the root) and slot 1 (the channel name text) have no entry, so they are found
        // through the binding tags the constructor later clears.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.card_view, 2);
        viewIdsMap.put(R.id.poster, 3);
        viewIdsMap.put(R.id.view, 4);
        viewIdsMap.put(R.id.description, 5);
        viewIdsMap.put(R.id.playing_img, 6);
    }

    // bit 0: content changed, bit 2: invalidate all
    public long dirtyFlags = -1L;

    public CategoryContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 7 entries: the highest slot, 6,
        // plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }

    public CategoryContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (TextView) bindings[5]
                , (GifView) bindings[6]
                , (RoundedImageView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
        // The binding tags were only needed to locate these views during mapBindings, so they are
        // reset to null once the views are held.
        this.root.setTag(null);
        this.channelNameText.setTag(null);
        // Stores this binding on the root view so the same binding object can be looked up from
        // that view later.
        setRootTag(root);
        // Schedules a first full pass, so the channel name view is written (as null when no
        // content is set) even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing leaves only bit 2 set. executeBindings treats it through
            // the mask 0x5 exactly like a content change.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending. That includes the initial value -1, which stays
            // until the first executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id yields false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (BindingIds.content == variableId) {
            setContent((CategoryContentData.Content) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (localFieldCount is 0), so no change ever triggers a
        // rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setContent arriving during the
            // pass then marks a new pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        CategoryContentData.Content contentLocal = content;
        String contentChannelName = null;

        // Mask 0x5 combines content changed (0x1) and invalidate all (0x4). For example, after
        // invalidateAll the flags are 0x4, 0x4 & 0x5 = 4 is non-zero, and the text is set. A null
        // content leaves contentChannelName null, so the view gets null text.
        if ((dirtyFlagsLocal & 0x5L) != 0 && contentLocal != null) {
            contentChannelName = contentLocal.getChannelName();
        }
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, contentChannelName);
        }
    }

    @Override
    public void setContent(@Nullable CategoryContentData.Content content) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new item.
        this.content = content;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of the content property are told first, and then a rebind is scheduled to
        // apply bit 0.
        notifyPropertyChanged(BindingIds.content);
        super.requestRebind();
    }

    // the title is accepted but not bound to any view
    @Override
    public void setTitle(@Nullable String title) {
    }
}
