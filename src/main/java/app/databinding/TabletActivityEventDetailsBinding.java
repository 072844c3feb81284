/*
 * Binds an event's title and description into the two text views of the tablet event-details
 * screen. setDetails, or setVariable with BindingIds.details, stores the object and sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under
 * the lock and rewrites both texts when either bit is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.home.databinding.TabletEventDetailsBinding;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.event.EventDetailsData;

import app.ui.home.BindingIds;

public class TabletActivityEventDetailsBinding extends TabletEventDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because the three views are found only through their binding tags, with
    // no includes and no id-only views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1;

  public TabletActivityEventDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TabletActivityEventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind everything. It replaces bit 0x1 if that was set, which does no harm
      // because the mask in executeBindings covers both bits.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    if (BindingIds.details == variableId) {
      // The cast throws ClassCastException if a caller passes an object of another type under this
      // id.
      setDetails((EventDetailsData.EventDetails) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetails(@Nullable EventDetailsData.EventDetails details) {
    // The field is stored before the flag is raised, so the bind that follows reads the new value.
    this.mDetails = details;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.details);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventDetailsData.EventDetails details = this.mDetails;
    // Example: after setDetails alone the flags are 0x1, and 0x1 & 0x3 = 1, so both texts are set.
    // With a null details, both views get null text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, details != null ? details.getTitle() : null);
      TextViewBindingAdapter.setText(this.mboundView2, details != null ? details.getDescription() : null);
    }
  }
}
