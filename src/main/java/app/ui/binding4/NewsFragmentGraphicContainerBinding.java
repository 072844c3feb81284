/*
 * Concrete GraphicContainerBinding that finds the tab strip, search image and ViewPager by id at
 * indexes 1, 2 and 3 and takes the root LinearLayout at index 0. It passes the three views up in
 * the order search, tabs, pager. It declares no variables, so setVariable always returns false and
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;

public class NewsFragmentGraphicContainerBinding extends GraphicContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.search, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public NewsFragmentGraphicContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, indexes 0 to 3; every index in sViewsWithIds must stay below this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewsFragmentGraphicContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 2 goes first because GraphicContainerBinding takes searchButton before tabLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (SuperTabLayoutView) bindings[1]
        , (ViewPager) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, that is, from construction until the first executeBindings.
   */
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
