/*
 * Gives the me page of the "mgr" skin typed access to sixteen views. At the top are the avatar
 * image, the name and the fans and subscribe counts. Below are text rows for collect, comment,
 * history, notification, subscription, setting, privacy, privacy policy, terms of service and
 * about us, plus two LinearLayout containers. The subclass passes all sixteen into the
 * constructor, which keeps each in the final field of the same name. No bindable variable is
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Base of the tablet "me" page of the "mgr" skin (tablet_fragment_me_mgr): avatar, name and counts, and the rows that open the member's lists, settings and the about pages. */
public abstract class MeMgrBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView comment;

  /**
   * A LinearLayout container rather than a text, as is fans below.
   */
  @NonNull
  public final LinearLayout dynamicInfo;

  @NonNull
  public final LinearLayout fans;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final RoundedImageView headPortrait;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView notification;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView subscribeCount;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView username;

  /**
   * Parameters are in alphabetical order, and the subclass must use that same order. Thirteen of
   * them are TextView, so the compiler cannot catch two swapped at the call.
   */
  protected MeMgrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUs,
      TextView collect,
      TextView comment,
      LinearLayout dynamicInfo,
      LinearLayout fans,
      TextView fansCount,
      RoundedImageView headPortrait,
      TextView history,
      TextView notification,
      TextView privacy,
      TextView privacyPolicy,
      TextView setting,
      TextView subscribeCount,
      TextView subscription,
      TextView termsOfService,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.collect = collect;
    this.comment = comment;
    this.dynamicInfo = dynamicInfo;
    this.fans = fans;
    this.fansCount = fansCount;
    this.headPortrait = headPortrait;
    this.history = history;
    this.notification = notification;
    this.privacy = privacy;
    this.privacyPolicy = privacyPolicy;
    this.setting = setting;
    this.subscribeCount = subscribeCount;
    this.subscription = subscription;
    this.termsOfService = termsOfService;
    this.username = username;
  }
}
