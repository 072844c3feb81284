/*
 * Binds the capture screen's layout to typed views. The constructor maps the inflated tree into
 * three slots and hands the button and container slots to BaseFrameButtonBinding. There are no
 * variables or observable fields, so the dirty-flag methods only track whether the first rebind
 * has run.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

/** Binding for activity_capture: the scanner container and back. */
public class ActivityCaptureBinding extends BaseFrameButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // R.id.fl_my_container goes to slot 2. Slot 0 is the root FrameLayout and slot 1 is the
    // ImageButton, which mapBindings finds by its binding tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_my_container, 2);
  }

  @NonNull
  private final FrameLayout mboundView0;
  /**
   * Starts as -1 (all bits set) so hasPendingBindings is true from construction; invalidateAll
   * narrows it to 0x1 and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1;

  public ActivityCaptureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (FrameLayout) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((View) bindings[1]).setTag(null);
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
    return false;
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
