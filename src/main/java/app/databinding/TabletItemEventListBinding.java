/*
 * Binds one tablet event row. The constructor splits the view array from mapBindings between
 * EventItemBindingBase and a private root layout. setEvent and invalidateAll only mark bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under the same lock,
 * then writes the event's title and shows or hides the status badge. The poster and time views are
 * located by id and are never written by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;
import com.zalsaro.network.bean.event.EventListData;

import app.ui.home.BindingIds;

/** Binding for tablet_item_event_list: an event's poster (set by the adapter), status badge, title and time. */
public class TabletItemEventListBinding extends EventItemBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views located by id rather than by binding tag: poster fills slot 3 and time fills slot 4 of
    // the array of size 5 that the constructor asks mapBindings for.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.poster, 3);
    sViewsWithIds.put(R.id.time, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings is true from construction. The constructor's
   * invalidateAll then replaces it with 0x2. Bit 0x1 means the event changed and bit 0x2 means
   * everything must be rebound.
   */
  private long mDirtyFlags = -1;

  public TabletItemEventListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabletItemEventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the tagged views at slots 0 to 2 have their tags cleared, which removes the markers
    // mapBindings used to find them; poster and time keep theirs.
    this.mboundView0.setTag(null);
    this.logoImage.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (BindingIds.event == variableId) {
      // The cast throws ClassCastException if a caller passes another type under the event id;
      // unknown ids return false instead.
      setEvent((EventListData.EventData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvent(@Nullable EventListData.EventData event) {
    this.event = event;
    synchronized (this) {
      // OR rather than assignment keeps a pending 0x2 from invalidateAll, so both reasons survive
      // until the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.event);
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
      // Reading and clearing in one locked step means a setEvent on another thread after this
      // point sets 0x1 again and schedules a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventListData.EventData event = this.event;
    // Either bit triggers the write. A null event passes a null title and hides the badge.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, event != null ? event.getTitle() : null);
      // As on the phone's event row, the status badge shows only for show status "2".
      this.logoImage.setVisibility(event != null && "2".equals(event.getShowStatus()) ? View.VISIBLE : View.GONE);
    }
  }
}
