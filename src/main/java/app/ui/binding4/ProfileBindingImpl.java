/*
 * Builds the member centre binding. mapBindings fills eighteen slots from the inflated tree: slot
 * 0 is the root LinearLayout, and slots 1 to 17 are the views listed in the static id table. The
 * constructor casts each slot and hands it to ProfileBindingBase. There are no variables or
 * observed fields, so after the first rebind the binding stays idle until invalidateAll is called
 * again.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.mobile.R;

public class ProfileBindingImpl extends ProfileBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order and start at 1 because 0 is the root. The top slot, 17, plus the
    // root gives the 18 passed to mapBindings.
    sViewsWithIds.put(R.id.person_info_parent, 1);
    sViewsWithIds.put(R.id.head_portrait, 2);
    sViewsWithIds.put(R.id.username, 3);
    sViewsWithIds.put(R.id.scan_icon, 4);
    sViewsWithIds.put(R.id.dynamic_info, 5);
    sViewsWithIds.put(R.id.followers_count, 6);
    sViewsWithIds.put(R.id.follower_label, 7);
    sViewsWithIds.put(R.id.following_count, 8);
    sViewsWithIds.put(R.id.history, 9);
    sViewsWithIds.put(R.id.collect, 10);
    sViewsWithIds.put(R.id.comment, 11);
    sViewsWithIds.put(R.id.notification, 12);
    sViewsWithIds.put(R.id.subscription, 13);
    sViewsWithIds.put(R.id.setting, 14);
    sViewsWithIds.put(R.id.privacy_policy, 15);
    sViewsWithIds.put(R.id.terms_of_service, 16);
    sViewsWithIds.put(R.id.about_us, 17);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Every bit is set until the constructor's invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1;

  public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the base class's alphabetical parameter order, so the indices jump:
    // aboutUs takes slot 17 first, and username, the last parameter, takes slot 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[17]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (RoundedImageView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[15]
        , (ImageView) bindings[4]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the tag mapBindings relied on to find the root.
    this.mboundView0.setTag(null);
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
    // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
    // invalidateAll runs.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
