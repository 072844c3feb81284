/*
 * Binds the tablet 'me' page layout: a rounded avatar, a user name, fan and subscription counters,
 * and a column of text entries such as history, settings and the legal pages. The public
 * constructor has mapBindings gather the views into a 17-slot array. The private constructor casts
 * each slot and passes the views to MeMgrBinding in that constructor's parameter order. No
 * variables or observed fields exist, so invalidateAll, requestRebind and executeBindings only run
 * one pass that writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.home.R;

public class TabletFragmentMeMgrBinding extends MeMgrBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id is paired with a slot in the bindings array. Slot 0 belongs to the root, so the ids
    // take slots 1 to 16 and mapBindings is asked for 17 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_portrait, 1);
    sViewsWithIds.put(R.id.username, 2);
    sViewsWithIds.put(R.id.dynamic_info, 3);
    sViewsWithIds.put(R.id.fans, 4);
    sViewsWithIds.put(R.id.fans_count, 5);
    sViewsWithIds.put(R.id.subscribe_count, 6);
    sViewsWithIds.put(R.id.history, 7);
    sViewsWithIds.put(R.id.collect, 8);
    sViewsWithIds.put(R.id.comment, 9);
    sViewsWithIds.put(R.id.notification, 10);
    sViewsWithIds.put(R.id.subscription, 11);
    sViewsWithIds.put(R.id.setting, 12);
    sViewsWithIds.put(R.id.privacy, 13);
    sViewsWithIds.put(R.id.privacy_policy, 14);
    sViewsWithIds.put(R.id.terms_of_service, 15);
    sViewsWithIds.put(R.id.about_us, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1;

  public TabletFragmentMeMgrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TabletFragmentMeMgrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or building the binding throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[16]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[15]
        , (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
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
      // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}
