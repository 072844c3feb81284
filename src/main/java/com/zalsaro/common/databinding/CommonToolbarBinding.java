package com.zalsaro.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The toolbar included at the top of many screens: back button, title (set by BaseActivity.setToolbar) and the purchase-history button some screens show. */
public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  protected CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }
}
