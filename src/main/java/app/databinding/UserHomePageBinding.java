/*
 * Abstract base binding holding a name view, an avatar, a description view and the page content
 * variable, which subclasses set through setContent. The follow view and the footer title view are
 * passed to the constructor but are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.RoundImageView;
import com.zalsaro.network.bean.tordaria.UserHomePage;

public abstract class UserHomePageBinding extends ViewDataBinding {
    public final TextView nameView;
    public final RoundImageView avatarView;
    public final TextView descView;
    public UserHomePage.Content content;

    public UserHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView nameView, TextView followView, RoundImageView avatarView, TextView footerTitle
, TextView descView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.descView = descView;
    }

    public abstract void setContent(UserHomePage.Content content);

}
