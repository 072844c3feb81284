/*
 * Binds one related-item row. mapBindings gathers the root LinearLayout and seven id'd views into
 * eight slots, and the constructor casts each slot to its widget type and passes them to
 * ChannelRelatedBinding. No data-binding variables exist, so after the first rebind the binding
 * has no pending work.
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
import com.zalsaro.widget.GifView;

/** Binding for activity_live_related_item: a related VOD or programme of a live channel (the fragment fills it). */
public class ActivityLiveRelatedItemBinding extends ChannelRelatedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots are poster 1, play_icon 2, playing_img 3, title 4, type 5, episode 6 and duration 7,
    // with the root in slot 0. mapBindings is sized 8 so that it can hold slot 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.poster, 1);
    sViewsWithIds.put(R.id.play_icon, 2);
    sViewsWithIds.put(R.id.playing_img, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.type, 5);
    sViewsWithIds.put(R.id.episode, 6);
    sViewsWithIds.put(R.id.duration, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public ActivityLiveRelatedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLiveRelatedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass expects type, duration, play icon, playing image, poster, title, episode, so
    // the slots go in as 5, 7, 2, 3, 1, 4, 6. A wrong cast here, for example GifView on slot 2,
    // would throw ClassCastException at construction.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (ImageView) bindings[2]
        , (GifView) bindings[3]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
