/*
 * Abstract binding for a splash ad layout holding a RelativeLayout container, the ad ImageView and
 * a time TextView; it has no variables and stores the three views in constructor argument order.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class SplashAdBinding extends ViewDataBinding {

  public final android.widget.RelativeLayout adContainer;
  public final android.widget.ImageView adImage;
  public final android.widget.TextView timeText;
 
  public SplashAdBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.RelativeLayout adContainer, android.widget.ImageView adImage, android.widget.TextView timeText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.timeText = timeText;
  }

}
