/*
 * Binds one phone area entry to a list item. setAreaCode, directly or through setVariable, stores
 * the entry, marks a dirty bit and requests a rebind. executeBindings later copies the entry's
 * name and code into the two text views. Pending work lives in the dirtyFlags bit set, which is
 * read and written only while synchronized on the binding. The constructor resolves the views from
 * the inflated layout and ends with invalidateAll, so the first pass writes both texts.
 */
package app.tablet.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.network.bean.login.AreaData;
import com.zalsaro.tablet_login.R;

import app.tablet.login.BindingVariableIds;

public class AreaItemBindingImpl extends AreaItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 and 4 hold the two image views, after the root at 0 and the text views at 1 and 2,
    // which is why mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selected_background, 3);
    sViewsWithIds.put(R.id.selected_icon, 4);
  }

  public final ConstraintLayout constraintRoot;

  // dirty flags: 0x1 area code set, 0x2 full rebind
  public long dirtyFlags = -1;

  public AreaItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public AreaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    this.areaName.setTag(null);
    this.areaCode.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full rebind already covers a pending area-code bit.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id leaves variableSet false, which tells the caller that this layout has no
    // variable by that id.
    if (BindingVariableIds.areaCode == variableId) {
      setAreaCode((AreaData.PhoneAreaCode) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAreaCode(AreaData.PhoneAreaCode AreaCode) {
    this.mAreaCode = AreaCode;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.areaCode);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding registers no observed fields (the local field count passed up is 0), so this
    // always reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot is taken and cleared under the lock. A setter that runs during this pass
      // re-marks its bit for the next pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String areaCodePhoneAreaCode = null;
    java.lang.String areaCodeAreaName = null;
    AreaData.PhoneAreaCode areaCode = mAreaCode;

    // Mask 0x3 covers both the area-code bit and the full-rebind bit. For example, flags 0x2 after
    // construction with no entry set leave both strings null, and null is then written to both
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (areaCode != null) {
            areaCodePhoneAreaCode = areaCode.getPhoneAreaCode();
            areaCodeAreaName = areaCode.getAreaName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.areaName, areaCodeAreaName);
        TextViewBindingAdapter.setText(this.areaCode, areaCodePhoneAreaCode);
    }
  }
}
