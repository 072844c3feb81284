/*
 * Wires an ImageView in a notification layout so that clicking it dismisses the Dialog supplied as
 * the binding variable. setDialog or setVariable stores the dialog, sets bit 0x1 and queues a
 * rebind. executeBindings then installs a dismiss listener, or removes the listener when the
 * dialog is null; bit 0x2 stands for the full invalidation set by invalidateAll.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

import app.ui.home.BindingIds;

public class TabletDialogNotificationBinding extends NotificationDialogBinding {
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
  private final ImageView mboundView1;
  private long mDirtyFlags = -1;

  public TabletDialogNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, the root and the ImageView, both found by binding tag since no id map is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TabletDialogNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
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
    // Only BindingIds.dialog is accepted; other ids return false and leave the binding unchanged.
    if (BindingIds.dialog == variableId) {
      setDialog((Dialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable Dialog dialog) {
    this.mDialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.dialog);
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
    Dialog dialog = this.mDialog;
    if ((dirtyFlags & 0x3L) != 0) {
      // The lambda captures the dialog read in this pass, so a later setDialog takes effect only
      // once its own rebind replaces the listener. A null dialog clears the listener, and the view
      // then dismisses nothing.
      this.mboundView1.setOnClickListener(dialog != null ? v -> dialog.dismiss() : null);
    }
  }
}
