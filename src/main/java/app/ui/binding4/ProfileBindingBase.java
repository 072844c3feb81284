/*
 * Holds the member centre's seventeen views for a generated subclass, which casts them from its
 * mapped slots and passes them through one constructor. Every field is final and non-null, so the
 * set of views is fixed when the binding is built.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Base of the member centre (news_fragment_person_center): avatar, name and counts, and the rows that open the member's lists, settings and the about pages. */
public abstract class ProfileBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout dynamicInfo;

  @NonNull
  public final TextView followerLabel;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView followingCount;

  /**
   * This is a RoundedImageView rather than a plain ImageView, so ProfileBindingImpl casts slot 2
   * to that type.
   */
  @NonNull
  public final RoundedImageView headPortrait;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView notification;

  /**
   * This is a LinearLayout like dynamicInfo, so swapping these two arguments would still compile.
   */
  @NonNull
  public final LinearLayout personInfoParent;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView username;

  /**
   * Parameters run in alphabetical order of field name, not layout order, and ProfileBindingImpl
   * passes its slots in this same order. A new view must be inserted at the same position in both
   * lists; otherwise a view lands in the wrong field or the cast fails.
   */
  protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUs,
      TextView collect,
      TextView comment,
      LinearLayout dynamicInfo,
      TextView followerLabel,
      TextView followersCount,
      TextView followingCount,
      RoundedImageView headPortrait,
      TextView history,
      TextView notification,
      LinearLayout personInfoParent,
      TextView privacyPolicy,
      ImageView scanIcon,
      TextView setting,
      TextView subscription,
      TextView termsOfService,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.collect = collect;
    this.comment = comment;
    this.dynamicInfo = dynamicInfo;
    this.followerLabel = followerLabel;
    this.followersCount = followersCount;
    this.followingCount = followingCount;
    this.headPortrait = headPortrait;
    this.history = history;
    this.notification = notification;
    this.personInfoParent = personInfoParent;
    this.privacyPolicy = privacyPolicy;
    this.scanIcon = scanIcon;
    this.setting = setting;
    this.subscription = subscription;
    this.termsOfService = termsOfService;
    this.username = username;
  }
}
