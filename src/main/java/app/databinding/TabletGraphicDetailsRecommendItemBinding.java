/*
 * Shows one UserHomePage.Content: the title and nickname in two text views and the poster in a
 * RoundImageView. setContent stores the value in the content field, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags
 * under the lock and, if either bit is set, writes all three views from the current content.
 * setVariable routes BindingIds.content to setContent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.common.views.RoundImageView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.tordaria.UserHomePage;

import app.ui.binding2.ViewBindings;
import app.ui.home.BindingIds;

/** Binding for tablet_graphic_details_recommend_item: a recommended article (poster, title, writer; the adapter fills time and comment count). */
public class TabletGraphicDetailsRecommendItemBinding extends UserHomePageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these two views have id entries. The three views written in executeBindings fill slots
    // 1 to 3 without one, and six slots cover 0 to 5.
    sViewsWithIds.put(R.id.comment_count, 4);
    sViewsWithIds.put(R.id.time, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public TabletGraphicDetailsRecommendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TabletGraphicDetailsRecommendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (RoundImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.avatarView.setTag(null);
    this.nameView.setTag(null);
    this.descView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for a full rebind, kept apart from 0x1, the content change bit.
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
    // Other ids return false; a value that is not a UserHomePage.Content fails the cast.
    if (BindingIds.content == variableId) {
      setContent((UserHomePage.Content) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Writes no view itself; the views change only on the next executeBindings.
   */
  @Override
  public void setContent(@Nullable UserHomePage.Content content) {
    this.content = content;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.content);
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
      // Clearing inside the lock means a setContent during the pass sets a new bit and gets its
      // own rebind.
      mDirtyFlags = 0;
    }
    UserHomePage.Content content = this.content;
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views are filled
    // even before content is set. A later setContent leaves 0x1, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null content gives null to every view call: both texts are cleared, and loadImage
      // receives a null poster together with the placeholder.
      TextViewBindingAdapter.setText(this.nameView, content != null ? content.getTitle() : null);
      TextViewBindingAdapter.setText(this.descView, content != null ? content.getNickName() : null);
      ViewBindings.loadImage(this.avatarView, content != null ? content.getPoster() : null, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.placeholder_banner_1500x840));
    }
  }
}
