package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the tablet short-video list (tablet_fragment_short_video). */
public abstract class TordaRiaBinding extends ViewDataBinding {
  protected TordaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
