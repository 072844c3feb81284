/*
 * Concrete binding for the title bar layout. It finds the root, the back image and the title text,
 * and turns four variables (activity, dialog, showBack and title) into the back button's click
 * action and visibility and the title text. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits are set. A full refresh sets a separate bit that every check includes,
 * so the first pass applies all four values.
 */
package app.tablet.login;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.tablet_login.R;

/** The title bar of the tablet login activities. */
public class TabletActivityTopContainerBinding extends TopContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Bits: 0x1 activity, 0x2 dialog, 0x4 showBack, 0x8 title, 0x10 full refresh. The -1 start value
   * is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public TabletActivityTopContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * mapBindings filled three slots: 0 the root ConstraintLayout, 1 the back ImageView, 2 the title
   * TextView. Clearing their tags afterwards removes the markers mapBindings used to find them.
   */
  private TabletActivityTopContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.back.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces, rather than ORs, the bits with 0x10, which every mask in executeBindings includes,
   * so the next pass rewrites all views.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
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

  /**
   * Dispatches by BindingVariableIds id and casts to the setter's type, so a value of the wrong
   * type throws ClassCastException. An unknown id changes nothing and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariableIds.activity == variableId) {
      setActivity((Activity) variable);
    } else if (BindingVariableIds.dialog == variableId) {
      setDialog((Dialog) variable);
    } else if (BindingVariableIds.showBack == variableId) {
      setShowBack((Boolean) variable);
    } else if (BindingVariableIds.title == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable Activity activity) {
    this.mActivity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.activity);
    super.requestRebind();
  }

  @Override
  public void setDialog(@Nullable Dialog dialog) {
    this.mDialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.dialog);
    super.requestRebind();
  }

  @Override
  public void setShowBack(@Nullable Boolean showBack) {
    this.mShowBack = showBack;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.showBack);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariableIds.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Bits are read and reset together under the lock, so a setter running during this pass sets
   * fresh bits for the next pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Activity activity = mActivity;
    Dialog dialog = mDialog;
    Boolean showBack = mShowBack;
    String title = mTitle;
    // Example: after setActivity alone the bits are 0x1, and 0x1 & 0x11 is non-zero, so this block
    // runs and the others are skipped. A null activity leaves the existing listener in place.
    if ((dirtyFlags & 0x11L) != 0) {
      if (activity != null) {
        this.back.setOnClickListener(v -> activity.finish());
      }
    }
    // Runs after the activity block. When both an activity and a dialog are set and dirty, the
    // dismiss listener replaces the finish listener.
    if ((dirtyFlags & 0x12L) != 0) {
      if (dialog != null) {
        this.back.setOnClickListener(v -> dialog.dismiss());
      }
    }
    // safeUnbox turns a null showBack into false, so the back button stays GONE until showBack is
    // set to true.
    if ((dirtyFlags & 0x14L) != 0) {
      this.back.setVisibility(safeUnbox(showBack) ? View.VISIBLE : View.GONE);
    }
    // A null title is handed to the adapter as is, and the adapter decides what the text view
    // shows.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.title, title);
    }
  }
}
