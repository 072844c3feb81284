/*
 * Binds a read-article history row: the Browse item's title goes into the first text view and the
 * writer's nick name into the second. This class declares the @Bindable mItem field with its own
 * getter and setter rather than inheriting them. Setting the item flags bit 0x1, notifies the item
 * property and requests a rebind. executeBindings then copies and clears the flags under the lock
 * and writes both texts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;
import com.zalsaro.network.bean.TordaRiaHistoryData;

import app.ui.home.BindingIds;

/** Binding for tablet_item_watch_history_news: a read article (title and writer; the adapter sets the poster). */
public class TabletItemWatchHistoryNewsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @Bindable
  protected TordaRiaHistoryData.Browse mItem;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  /**
   * Bit 0x1 is the item and 0x2 is invalidateAll. Reading and clearing happen under this object's
   * lock, so a setter call on another thread is not lost.
   */
  private long mDirtyFlags = -1;

  public TabletItemWatchHistoryNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TabletItemWatchHistoryNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass clears both texts when no item has been set yet.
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
    if (BindingIds.item == variableId) {
      setItem((TordaRiaHistoryData.Browse) variable);
    } else {
      variableSet = false;
    }
    // Returns true only for BindingIds.item; any other id leaves the binding untouched.
    return variableSet;
  }

  public void setItem(@Nullable TordaRiaHistoryData.Browse item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }

  @Nullable
  public TordaRiaHistoryData.Browse getItem() {
    // Returns the stored item as it is, or null.
    return mItem;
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
    TordaRiaHistoryData.Browse item = this.mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
      // A null item sets both texts to null, which blanks a reused row.
      TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getNickName() : null);
    }
  }
}
