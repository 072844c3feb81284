package app.tablet.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the tablet splash (tablet_activity_splash): the start-up advert and its countdown. */
public abstract class TabletSplashBinding extends ViewDataBinding {
  protected TabletSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
