/*
 * Binds a tablet search-result video row. The constructor hands ten views from mapBindings to
 * SearchResultBinding. setSearchInfo stores the result, marks bit 0x1 and requests a rebind, and
 * executeBindings copies and clears the flags under a lock and writes only the title. The eight
 * views located by id (slots 2 to 9) are not written here. Unlike most rows in this package, the
 * variable id comes from BR rather than BindingIds.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.search.SearchResultData;
import com.zalsaro.widget.GifView;

import app.ui.home.BR;

/** Binding for tablet_item_mgr_search_result_video: a found video or channel (the fragment fills poster, duration and counts). */
public class TabletItemMgrSearchResultVideoBinding extends SearchResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id fixes a slot in the array of size 10: poster 2, playing_img 3, play 4, duration 5,
    // avatar 6, name 7, play_count 8, time 9. Slot 0 is the root and slot 1 is the tagged title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.poster, 2);
    sViewsWithIds.put(R.id.playing_img, 3);
    sViewsWithIds.put(R.id.play, 4);
    sViewsWithIds.put(R.id.duration, 5);
    sViewsWithIds.put(R.id.avatar, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.play_count, 8);
    sViewsWithIds.put(R.id.time, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public TabletItemMgrSearchResultVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TabletItemMgrSearchResultVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (GifView) bindings[3]
        , (RoundedImageView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and titleView were found by binding tag, so only their tags are cleared; the
    // id-located views are left untouched.
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; setSearchInfo adds 0x1.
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
    if (BR.searchInfo == variableId) {
      // A value of another type under this id fails the cast with ClassCastException; other ids
      // return false without touching state.
      setSearchInfo((SearchResultData.Content.SearchInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchInfo(@Nullable SearchResultData.Content.SearchInfo searchInfo) {
    this.searchInfo = searchInfo;
    synchronized (this) {
      // OR keeps any pending 0x2, so a full rebind requested earlier is still honoured.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.searchInfo);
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
      // Taking and clearing the flags in one locked step means a setSearchInfo arriving during the
      // pass re-marks 0x1 and schedules another pass.
      mDirtyFlags = 0;
    }
    SearchResultData.Content.SearchInfo searchInfo = this.searchInfo;
    // Either bit rewrites the title. A null search result passes null as the title.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, searchInfo != null ? searchInfo.getTitle() : null);
    }
  }
}
