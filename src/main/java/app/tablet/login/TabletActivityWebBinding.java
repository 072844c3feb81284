/*
 * Concrete binding for the web activity layout. Its root LinearLayout holds an included
 * common_toolbar binding and a WebView. It has no variables of its own, so setVariable accepts
 * none, and executeBindings only clears its flag and runs the toolbar's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the toolbar binding, so
 * the included layout is refreshed and observed together with this one.
 */
package app.tablet.login;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.common.databinding.CommonToolbarBinding;
import com.zalsaro.tablet_login.R;

import app.tablet.login.databinding.WebActivityBinding;

public class TabletActivityWebBinding extends WebActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 the root, 1 the common_toolbar include placed inside the root, 2 the WebView
    // found through its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {com.zalsaro.common.R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public TabletActivityWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TabletActivityWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CommonToolbarBinding) bindings[1]
        , (WebView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child binding, so it is tied to this binding's rebinds.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the toolbar too, so a full refresh also redraws the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending when either this binding or the toolbar still has unapplied changes.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * No variables are declared for this layout, so every id is refused with false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing of its own to bind. It resets the flag and then applies the toolbar's pending bindings
   * in this same pass.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
