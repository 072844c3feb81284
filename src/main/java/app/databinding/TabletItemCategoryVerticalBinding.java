/*
 * Shows a CategoryContentData.Content as a poster in a RoundedImageView and a name in a TextView.
 * setItem stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags under the lock and, when either bit is set, loads
 * the poster and writes the name. setVariable accepts only BindingIds.item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.CategoryContentData;

import app.ui.binding2.ViewBindings;
import app.ui.home.BindingIds;

/** Binding for tablet_item_category_vertical: a VOD title as a portrait poster with its name. */
public class TabletItemCategoryVerticalBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The two bound views need no id: mapBindings fills slots 1 and 2 for them, with the root at
    // 0.
    sViewsWithIds = null;
  }

  /**
   * Change it only through setItem, which also marks it dirty; assigning the field directly does
   * not schedule a rebind.
   */
  @Bindable
  protected CategoryContentData.Content mItem;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RoundedImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1;

  public TabletItemCategoryVerticalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TabletItemCategoryVerticalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tag is cleared once the view has been mapped, as for the root.
    this.mboundView1 = (RoundedImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 requests a full rebind and stays separate from 0x1, which setItem sets.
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
    // Other ids return false; a value of another type fails the cast.
    if (BindingIds.item == variableId) {
      setItem((CategoryContentData.Content) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable CategoryContentData.Content item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }

  @Nullable
  public CategoryContentData.Content getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under one lock lets a setItem that arrives during the pass raise a new
    // bit and get its own rebind.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CategoryContentData.Content item = this.mItem;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views are
    // written with null values until an item is set.
    if ((dirtyFlags & 0x3L) != 0) {
      // The poster comes from getVPoster, and the placeholder drawable is passed alongside it even
      // when the item is null.
      ViewBindings.loadImage(this.mboundView1, item != null ? item.getVPoster() : null, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.placeholder_banner_948x1332));
      TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getName() : null);
    }
  }
}
