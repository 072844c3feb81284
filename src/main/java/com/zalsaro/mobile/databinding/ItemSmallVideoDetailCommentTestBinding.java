/*
 * Data binding base class for an article comment row: it exposes the row's views as fields and
 * holds the comment that the subclass binds through setComment.
 */
package com.zalsaro.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.CommentsData;

/** Base of one comment of an article (item_small_video_detail_comment_test): avatar, name, time and text. */
public abstract class ItemSmallVideoDetailCommentTestBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nickNameText;

  @Bindable
  protected CommentsData.Comment comment;

  /**
   * Arguments are taken by position, not by name: createTime is stored as timeText and userName as
   * nickNameText, so the subclass must pass the views in this order.
   */
  protected ItemSmallVideoDetailCommentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar,
      TextView content,
      TextView createTime,
      TextView praiseCount,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatar;
    this.contentText = content;
    this.timeText = createTime;
    this.nickNameText = userName;
  }

  public abstract void setComment(@Nullable CommentsData.Comment comment);

  /**
   * Null until the subclass stores a comment through setComment.
   */
  @Nullable
  public CommentsData.Comment getComment() {
    return comment;
  }
}
