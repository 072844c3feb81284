/*
 * Gives typed access to the avatar and the profile value rows of the member edit-info screen,
 * picked out of the views a subclass passes in.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Base of the member edit-info screen (news_person_center_activity_edit_info): avatar and one row per profile value. */
public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView gender;

  /**
   * Only seven of the fifteen arguments are kept. The birthday field takes the third argument,
   * birthday, not the second, birthDay, and intro and gender take introduction and sex.
   */
  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar,
      TextView birthDay,
      TextView birthday,
      TextView email,
      TextView introduction,
      TextView mobile,
      TextView nickname,
      TextView sex,
      TextView tips,
      View view1,
      View view2,
      View view3,
      View view4,
      View view5,
      View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.birthday = birthday;
    this.email = email;
    this.intro = introduction;
    this.mobile = mobile;
    this.nickname = nickname;
    this.gender = sex;
  }
}
