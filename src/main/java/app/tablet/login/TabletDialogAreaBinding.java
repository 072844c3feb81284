/*
 * Concrete binding for the area-code dialog layout, whose root LinearLayout includes the
 * tablet_dialog_top_container title bar. Its one variable, the Dialog, is forwarded to that title
 * bar. A full refresh also shows the back button and sets the title to the sign_up_area_code
 * string. Invalidation, pending checks and the lifecycle owner are passed on to the title bar
 * binding as well.
 */
package app.tablet.login;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.tablet_login.R;

public class TabletDialogAreaBinding extends AreaCodeDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: 0 the root, 1 the included title bar. The layout binds no other views by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"tablet_dialog_top_container"},
        new int[] {1},
        new int[] {R.layout.tablet_dialog_top_container});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Bits: 0x1 dialog changed, 0x2 full refresh. The constructor's invalidateAll turns the initial
   * -1 into 0x2.
   */
  private long mDirtyFlags = -1;

  public TabletDialogAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TabletDialogAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TopContainerBinding) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.topContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The title bar is invalidated with this binding, so its values are rewritten in the next
    // pass.
    topContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work held by either this binding or its title bar.
    if (topContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only the dialog id is accepted. A value that is not a Dialog throws ClassCastException at the
   * cast, and any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariableIds.dialog == variableId) {
      setDialog((Dialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is set before the 0x1 bit, so the pass that reads mDialog sees the new dialog. The
   * rebind is scheduled rather than run here.
   */
  @Override
  public void setDialog(@Nullable Dialog dialog) {
    this.mDialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.dialog);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topContainer.setLifecycleOwner(lifecycleOwner);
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
    // Fixed title bar values are written only on a full refresh (0x2), not on each dialog change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.topContainer.setShowBack(Boolean.TRUE);
      this.topContainer.setTitle(getRoot().getResources().getString(R.string.sign_up_area_code));
    }
    // Example: setDialog alone gives 0x1, and 0x1 & 0x3 is non-zero, so the dialog, even null,
    // reaches the title bar while the title is left as is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.topContainer.setDialog(dialog);
    }
    // Runs the title bar's pending bindings immediately, so its back button and title reflect this
    // pass.
    executeBindingsOn(topContainer);
  }
}
