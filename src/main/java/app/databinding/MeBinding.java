package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Base of the tablet "me" page (tablet_fragment_me): avatar, sign in / up or the member's name and email, and the account rows. */
public abstract class MeBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  protected MeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }
}
