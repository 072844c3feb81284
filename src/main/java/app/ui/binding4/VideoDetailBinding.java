/*
 * Abstract holder for a video detail screen's views. A subclass passes twenty views to the
 * constructor, including a rounded cover image, two RecyclerViews, a NestedScrollView and a
 * VideoView. The constructor keeps nineteen of them as public final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.signlePlayer.VideoView;

public abstract class VideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are positional, and many share a type: eight TextViews, four ImageViews, two
   * RecyclerViews and two LinearLayouts. A subclass that passes them out of order still compiles
   * but wires the wrong views.
   */
  public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, TextView descriptionText, TextView descriptionTitle,
      ImageView avatarImage, ImageView favoriteIcon, TextView favoriteText, LinearLayout fourButton,
      LinearLayout fourParent, RecyclerView gridView, TextView infoText, TextView likeText,
      TextView shareText, ImageView shareIcon, TextView titleText, NestedScrollView tvLayout,
      RecyclerView tvRecycler, FrameLayout playerContainer, ImageView backImage, TextView titleName,
      VideoView videoView) {
    // Several fields take differently named arguments: descriptionText becomes titleText,
    // descriptionTitle becomes descriptionText, favoriteText becomes durationText and fourButton
    // becomes tagLayout. fourParent becomes actionLayout, gridView becomes episodeList, infoText
    // becomes viewCountText and titleText becomes commentCountText. tvLayout becomes scrollView,
    // tvRecycler becomes commentList and backImage becomes closeIcon, while titleName is not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = descriptionText;
    this.descriptionText = descriptionTitle;
    this.avatarImage = avatarImage;
    this.favoriteIcon = favoriteIcon;
    this.durationText = favoriteText;
    this.tagLayout = fourButton;
    this.actionLayout = fourParent;
    this.episodeList = gridView;
    this.viewCountText = infoText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.shareIcon = shareIcon;
    this.commentCountText = titleText;
    this.scrollView = tvLayout;
    this.commentList = tvRecycler;
    this.playerContainer = playerContainer;
    this.closeIcon = backImage;
    this.videoView = videoView;
  }

}
