/*
 * Abstract binding for a content list item with four text views and a RoundImageView poster, plus
 * one variable, a UserHomePage.Content held in the content field. setContent is left to the
 * subclass, which records the change and rebinds all five views from it.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class ContentItemBinding extends ViewDataBinding {

  public final android.widget.TextView nickName;
  public final android.widget.TextView commentCount;
  public final com.zalsaro.common.views.RoundImageView poster;
  public final android.widget.TextView createTime;
  public final android.widget.TextView title;
  public com.zalsaro.network.bean.tordaria.UserHomePage.Content content;
  public abstract void setContent(com.zalsaro.network.bean.tordaria.UserHomePage.Content content);

  public ContentItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView nickName, android.widget.TextView commentCount, com.zalsaro.common.views.RoundImageView poster, android.widget.TextView createTime, android.widget.TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickName = nickName;
    this.commentCount = commentCount;
    this.poster = poster;
    this.createTime = createTime;
    this.title = title;
  }
}
