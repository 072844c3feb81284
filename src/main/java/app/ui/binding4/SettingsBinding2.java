/*
 * Concrete binding for a settings screen. It maps eighteen view slots, passes slots 1 to 17 to the
 * SettingsBinding parent in that parent's parameter order and keeps slot 0 as the root
 * LinearLayout. No variables are bound, so the dirty flag only records that invalidateAll asked
 * for a pass, and executeBindings clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;
import androidx.databinding.DataBindingComponent;

public class SettingsBinding2 extends SettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    // view dirty flag
    public long dirtyFlags = -1;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; e.g. the first is
        // slot 10, R.id.allow_auto_pip_switch, cast to Switch. The three switches come from slots
        // 10, 13 and 16, and slots 2 and 4 are plain Views.
        super(bindingComponent, root, 0,
                (Switch) bindings[10],
                (TextView) bindings[9],
                (RelativeLayout) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[12],
                (Switch) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[17],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (Switch) bindings[16],
                (TextView) bindings[14],
                (View) bindings[2],
                (View) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // rebind special case
        this.invalidateAll();
    }

    static {
        // Slot numbers run down the id list in order, so any reordering here must be matched by
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parental_control, 1);
        sViewsWithIds.put(R.id.view_1, 2);
        sViewsWithIds.put(R.id.change_pw, 3);
        sViewsWithIds.put(R.id.view_2, 4);
        sViewsWithIds.put(R.id.language_setting, 5);
        sViewsWithIds.put(R.id.skin_setting, 6);
        sViewsWithIds.put(R.id.server_setting, 7);
        sViewsWithIds.put(R.id.auto_pip_layout, 8);
        sViewsWithIds.put(R.id.allow_auto_pip_text, 9);
        sViewsWithIds.put(R.id.allow_auto_pip_switch, 10);
        sViewsWithIds.put(R.id.notify_text, 11);
        sViewsWithIds.put(R.id.notify_des, 12);
        sViewsWithIds.put(R.id.notify_switch, 13);
        sViewsWithIds.put(R.id.traffic_text, 14);
        sViewsWithIds.put(R.id.traffic_des, 15);
        sViewsWithIds.put(R.id.traffic_switch, 16);
        sViewsWithIds.put(R.id.sign_out, 17);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass only marks the binding clean.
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
            // Set before requestRebind, so hasPendingBindings already reports true before the
            // scheduled pass runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as handled without keeping the value.
        return true;
    }
}
