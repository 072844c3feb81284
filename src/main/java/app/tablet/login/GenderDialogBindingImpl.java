/*
 * Binds the gender picker dialog and drives the included dialog top bar as a nested binding. Bit
 * 0x2 comes from setDialog, 0x4 from invalidateAll, and 0x1 from a whole-object change reported by
 * the bar, and all of them live in dirtyFlags under the binding's lock. On a full rebind
 * executeBindings shows the back arrow and sets the gender title. On 0x2 or 0x4 it passes the
 * dialog to the bar, and every pass ends by executing the bar's bindings.
 */
package app.tablet.login;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.tablet_login.R;

import app.tablet.login.BindingVariableIds;

public class GenderDialogBindingImpl extends GenderDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: the card root at 0, the constraint layout at 1 holding the included bar at 2,
    // then the radio group, both radio buttons and the submit text at 3 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"tablet_dialog_top_container"},
        new int[] {2},
        new int[] {R.layout.tablet_dialog_top_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_group, 3);
    sViewsWithIds.put(R.id.radio_male, 4);
    sViewsWithIds.put(R.id.radio_female, 5);
    sViewsWithIds.put(R.id.gender_submit, 6);
  }

  public final ConstraintLayout constraintRoot;

  public final CardView cardRoot;

  // dirty flags: 0x1 top container changed, 0x2 dialog set, 0x4 full rebind
  public long dirtyFlags = -1;

  public GenderDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated tree once and fills the seven slots that the next constructor
    // casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public GenderDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[6]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (TopContainerBinding) bindings[2]
        );
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constraintRoot.setTag(null);
    this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
    this.cardRoot.setTag(null);
    // Links the bar as local field 0, and case 0 of onFieldChange depends on that index.
    setContainedBinding(this.topContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Resets the nested bar as well, so its title and dialog are re-applied on the next pass.
    topContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending when either this binding or the bar has unflushed changes.
    if (topContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingVariableIds.dialog == variableId) {
      setDialog((Dialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(Dialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.dialog);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the bar's lifecycle owner the same as this binding's.
    topContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDialogTopContainer((TopContainerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeDialogTopContainer(TopContainerBinding DialogTopContainer, int fieldId) {
    // Any field id other than the whole-object id is ignored here.
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String dialogTopContainerEditInfoGenderGetResourcesGetStringRStringEditInfoGender = null;
    TopContainerBinding dialogTopContainerContainerState = null;
    android.app.Dialog dialog = mDialog;

    // After construction the flags are 0x4, so both branches below run. A later setDialog alone
    // gives 0x2, which only reassigns the bar's dialog.
    if ((dirtyFlags & 0x6L) != 0) {
      dialogTopContainerContainerState = topContainer;
    }

    if ((dirtyFlags & 0x4L) != 0) {
        dialogTopContainerEditInfoGenderGetResourcesGetStringRStringEditInfoGender = getRoot().getResources().getString(R.string.edit_info_gender);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        dialogTopContainerContainerState.setShowBack(true);
        dialogTopContainerContainerState.setTitle(dialogTopContainerEditInfoGenderGetResourcesGetStringRStringEditInfoGender);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Set after the title, so all the bar's values are in place before executeBindingsOn runs
        // it.
        topContainer.setDialog(dialog);
    }
    // Always runs the bar's bindings, even for a pass triggered only by 0x1.
    executeBindingsOn(topContainer);
  }
}
