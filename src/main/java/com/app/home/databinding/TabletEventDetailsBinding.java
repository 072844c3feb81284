package com.app.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.event.EventDetailsData;

/** Base of the tablet event page (tablet_activity_event_details): the event's poster, title, description and the join button. */
public abstract class TabletEventDetailsBinding extends ViewDataBinding {
  @Bindable
  protected EventDetailsData.EventDetails mDetails;

  protected TabletEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetails(@Nullable EventDetailsData.EventDetails details);

  @Nullable
  public EventDetailsData.EventDetails getDetails() {
    return mDetails;
  }
}
