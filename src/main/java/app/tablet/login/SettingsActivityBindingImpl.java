/*
 * Binds the settings screen and drives the included activity top bar as a nested binding.
 * setActivity stores the activity and sets 0x2, invalidateAll sets 0x4 and invalidates the bar,
 * and a whole-object change of the bar sets 0x1, all under the binding's lock. executeBindings
 * passes the activity to the bar on 0x2 or 0x4, sets the settings title with the back arrow hidden
 * only on 0x4, then runs the bar's bindings. The lifecycle owner and the pending check are
 * forwarded to the bar, so the two stay in step.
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

public class SettingsActivityBindingImpl extends SettingsActivityBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Twenty slots: the frame root at 0, the constraint layout at 1 including the bar at 2, and
    // the seventeen id-mapped views at 3 through 19.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1, 
        new String[] {"tablet_activity_top_container"},
        new int[] {2},
        new int[] {R.layout.tablet_activity_top_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parental_control, 3);
    sViewsWithIds.put(R.id.change_pw, 4);
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.language, 6);
    sViewsWithIds.put(R.id.background, 7);
    sViewsWithIds.put(R.id.allow_auto_pip_parent, 8);
    sViewsWithIds.put(R.id.allow_auto_pip, 9);
    sViewsWithIds.put(R.id.switch_allow_auto_pip, 10);
    sViewsWithIds.put(R.id.allow_notice_parent, 11);
    sViewsWithIds.put(R.id.allow_notice, 12);
    sViewsWithIds.put(R.id.allow_notice_hints, 13);
    sViewsWithIds.put(R.id.switch_allow_notice, 14);
    sViewsWithIds.put(R.id.allow_traffic_parent, 15);
    sViewsWithIds.put(R.id.allow_traffic, 16);
    sViewsWithIds.put(R.id.me_main_setting_allow_traffic, 17);
    sViewsWithIds.put(R.id.switch_allow_traffic, 18);
    sViewsWithIds.put(R.id.sign_out_btn, 19);
  }

  public final ConstraintLayout constraintRoot;

  public final FrameLayout frameRoot;

  // dirty flags: 0x1 top container changed, 0x2 activity set, 0x4 full rebind
  public long dirtyFlags = -1;

  public SettingsActivityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills the twenty slots once from the inflated tree. The cast indices in the next
    // constructor must match sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[15]
        , (com.zalsaro.common.views.LineTextView) bindings[7]
        , (com.zalsaro.common.views.LineTextView) bindings[4]
        , (com.zalsaro.common.views.LineTextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (com.zalsaro.common.views.LineTextView) bindings[3]
        , (android.widget.TextView) bindings[19]
        , (android.widget.Switch) bindings[10]
        , (android.widget.Switch) bindings[14]
        , (android.widget.Switch) bindings[18]
        , (TopContainerBinding) bindings[2]
        , (android.view.View) bindings[5]
        );
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constraintRoot.setTag(null);
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    // Makes the bar local field 0, and case 0 of onFieldChange matches that index.
    setContainedBinding(this.topContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Invalidating the bar too means its title, back flag and activity are all re-applied on the
    // next pass.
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
    // An unflushed change inside the bar also counts as pending here.
    if (topContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false instead of being stored.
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
    // The nested bar must share this binding's lifecycle owner to observe data on the same
    // lifecycle.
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
    // A whole-object change of the bar marks 0x1 and returns true. Any other field id returns
    // false.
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
    java.lang.String topContainerSettingsGetResourcesGetStringRStringSettings = null;
    TopContainerBinding topContainerContainerState = null;
    android.app.Activity activity = mActivity;

    // Set whenever 0x2 or 0x4 is present. For example, construction gives 0x4, so the reference is
    // set and both later branches run, while a later setActivity gives 0x2 and skips the title.
    if ((dirtyFlags & 0x6L) != 0) {
      topContainerContainerState = topContainer;
    }

    if (((dirtyFlags & 0x6L) != 0)) {
      // The activity is handed to the bar before the title is set, on both activity changes and
      // full rebinds.
      topContainer.setActivity(activity);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        topContainerSettingsGetResourcesGetStringRStringSettings = getRoot().getResources().getString(R.string.settings);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The back arrow is hidden and the settings string is used as the title. Both are applied
        // only on a full rebind, since neither depends on the activity.
        topContainerContainerState.setShowBack(false);
        topContainerContainerState.setTitle(topContainerSettingsGetResourcesGetStringRStringSettings);
    }
    // Always runs the bar's pending bindings, so a pass triggered only by 0x1 still updates the
    // bar.
    executeBindingsOn(topContainer);
  }
}
