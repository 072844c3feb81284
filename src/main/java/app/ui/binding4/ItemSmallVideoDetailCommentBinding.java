/*
 * Binding for a comment row that keeps the root and two text views and shows a comment's nickname
 * and content in them. setItem stores the comment, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * rewrites both texts when either bit is set. The class extends a superclass of the same simple
 * name, which holds the mItem field.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.CommentsData;

import app.ui.BR;

public class ItemSmallVideoDetailCommentBinding extends com.zalsaro.mobile.databinding.ItemSmallVideoDetailCommentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  /**
   * Bit 0x1 means the item changed and bit 0x2 means everything is invalid; -1 marks all bindings
   * pending until the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ItemSmallVideoDetailCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root, and indexes 1 and 2 are the nickname and content views,
    // found by binding tags since no ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSmallVideoDetailCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
    // Any other id is left unset and reported as false; a value of the wrong type makes the cast
    // throw ClassCastException.
    if (BR.item == variableId) {
      setItem((CommentsData.Comment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CommentsData.Comment item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
    CommentsData.Comment item = this.mItem;
    // With a null item both texts are set to null, which empties them. For example, the first
    // rebind after construction sees flags 0x2 and no item, so it clears both views.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getNickName() : null);
      TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getContent() : null);
    }
  }
}
