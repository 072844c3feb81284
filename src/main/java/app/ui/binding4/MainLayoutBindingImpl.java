/*
 * Concrete binding for the main layout. The short constructor has mapBindings walk the root and
 * fill sixteen slots using the id table. The long one casts each slot and passes it to
 * MainLayoutBinding, clears the root's tag, attaches itself to the root and schedules a first
 * bind. With no variables or observed fields, binding only toggles bit 0x1 of mDirtyFlags.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class MainLayoutBindingImpl extends MainLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are the indexes mapBindings writes into. Fifteen ids take slots 1 to 15 and
        // slot 0 is the root, which gives the size 16 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_parent, 1);
        sViewsWithIds.put(R.id.home_logo, 2);
        sViewsWithIds.put(R.id.search_container, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.navigation_bar, 7);
        sViewsWithIds.put(R.id.slide_menu_layout, 8);
        sViewsWithIds.put(R.id.user_avatar, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.user_email, 11);
        sViewsWithIds.put(R.id.top_line, 12);
        sViewsWithIds.put(R.id.menu_list, 13);
        sViewsWithIds.put(R.id.bottom_line, 14);
        sViewsWithIds.put(R.id.setting, 15);
    }

    public MainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16
                , sIncludes, sViewsWithIds));
    }
    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainLayoutBinding's parameter order, so the slots jump around: slot 6
        // (the CardView) comes first and slot 14 second. A new id needs both a table entry and a
        // matching argument.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ExpandableListView) bindings[13]
            , (com.zalsaro.common.views.NavigationBarView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.zalsaro.common.views.NoScrollViewPager) bindings[5]
            );
        // Slot 0 is the root, so drawerLayout is the root view here. Its tag is cleared before
        // setRootTag attaches this binding to the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag under the lock, then requestRebind schedules executeBindings.
        // hasPendingBindings reports true until that runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every flag under the lock; there are no views to update, so this is all a rebind
        // does.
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
