/*
 * Base for the tablet EPG page bindings; it exposes no views or variables of its own and only
 * forwards the root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the tablet EPG pages (tablet_fragment_epg, tablet_fragment_live_epg_info). */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
