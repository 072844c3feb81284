/*
 * Binding for a screen with a toolbar, a top bar holding back, title and cancel views, and a tab
 * strip over a ViewPager. Seven ids map to indexes 1 to 7, and mapBindings fills an eight-slot
 * array with the root at 0. The constructor passes the seven views to BaseTopBarTabLayoutBinding.
 * No variables are declared, so the binding keeps only a dirty flag that executeBindings clears.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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

/** Binding for news_person_center_activity_history: back, title and the edit / cancel button over the history tabs. */
public class NewsPersonCenterActivityHistoryBinding extends BaseTopBarTabLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.top_bar, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.tab_layout, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public NewsPersonCenterActivityHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NewsPersonCenterActivityHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go up in the order back 3, title 4, top bar 2, tabs 6, toolbar 1, cancel 5, pager 7;
    // reordering these arguments or the map would hand the wrong view to a field or fail a cast.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[2]
        , (SuperTabLayoutView) bindings[6]
        , (Toolbar) bindings[1]
        , (TextView) bindings[5]
        , (ViewPager) bindings[7]);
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
    // Returns false for every id, because this layout declares no variables.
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
