/*
 * Binds the profile screen layout, which has no variables. Sixteen views found by id, plus the
 * root, fill a seventeen-slot array; the parent binding receives them, and each bind only resets
 * the dirty flag. invalidateAll sets 0x1 and requests a rebind, so hasPendingBindings is true from
 * construction until the first executeBindings.
 */
package app.ui.binding4;

import app.core.mobile.databinding.MeBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class ProfileBinding extends MeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here is matched by id, while slot 0 is the root, which mapBindings finds by tag.
     * Slots 1 to 16 must stay unique and below the size 17 passed in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.user_info_parent, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.tv_email, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.recording, 8);
        sViewsWithIds.put(R.id.favorites, 9);
        sViewsWithIds.put(R.id.my_download, 10);
        sViewsWithIds.put(R.id.subscription, 11);
        sViewsWithIds.put(R.id.transaction_history, 12);
        sViewsWithIds.put(R.id.event_list, 13);
        sViewsWithIds.put(R.id.event_state, 14);
        sViewsWithIds.put(R.id.redemption_code, 15);
        sViewsWithIds.put(R.id.sign_out, 16);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The size, 17, is the highest slot (16) plus one. Adding an id with a higher slot means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor. For example, bindings[2] is the back
        // ImageView, bindings[4] the rounded avatar and bindings[16] the sign-out text, each cast
        // from the slot its id was given.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is reported as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so this only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
