/*
 * Connects a search-manager layout to thirteen views: the root LinearLayout plus twelve id-mapped
 * views, among them an EditText, two TagFlowLayout widgets, a RecyclerView and several
 * LinearLayout groups. The constructor collects them with mapBindings, passes the twelve to the
 * superclass, clears the root's tag and queues a full rebind. No data is bound, so executeBindings
 * only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.home.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TabletActivitySearchMgrBinding extends SearchActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 through 12; slot 0 is the root, so the array built by mapBindings needs
    // 13 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_edit, 1);
    sViewsWithIds.put(R.id.clear_text, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.history_group, 4);
    sViewsWithIds.put(R.id.delete_history, 5);
    sViewsWithIds.put(R.id.history_flow, 6);
    sViewsWithIds.put(R.id.related_group, 7);
    sViewsWithIds.put(R.id.related_refresh, 8);
    sViewsWithIds.put(R.id.related_refresh_icon, 9);
    sViewsWithIds.put(R.id.related_flow, 10);
    sViewsWithIds.put(R.id.hot_search_group, 11);
    sViewsWithIds.put(R.id.hot_search_recycler_view, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public TabletActivitySearchMgrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TabletActivitySearchMgrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, from slot 3 first to slot 1, the
    // EditText, last. Swapping two entries of the same type, such as the LinearLayout slots 4, 11,
    // 7 and 8, compiles and runs but hands the wrong view to that superclass parameter.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TagFlowLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[12]
        , (TagFlowLayout) bindings[10]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[9]
        , (EditText) bindings[1]);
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
    // Schedules executeBindings; that pass has nothing to write here beyond clearing the flags.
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
