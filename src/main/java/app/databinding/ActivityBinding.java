package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the tablet category screens (tablet_activity_category, tablet_activity_category_filter): toolbar and the refreshable grid. */
public abstract class ActivityBinding extends ViewDataBinding {
  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
