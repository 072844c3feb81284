/*
 * Binds the search-result layout's views to the fields of MainTabBinding. Those views are the
 * toolbar, back image, title, search container, search input, search icon, tab layout and view
 * pager. The public constructor has mapBindings walk the view tree into a nine-slot array, and the
 * private constructor casts each slot into the parent's parameters. No variables or observable
 * fields are bound, so the dirty flag only records that a rebind was requested until
 * executeBindings clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;

/** Binding for activity_search_result: the search box over the result tabs. */
public class ActivitySearchResultBinding extends MainTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slot 0 is held for the root, so ids start at
    // 1, and the highest slot, 8, gives the size of 9 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.search_parent, 4);
    sViewsWithIds.put(R.id.search_content, 5);
    sViewsWithIds.put(R.id.search_icon, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * -1 has every bit set, so the binding reports pending work from the moment it exists; the
   * constructor's invalidateAll then narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivitySearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order: the title at slot 3
    // comes first and the toolbar at slot 1 comes seventh. A view whose type differs from its cast
    // throws ClassCastException here.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (EditText) bindings[5]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[4]
        , (SuperTabLayoutView) bindings[7]
        , (Toolbar) bindings[1]
        , (ViewPager) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once every field is assigned, so the first scheduled rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The monitor guards the flag against an invalidateAll racing with executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, telling callers this layout declares no variables to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to apply, so running the bindings only clears the flag;
      // hasPendingBindings then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
