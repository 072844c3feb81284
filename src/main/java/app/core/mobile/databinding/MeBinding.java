/*
 * Gives the phone account screen's code direct handles to its views. A subclass passes sixteen
 * views to the protected constructor; twelve are kept in final fields, some under other names, and
 * four are only accepted. The ViewDataBinding base gets the binding component, root and local
 * field count unchanged.
 */
package app.core.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Base of the phone account screen (activity_me): avatar, name, email and the account rows. */
public abstract class MeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout eventList;

  @NonNull
  public final ImageView eventBanner;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView myDownload;

  @NonNull
  public final TextView recording;

  @NonNull
  public final TextView redemptionCode;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView transactionHistory;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView nickname;

  /** The recording list this layout has no view for (other "me" layouts do). */
  @Nullable
  public final LinearLayout llRecordParent = null;

  /**
   * Views arrive by position, so the order here must match the caller's: eventState is stored as
   * eventBanner, ivAvatar as avatar and tvUsername as nickname, while back, ivEdit, topBar and
   * userInfoParent reach no field. llRecordParent is set by its initializer, not here.
   */
  protected MeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout eventList,
      ImageView eventState,
      TextView favorites,
      RoundedImageView ivAvatar,
      ImageView ivEdit,
      TextView myDownload,
      TextView recording,
      TextView redemptionCode,
      TextView signOut,
      TextView subscription,
      RelativeLayout topBar,
      TextView transactionHistory,
      TextView tvEmail,
      TextView tvUsername,
      RelativeLayout userInfoParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventList = eventList;
    this.eventBanner = eventState;
    this.favorites = favorites;
    this.avatar = ivAvatar;
    this.myDownload = myDownload;
    this.recording = recording;
    this.redemptionCode = redemptionCode;
    this.signOut = signOut;
    this.subscription = subscription;
    this.transactionHistory = transactionHistory;
    this.tvEmail = tvEmail;
    this.nickname = tvUsername;
  }
}
