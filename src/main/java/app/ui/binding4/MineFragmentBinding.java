/*
 * Locates the views of a user screen and hands them to DetailBindingBase. These are the top bar
 * and scan and settings buttons, a signed-in panel with avatar, name, email, a recordings list and
 * action rows, and a not-signed-in panel with sign-in and register buttons. No expressions are
 * bound. dirtyFlags only records that a rebind was requested: invalidateAll sets it to 1 and
 * executeBindings resets it to 0. setVariable and onFieldChange therefore do nothing with their
 * arguments.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.mobile.R;

public class MineFragmentBinding extends DetailBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Indexes 1 to 23 cover every view except the root, which sits at 0 and fills the 24-slot
        // array passed to mapBindings.
        viewsWithIds.put(R.id.bar, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_scan, 3);
        viewsWithIds.put(R.id.btn_setting, 4);
        viewsWithIds.put(R.id.has_sign_in, 5);
        viewsWithIds.put(R.id.user_info_parent, 6);
        viewsWithIds.put(R.id.iv_avatar, 7);
        viewsWithIds.put(R.id.tv_username, 8);
        viewsWithIds.put(R.id.tv_email, 9);
        viewsWithIds.put(R.id.iv_edit, 10);
        viewsWithIds.put(R.id.ll_record_parent, 11);
        viewsWithIds.put(R.id.rv_recording_list, 12);
        viewsWithIds.put(R.id.recording, 13);
        viewsWithIds.put(R.id.favorites, 14);
        viewsWithIds.put(R.id.subscription, 15);
        viewsWithIds.put(R.id.buy, 16);
        viewsWithIds.put(R.id.redemption_code, 17);
        viewsWithIds.put(R.id.parental_lock, 18);
        viewsWithIds.put(R.id.change_password, 19);
        viewsWithIds.put(R.id.sign_out, 20);
        viewsWithIds.put(R.id.not_sign_in, 21);
        viewsWithIds.put(R.id.sign_in, 22);
        viewsWithIds.put(R.id.btn_register, 23);
    }

    public final RelativeLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags = -1L;

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 23
        // (btn_register) is passed second and slot 6 (user_info_parent) last; a slot holding
        // another view type throws ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (Button) bindings[23], (ImageView) bindings[4], (TextView) bindings[16], (TextView) bindings[19], (TextView) bindings[14], (NestedScrollView) bindings[5], (RoundedImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[3], (LinearLayout) bindings[11], (LinearLayout) bindings[21], (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[17], (RecyclerView) bindings[12], (Button) bindings[22], (TextView) bindings[20], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[8], (ConstraintLayout) bindings[6]);
        rootLayout = (RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared, since every other view is located by id.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one kind of change to track.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for any id, so a caller setting a variable sees it as handled although
        // nothing is stored.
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
            // Resetting under the lock makes hasPendingBindings report false until invalidateAll
            // runs again.
            dirtyFlags = 0;
        }
    }
}
