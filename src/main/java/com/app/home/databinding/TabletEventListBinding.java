/*
 * An abstract ViewDataBinding subclass with no bound variables or view fields; its constructor
 * passes its arguments to ViewDataBinding.
 */
package com.app.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the tablet event list (tablet_activity_event_list). */
public abstract class TabletEventListBinding extends ViewDataBinding {
  /**
   * Protected, so only a concrete subclass can create a binding.
   */
  protected TabletEventListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
