/*
 * Declares the web screen binding's fields, the included common toolbar binding and the WebView,
 * which a subclass constructor supplies once the layout's views are mapped.
 */
package app.tablet.login.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.databinding.CommonToolbarBinding;

/** Binding for tablet_activity_web: the toolbar and the page. */
public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
