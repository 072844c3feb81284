/*
 * Exposes the tablet purchase screen's two section titles, their recycler views and a plain View
 * as public fields, each found by resource id. Nothing is bound from data. With no variables, the
 * dirty flag only shows whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.home.R;

/** Binding for tablet_activity_purchase: the basic packages and the additional bundles on sale. */
public class TabletActivityPurchaseBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 come from these ids and slot 0 is the root, so mapBindings is given 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.basic_package_title, 1);
    sViewsWithIds.put(R.id.basic_recyclerview, 2);
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.additional_title, 4);
    sViewsWithIds.put(R.id.additional_recyclerview, 5);
  }

  @NonNull
  public final RecyclerView additionalRecyclerview;
  @NonNull
  public final TextView additionalTitle;
  @NonNull
  public final TextView basicPackageTitle;
  @NonNull
  public final RecyclerView basicRecyclerview;
  @NonNull
  public final View view;
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public TabletActivityPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TabletActivityPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.additionalRecyclerview = (RecyclerView) bindings[5];
    this.additionalTitle = (TextView) bindings[4];
    this.basicPackageTitle = (TextView) bindings[1];
    this.basicRecyclerview = (RecyclerView) bindings[2];
    // The cast is only to View, so any view class in the layout is accepted here.
    this.view = (View) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks a rebind as pending, but since executeBindings only clears the flag, the pass has no
    // visible effect.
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
    // Rejects every id because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, so the recycler views and titles are not touched by this pass.
      mDirtyFlags = 0;
    }
  }
}
