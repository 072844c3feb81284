/*
 * Binds the change-email screen. mapBindings fills eight slots: slot 0 is the root LinearLayout,
 * and slots 1 to 7 are the views in the static id table. The constructor casts slots 1 to 7 for
 * SearchBarBinding and keeps the root. The binding has no variables, so a rebind only clears the
 * dirty flag.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

/** Binding for activity_edit_email: the new address, the code sent to it and submit. */
public class VerifyCodeBindingImpl extends SearchBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow layout order; with the root at 0, the top slot, 7, gives the size 8.
    sViewsWithIds.put(R.id.search_parent, 1);
    sViewsWithIds.put(R.id.new_email, 2);
    sViewsWithIds.put(R.id.layout, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.verification_code, 5);
    sViewsWithIds.put(R.id.get_verification, 6);
    sViewsWithIds.put(R.id.submit, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Every bit is set until the constructor's invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1;

  public VerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the base constructor's parameter order, not slot order: 1, 2, 6, 3, 4, 5,
    // 7. So the get-verification TextView from slot 6 is the third argument.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[4]
        , (EditText) bindings[5]
        , (TextView) bindings[7]);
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
    // No variable ids are declared, so every one returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset; no view is written.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
