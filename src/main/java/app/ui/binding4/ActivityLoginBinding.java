/*
 * Concrete binding for the login layout. It maps the root and eleven id'd views into twelve slots
 * for the superclass and carries one variable, the host Activity. The activity setter records a
 * dirty bit, notifies observers and asks for a rebind; executeBindings then clears every bit.
 */
package app.ui.binding4;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

import app.ui.BR;

public class ActivityLoginBinding extends app.core.ui.binding.ActivityLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.area_code, 1);
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.et_pw, 3);
    sViewsWithIds.put(R.id.show_password, 4);
    sViewsWithIds.put(R.id.sign_in_btn, 5);
    sViewsWithIds.put(R.id.forgot_pw, 6);
    sViewsWithIds.put(R.id.checkbox, 7);
    sViewsWithIds.put(R.id.tv_privacy_agreement_remind, 8);
    sViewsWithIds.put(R.id.tv_register_remind, 9);
    sViewsWithIds.put(R.id.google_login, 10);
    sViewsWithIds.put(R.id.facebook_login, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Bit 0x1 marks the activity as changed and bit 0x2 is the invalidate-all bit. The starting
   * value -1 sets both, so a rebind is pending straight after construction.
   */
  private long mDirtyFlags = -1;

  public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order differs from the slots. For example, facebook_login (slot 11) and
    // google_login (slot 10) arrive as LinearLayouts in fourth and sixth place, and show_password
    // (slot 4) arrives as a CheckBox in seventh place.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[10]
        , (CheckBox) bindings[4]
        , (TextView) bindings[5]
        , (CheckBox) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only BR.activity (id 1) is accepted. Any other id returns false, so the caller knows it is
    // not a variable of this layout, and a non-Activity object for id 1 fails the cast.
    if (BR.activity == variableId) {
      setActivity((Activity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable Activity activity) {
    this.mActivity = activity;
    // Setting the bit under the lock keeps it from racing with executeBindings, which resets the
    // flags under the same lock.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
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
