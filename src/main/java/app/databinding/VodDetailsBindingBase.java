/*
 * Declares the details screen's views and its bound VodDetailsData, which VodDetailsBinding fills
 * in. The constructor takes thirty-six view arguments in a fixed order that the subclass must
 * match slot by slot. It keeps nineteen of them as final fields, the views VodDetailsBinding
 * writes to plus a few more. setVodDetails is left abstract; VodDetailsBinding implements it to
 * store the data, mark it dirty and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.adPlayer.PlayerAdView;
import com.zalsaro.common.views.StarBar;
import com.zalsaro.network.bean.VodDetailsData;
import com.zalsaro.player.PlayerView;
import com.zalsaro.widget.MarqueeTextView;

public abstract class VodDetailsBindingBase extends ViewDataBinding {
  /**
   * Read by executeBindings through its contentInfo; while it is null, every string is written as
   * null and the favorite box as unchecked.
   */
  @Nullable
  public VodDetailsData vodDetails;
  public VodDetailsBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView description, @NonNull TextView descriptionShadow,
      @NonNull CheckBox favoriteCheckBox, @NonNull TextView commentEdit,
      @NonNull RelativeLayout commentEditParent,
      @NonNull RecyclerView commentRecyclerView, @NonNull TextView commentsTitle,
      @NonNull TextView directorLabel, @NonNull TextView director, @NonNull TextView downloadTitle,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView shareIcon,
      @NonNull LinearLayout layoutChooseQuality, @NonNull LinearLayout myDownloadsLayout,
      @NonNull TextView onlineYear, @NonNull FrameLayout playerParent,
      @NonNull PlayerView playerView, @NonNull PlayerAdView playerViewAd,
      @NonNull TextView quality, @NonNull ImageView qualityIcon,
      @NonNull StarBar ratingBar, @NonNull LinearLayout ratingContainer,
      @NonNull RecyclerView recyclerViewEpisode, @NonNull RecyclerView recyclerViewQuality,
      @NonNull TextView actorLabel, @NonNull TextView actorName, @NonNull TextView textviewQuality,
      @NonNull Group titleGroup, @NonNull TextView tvMyDownloads,
      @NonNull MarqueeTextView titleView, @NonNull View view,
      @NonNull ViewStubProxy bottomContainer, @NonNull NestedScrollView vodInfoParent,
      @NonNull TextView screenwriter, @NonNull TextView screenwriterLabel,
      @NonNull TextView yearLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.descriptionShadow = descriptionShadow;
    this.favoriteCheckBox = favoriteCheckBox;
    this.directorLabel = directorLabel;
    this.director = director;
    this.drawerLayout = drawerLayout;
    this.shareIcon = shareIcon;
    this.onlineYear = onlineYear;
    this.playerParent = playerParent;
    this.playerView = playerView;
    this.qualityIcon = qualityIcon;
    this.actorLabel = actorLabel;
    this.actorName = actorName;
    // The titleView argument is stored under the field name title; VodDetailsBinding writes the
    // content name into it.
    this.title = titleView;
    this.view = view;
    // The bottomContainer argument is stored as vodDetailsBottomContainer; it wraps the ViewStub
    // whose inflated binding runs at the end of each pass.
    this.vodDetailsBottomContainer = bottomContainer;
    this.screenwriter = screenwriter;
    this.screenwriterLabel = screenwriterLabel;
    this.yearLabel = yearLabel;
  }
  /**
   * Subclasses supply how new details are stored and a rebind is requested.
   */
  public abstract void setVodDetails(@Nullable VodDetailsData vodDetails);

  @NonNull
  public final TextView description;

  /**
   * Receives no text; VodDetailsBinding only passes it to the visibility call keyed on the
   * description.
   */
  @NonNull
  public final TextView descriptionShadow;

  @NonNull
  public final CheckBox favoriteCheckBox;

  /**
   * Receives no text; only the visibility call keyed on the director string.
   */
  @NonNull
  public final TextView directorLabel;

  @NonNull
  public final TextView director;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView onlineYear;

  @NonNull
  public final FrameLayout playerParent;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView qualityIcon;

  /**
   * Receives no text; only the visibility call keyed on the actor string.
   */
  @NonNull
  public final TextView actorLabel;

  @NonNull
  public final TextView actorName;

  /**
   * The marquee view from slot 1; it receives contentInfo's name.
   */
  @NonNull
  public final MarqueeTextView title;

  @NonNull
  public final View view;


  /**
   * Marked nullable, but VodDetailsBinding always passes a newly created proxy, so there it is
   * never null; its binding, however, stays null until the stub inflates.
   */
  @Nullable
  public final ViewStubProxy vodDetailsBottomContainer;

  @NonNull
  public final TextView screenwriter;

  /**
   * Receives the screenwriter text and the visibility call.
   */
  @NonNull
  public final TextView screenwriterLabel;

  /**
   * Receives no text; only the visibility call keyed on the online year.
   */
  @NonNull
  public final TextView yearLabel;

}
