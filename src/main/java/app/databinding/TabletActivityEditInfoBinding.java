/*
 * Wires the tablet edit-info screen to its views. The public constructor maps the inflated tree
 * into a 25-slot array. The private constructor hands slots 1 to 24 to the ChannelsLayoutBinding
 * constructor, clears the lookup tags of the tagged views and adopts the included common_toolbar
 * as a child binding. No variables are bound, so the dirty flag only marks a pending rebind, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.databinding.CommonToolbarBinding;
import com.zalsaro.home.R;

/** Binding for tablet_activity_edit_info: avatar, one row per profile value (birthday, email, gender, phone, nickname, about me) and submit. */
public class TabletActivityEditInfoBinding extends ChannelsLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, holds one include, and the toolbar's binding is placed in slot 23.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0,
        new String[] {"common_toolbar"},
        new int[] {23},
        new int[] {com.zalsaro.common.R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The avatar is found by resource id, not by tag, and takes slot 24, the last one within the
    // count of 25.
    sViewsWithIds.put(R.id.avatar, 24);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public TabletActivityEditInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private TabletActivityEditInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must follow the superclass constructor's parameter order, and each cast must match
    // the view class in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[24]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[5]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (ConstraintLayout) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (ConstraintLayout) bindings[19]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (TextView) bindings[22]
        , (CommonToolbarBinding) bindings[23]
        , (FrameLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.contentContainer.setTag(null);
    this.itemLayout1.setTag(null);
    ((View) bindings[3]).setTag(null);
    this.itemTitle1.setTag(null);
    ((View) bindings[5]).setTag(null);
    ((View) bindings[6]).setTag(null);
    this.itemLayout2.setTag(null);
    ((View) bindings[8]).setTag(null);
    this.itemTitle2.setTag(null);
    this.itemLayout3.setTag(null);
    ((View) bindings[11]).setTag(null);
    this.itemTitle3.setTag(null);
    this.itemLayout4.setTag(null);
    ((View) bindings[14]).setTag(null);
    this.itemTitle4.setTag(null);
    this.itemLayout5.setTag(null);
    ((View) bindings[17]).setTag(null);
    this.itemTitle5.setTag(null);
    this.itemLayout6.setTag(null);
    ((View) bindings[20]).setTag(null);
    this.itemTitle6.setTag(null);
    this.footerTitle.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Without this, the toolbar would keep its old values after a full refresh of the screen.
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
    // The toolbar's pending work counts here too, because the toolbar is only rebound through this
    // binding's executeBindings.
    if (toolbar.hasPendingBindings()) {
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
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar observes the same lifecycle as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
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
    // This layout binds nothing of its own, so clearing the flag and running the toolbar's
    // bindings is the whole pass.
    executeBindingsOn(toolbar);
  }
}
