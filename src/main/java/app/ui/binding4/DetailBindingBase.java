/*
 * Exposes the views of the me page as final fields, set once from a subclass constructor.
 * hasSignIn, a NestedScrollView, and notSignIn, a LinearLayout, are the containers named for the
 * two sign-in states. The rows are held beside them: purchase, favorites, history, parental lock,
 * record, redeem code, subscription, change password and sign out. So are the header views
 * (avatar, nickname, email, account and scan icons) and the sign-in and register buttons, so a
 * caller reaches each without a lookup.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/** Base of the phone "me" page (fragment_me): signed-in header and rows, or the sign-in / register buttons. */
public abstract class DetailBindingBase extends ViewDataBinding {
  @NonNull
  public final Button registerView;

  @NonNull
  public final TextView purchaseView;

  @NonNull
  public final TextView changePasswordView;

  @NonNull
  public final TextView favoritesView;

  /**
   * Scroll container named for the signed-in state; notSignIn is its counterpart.
   */
  @NonNull
  public final NestedScrollView hasSignIn;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * accountView and scanView are ImageViews taken from the ivEdit and ivScan arguments.
   */
  @NonNull
  public final ImageView accountView;

  @NonNull
  public final ImageView scanView;

  /**
   * historyView is a LinearLayout rather than a TextView like the other rows, so only
   * container-level calls such as listeners and visibility apply to it.
   */
  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final LinearLayout notSignIn;

  @NonNull
  public final TextView parentalLockView;

  @NonNull
  public final TextView recordView;

  @NonNull
  public final TextView redeemCodeView;

  /**
   * signInView and registerView are Buttons, unlike the TextView rows.
   */
  @NonNull
  public final Button signInView;

  @NonNull
  public final TextView signOutView;

  @NonNull
  public final TextView subscriptionView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView nickName;

  /**
   * Arguments are matched by position, and several fields take a differently named argument. For
   * example, historyView comes from llRecordParent, recordView from recording, redeemCodeView from
   * redemptionCode and nickName from tvUsername, so renaming one side does not rename the other.
   */
  protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bar,
      Button btnRegister,
      ImageView btnSetting,
      TextView buy,
      TextView changePassword,
      TextView favorites,
      NestedScrollView hasSignIn,
      RoundedImageView ivAvatar,
      ImageView ivEdit,
      ImageView ivScan,
      LinearLayout llRecordParent,
      LinearLayout notSignIn,
      TextView parentalLock,
      TextView recording,
      TextView redemptionCode,
      RecyclerView rvRecordingList,
      Button signIn,
      TextView signOut,
      TextView subscription,
      TextView tvEmail,
      TextView tvTitle,
      TextView tvUsername,
      ConstraintLayout userInfoParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerView = btnRegister;
    this.purchaseView = buy;
    this.changePasswordView = changePassword;
    this.favoritesView = favorites;
    this.hasSignIn = hasSignIn;
    this.ivAvatar = ivAvatar;
    this.accountView = ivEdit;
    this.scanView = ivScan;
    this.historyView = llRecordParent;
    this.notSignIn = notSignIn;
    this.parentalLockView = parentalLock;
    this.recordView = recording;
    this.redeemCodeView = redemptionCode;
    this.signInView = signIn;
    this.signOutView = signOut;
    this.subscriptionView = subscription;
    this.email = tvEmail;
    this.nickName = tvUsername;
  }
}
