/*
 * Binds one CategoryX to a checkbox inside a frame and shows the category name as the checkbox
 * text. Setting the category, directly or through setVariable, stores it, flags it dirty and
 * schedules a rebind. executeBindings later reads and clears the flags under the lock, then pushes
 * the text. The checkbox itself is a field of CategoryItemBinding, handed up through the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;
import com.zalsaro.network.bean.CategoryX;

import app.ui.home.BindingIds;

/** Binding for tablet_item_vod_category_condition: one VOD category chip. */
public class TabletItemVodCategoryConditionBinding extends CategoryItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;
  /**
   * Bit 0x1 marks a new category and bit 0x2 a full invalidation; the field starts with all bits
   * set and the constructor's invalidateAll resets it.
   */
  private long mDirtyFlags = -1;

  public TabletItemVodCategoryConditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root frame and slot 1 is the checkbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TabletItemVodCategoryConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.checkBox.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings run even when no category has been given, in which case it
    // writes null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    if (BindingIds.category == variableId) {
      setCategory((CategoryX) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable CategoryX category) {
    this.category = category;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.category);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CategoryX category = this.category;
    if ((dirtyFlags & 0x3L) != 0) {
      // Either bit triggers the update, and a null category sets the text to null. Example: after
      // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the name is written.
      TextViewBindingAdapter.setText(this.checkBox, category != null ? category.getCategoryName() : null);
    }
  }
}
