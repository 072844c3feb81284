/*
 * Data binding base class for a comment row: it holds the bound comment, and a subclass implements
 * setItem to push that comment into the layout.
 */
package com.zalsaro.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CommentsData;

/** Base of a comment (item_small_video_detail_comment): writer and text bound; the adapter sets avatar and likes. */
public abstract class ItemSmallVideoDetailCommentBinding extends ViewDataBinding {
  @Bindable
  protected CommentsData.Comment mItem;

  protected ItemSmallVideoDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getItem reads mItem, which stays null until the subclass stores a comment here.
   */
  public abstract void setItem(@Nullable CommentsData.Comment item);

  @Nullable
  public CommentsData.Comment getItem() {
    return mItem;
  }
}
