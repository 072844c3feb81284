/*
 * Binds the sign-in screen and drives the included activity top bar as a nested binding.
 * setActivity stores the activity and sets bit 0x2, invalidateAll sets 0x4 and invalidates the
 * bar, and the bar reports a whole-object change as 0x1. executeBindings hands the activity to the
 * bar on 0x2 or 0x4, sets the sign-in title with the back arrow hidden only on a full rebind, and
 * always finishes by running the bar's own bindings. The lifecycle owner and the pending check are
 * forwarded to the bar.
 */
package app.tablet.login;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.tablet_login.R;

import app.tablet.login.BindingVariableIds;

public class LoginActivityBindingImpl extends LoginActivityBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Eighteen slots: the frame root at 0, the constraint layout at 1 including the bar at 2, and
    // the id-mapped views at 3 through 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(1, 
        new String[] {"tablet_activity_top_container"},
        new int[] {2},
        new int[] {R.layout.tablet_activity_top_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_container, 3);
    sViewsWithIds.put(R.id.tv_area, 4);
    sViewsWithIds.put(R.id.et_name, 5);
    sViewsWithIds.put(R.id.pw_container, 6);
    sViewsWithIds.put(R.id.et_pw, 7);
    sViewsWithIds.put(R.id.iv_pw_eye, 8);
    sViewsWithIds.put(R.id.forgot_pw, 9);
    sViewsWithIds.put(R.id.sign_in_btn, 10);
    sViewsWithIds.put(R.id.line_container, 11);
    sViewsWithIds.put(R.id.facebook_login, 12);
    sViewsWithIds.put(R.id.google_login, 13);
    sViewsWithIds.put(R.id.login_agree_parent, 14);
    sViewsWithIds.put(R.id.checkbox, 15);
    sViewsWithIds.put(R.id.tv_privacy_agreement_remind, 16);
    sViewsWithIds.put(R.id.tv_register_remind, 17);
  }

  public final ConstraintLayout constraintRoot;

  public final FrameLayout frameRoot;

  // dirty flags: 0x1 top container changed, 0x2 activity set, 0x4 full rebind
  public long dirtyFlags = -1;

  public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (TopContainerBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constraintRoot.setTag(null);
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    // Registers the bar as local field 0, which case 0 of onFieldChange relies on.
    setContainedBinding(this.topContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // The bar holds its own dirty flags, so a full rebind here must reset them as well.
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
    // A change still pending inside the bar keeps this binding reporting true.
    if (topContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so a caller can see that this layout has no variable by that id.
    if (BindingVariableIds.activity == variableId) {
      setActivity((Activity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(Activity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.activity);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Propagates the owner so the nested bar observes on the same lifecycle.
    topContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTopContainer((TopContainerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTopContainer(TopContainerBinding TopContainer, int fieldId) {
    // Only the whole-object id marks 0x1. Other ids return false and change nothing.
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
    java.lang.String topContainerSignInTitleGetResourcesGetStringRStringSignInTitle = null;
    TopContainerBinding topContainerContainerState = null;
    android.app.Activity activity = mActivity;

    // Assigned for 0x2 or 0x4. The 0x4 branch below reuses it, and because 0x4 is inside 0x6 it is
    // always set when that branch runs.
    if ((dirtyFlags & 0x6L) != 0) {
      topContainerContainerState = topContainer;
    }

    if (((dirtyFlags & 0x6L) != 0)) {
      // The activity reaches the bar before the title is set, on any pass with 0x2 or 0x4. For
      // example, a later setActivity gives flags 0x2, which updates only this.
      topContainer.setActivity(activity);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        topContainerSignInTitleGetResourcesGetStringRStringSignInTitle = getRoot().getResources().getString(R.string.sign_in_title);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The back arrow is hidden and the title comes from the sign-in string resource. Both are
        // applied only on a full rebind.
        topContainerContainerState.setShowBack(false);
        topContainerContainerState.setTitle(topContainerSignInTitleGetResourcesGetStringRStringSignInTitle);
    }
    // Runs on every pass so the bar flushes its own changes, including when only 0x1 was set.
    executeBindingsOn(topContainer);
  }
}
