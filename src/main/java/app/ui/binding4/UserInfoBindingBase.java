/*
 * Holds six views of the phone edit-info screen and the user record bound to them; setUserInfo in
 * a subclass sets the record and getUserInfo returns it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.bean.LoginData;

/** Base of the phone edit-info screen (activity_edit_info); the Impl writes birthday, email, gender, nickname and phone into these views. */
public abstract class UserInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView avatarLabel;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView actionLabel;

  @Bindable
  protected LoginData.UserInfo userInfo;

  /**
   * Fields are assigned by position under other names: nickname takes birthday, avatarLabel takes
   * email, accountLabel takes gender, inputField takes nickName, hintLabel takes phone and
   * actionLabel takes submit.
   */
  protected UserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthday,
      TextView email,
      TextView gender,
      EditText nickName,
      TextView phone,
      TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickname = birthday;
    this.avatarLabel = email;
    this.accountLabel = gender;
    this.inputField = nickName;
    this.hintLabel = phone;
    this.actionLabel = submit;
  }

  public abstract void setUserInfo(@Nullable LoginData.UserInfo userInfo);

  @Nullable
  public LoginData.UserInfo getUserInfo() {
    return userInfo;
  }
}
