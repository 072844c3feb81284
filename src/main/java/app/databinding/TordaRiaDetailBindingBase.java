/*
 * Holds the views of a content detail layout together with the bound content info; setContentInfo
 * is left to subclasses. The constructor stores many of its view arguments under their own names.
 * It also stores several of them a second time under other field names, so one view can be reached
 * through two fields. For example, followIcon and graphicCommentEditAll refer to the same
 * ImageView. Because every field is final, these pairings stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.tordaria.TordaRiaDetailData;
import com.zalsaro.signlePlayer.VideoView;

public abstract class TordaRiaDetailBindingBase extends ViewDataBinding {
  /**
   * The content info last given to setContentInfo; it stays null until one is set.
   */
  @Nullable
  public TordaRiaDetailData.ContentInfo contentInfo;
  public TordaRiaDetailBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RoundedImageView avatar, @NonNull TextView nickname,
      @NonNull ConstraintLayout commentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView fansCount, @NonNull TextView followCount,
      @NonNull TextView tagText, @NonNull TextView commentCountText,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView followIcon,
      @NonNull TextView summaryText, @NonNull TextView statusText,
      @NonNull ImageView playIcon, @NonNull ImageView shareIcon,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView badgeIcon,
      @NonNull ImageView levelIcon, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleLabel, @NonNull LinearLayout contentContainer,
      @NonNull TextView contentLabel, @NonNull FrameLayout frameContainer,
      @NonNull TextView durationText, @NonNull ImageView coverIcon,
      @NonNull RecyclerView videoList, @NonNull RecyclerView commentList,
      @NonNull RecyclerView episodeList, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView commentTitle,
      @NonNull TextView commentInputText, @NonNull VideoView videoView,
      @NonNull View view) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment here exposes one view argument under its own name.
    this.avatar = avatar;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.tagText = tagText;
    this.drawerLayout = drawerLayout;
    this.followIcon = followIcon;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.playIcon = playIcon;
    this.shareIcon = shareIcon;
    this.headerLayout = headerLayout;
    this.badgeIcon = badgeIcon;
    this.levelIcon = levelIcon;
    this.titleLabel = titleLabel;
    this.contentLabel = contentLabel;
    this.frameContainer = frameContainer;
    this.coverIcon = coverIcon;
    this.videoList = videoList;
    this.videoView = videoView;
    this.divider = view;
    // The short-video screen's names for views of this layout.
    this.likeCount = commentCountText;
    // Assigned the same ImageView object as followIcon, so changes made through either field
    // affect one view; the same holds for follow with statusText, graphicCommentLike with
    // playIcon, graphicCommentShare with shareIcon and graphicCommentCollect with badgeIcon.
    this.graphicCommentEditAll = followIcon;
    this.follow = statusText;
    this.graphicCommentLike = playIcon;
    this.graphicCommentShare = shareIcon;
    this.graphicCommentCollect = badgeIcon;
    this.commentsTitle = commentTitle;
    // The comment count, as the phone's short-video screen shows it in its durationText.
    this.durationText = durationText;
  }
  /**
   * Subclasses supply how a new content info is stored and applied to the views.
   */
  public abstract void setContentInfo(@Nullable TordaRiaDetailData.ContentInfo contentInfo);

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The same object as graphicCommentEditAll.
   */
  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView summaryText;

  /**
   * The same object as follow.
   */
  @NonNull
  public final TextView statusText;

  /**
   * The same object as graphicCommentLike.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * The same object as graphicCommentShare.
   */
  @NonNull
  public final ImageView shareIcon;


  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The same object as graphicCommentCollect.
   */
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View divider;

  /**
   * Holds the view passed as commentCountText.
   */
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView graphicCommentEditAll;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView graphicCommentLike;

  @NonNull
  public final ImageView graphicCommentShare;

  @NonNull
  public final ImageView graphicCommentCollect;

  /**
   * Holds the view passed as commentTitle.
   */
  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView durationText;
}
