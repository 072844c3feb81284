/*
 * Builds FragmentForgetPasswordBinding from the inflated page, including two copies of the shared
 * edit-row layout as child bindings. mapBindings fills a ten-slot array in three parts. Slots 0 to
 * 2 hold the root and two inner LinearLayouts that have no id entry, slots 3 and 4 hold the
 * included rows, and slots 5 to 9 come from sViewsWithIds. The children keep their own dirty
 * state, so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding and then forward to both.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.mobile.R;

public class FragmentForgetPasswordBinding2 extends FragmentForgetPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 10 matches the slot count. The first setIncludes puts the row included directly in
    // the root (slot 0) into slot 3, which becomes forgetPasswordEmailItem. The second puts the
    // row included in the layout at slot 2 into slot 4, which becomes verificationItem.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0,
        new String[] {"include_me_register_next_edit_item"},
        new int[] {3},
        new int[] {R.layout.include_me_register_next_edit_item});
    sIncludes.setIncludes(2,
        new String[] {"include_me_register_next_edit_item"},
        new int[] {4},
        new int[] {R.layout.include_me_register_next_edit_item});
    // Ids start at 5 because slots 0 to 4 are taken by the tagged layouts and the two includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_tab, 5);
    sViewsWithIds.put(R.id.forget_password_area_code, 6);
    sViewsWithIds.put(R.id.phone_number, 7);
    sViewsWithIds.put(R.id.get_verification, 8);
    sViewsWithIds.put(R.id.submit, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView2;
  private long mDirtyFlags = -1;

  public FragmentForgetPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentForgetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7, the phone_number view, is passed as phoneInput. Slots 3 and 4 are child bindings, so
    // they are cast to CodeInputBindingBase rather than to a view type.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (CodeInputBindingBase) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[8]
        , (EditText) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (CodeInputBindingBase) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.forgetPasswordPhoneItem.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Registering each child routes a rebind it requests through this binding, so all three are
    // bound in one pass.
    setContainedBinding(this.forgetPasswordEmailItem);
    setContainedBinding(this.verificationItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Children are invalidated after the local flag is set and before requestRebind, so the single
    // scheduled pass covers all three bindings.
    forgetPasswordEmailItem.invalidateAll();
    verificationItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns true if this binding or either child still has work; the children are asked only
    // once the local flag is clear.
    if (forgetPasswordEmailItem.hasPendingBindings()) {
      return true;
    }
    if (verificationItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The children get the same lifecycle owner as the page, so anything they observe stops with
    // it.
    super.setLifecycleOwner(lifecycleOwner);
    forgetPasswordEmailItem.setLifecycleOwner(lifecycleOwner);
    verificationItem.setLifecycleOwner(lifecycleOwner);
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
    // Runs each child's pending bindings after the local flag is cleared; each child then checks
    // its own flags.
    executeBindingsOn(forgetPasswordEmailItem);
    executeBindingsOn(verificationItem);
  }
}
