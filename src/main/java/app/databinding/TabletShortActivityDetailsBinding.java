/*
 * Binds the short-video detail page. Thirty-two views (the drawer root and slots 1 to 31) are
 * found by binding tags and the video player is found by id, and all of them are handed to
 * TordaRiaDetailBindingBase. The single variable, a ContentInfo, is set through setContentInfo or
 * setVariable, which stores it, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * writes the author's nickname and the like count, hiding the count at zero. The other views are
 * only collected here and are not touched by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.tordaria.TordaRiaDetailData;
import com.zalsaro.signlePlayer.VideoView;

import app.ui.home.BindingIds;

/** Binding for tablet_short_activity_details: the short-video page (player, writer, counts, recommendations and comments). */
public class TabletShortActivityDetailsBinding extends TordaRiaDetailBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the player is located by id, and it takes the last slot, 32, after the tagged views 0
    // to 31.
    sViewsWithIds.put(R.id.video_view, 32);
  }

  private long mDirtyFlags = -1;

  public TabletShortActivityDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirty-three slots: 0 to 31 for the tagged views and 32 for the video view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private TabletShortActivityDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order: slots 1 to 8, then the drawer root (0), then
    // slots 9 to 30, then the player (32) ahead of slot 31.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (DrawerLayout) bindings[0]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (LinearLayout) bindings[17]
        , (TextView) bindings[18]
        , (LinearLayout) bindings[19]
        , (TextView) bindings[20]
        , (FrameLayout) bindings[21]
        , (TextView) bindings[22]
        , (ImageView) bindings[23]
        , (RecyclerView) bindings[24]
        , (RecyclerView) bindings[25]
        , (RecyclerView) bindings[26]
        , (NestedScrollView) bindings[27]
        , (ConstraintLayout) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (VideoView) bindings[32]
        , (View) bindings[31]);
    // Clears the tag of every tagged view from slot 0 through 31; the player found by id is left
    // alone.
    this.drawerLayout.setTag(null);
    this.avatar.setTag(null);
    this.nickname.setTag(null);
    ((View) bindings[3]).setTag(null);
    this.recyclerView.setTag(null);
    this.fansCount.setTag(null);
    this.followCount.setTag(null);
    this.tagText.setTag(null);
    ((View) bindings[8]).setTag(null);
    this.followIcon.setTag(null);
    this.summaryText.setTag(null);
    this.statusText.setTag(null);
    this.playIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.headerLayout.setTag(null);
    this.badgeIcon.setTag(null);
    this.levelIcon.setTag(null);
    ((View) bindings[17]).setTag(null);
    this.titleLabel.setTag(null);
    ((View) bindings[19]).setTag(null);
    this.contentLabel.setTag(null);
    this.frameContainer.setTag(null);
    ((View) bindings[22]).setTag(null);
    this.coverIcon.setTag(null);
    this.videoList.setTag(null);
    ((View) bindings[25]).setTag(null);
    ((View) bindings[26]).setTag(null);
    ((View) bindings[27]).setTag(null);
    ((View) bindings[28]).setTag(null);
    ((View) bindings[29]).setTag(null);
    ((View) bindings[30]).setTag(null);
    ((View) bindings[31]).setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first pass writes a null nickname and a hidden zero count before any
    // content arrives.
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
    // Only BindingIds.contentInfo is accepted, and the cast fails with ClassCastException for a
    // value of any other type.
    boolean variableSet = true;
    if (BindingIds.contentInfo == variableId) {
      setContentInfo((TordaRiaDetailData.ContentInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContentInfo(@Nullable TordaRiaDetailData.ContentInfo contentInfo) {
    this.contentInfo = contentInfo;
    synchronized (this) {
      // Set under the lock so the bit cannot be lost between executeBindings reading the flags and
      // clearing them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.contentInfo);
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
    // Read once outside the lock; a later setContentInfo flags a fresh pass, so the values are
    // redone in the following pass.
    TordaRiaDetailData.ContentInfo contentInfo = this.contentInfo;
    // Example: setContentInfo sets 0x1, and 0x1 & 0x3 is nonzero, so the block runs. With 12 likes
    // the count reads "12" and is visible; with 0 likes it reads "0" and is gone.
    if ((dirtyFlags & 0x3L) != 0) {
      // The author's nickname and the likes from the content; no likes hide the count, as a like tap does.
      int likes = contentInfo != null ? contentInfo.getLikes() : 0;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, contentInfo != null ? contentInfo.getNickName() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, String.valueOf(likes));
      this.likeCount.setVisibility(likes > 0 ? View.VISIBLE : View.GONE);
    }
  }
}
