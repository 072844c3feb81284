/*
 * Holds the two views of the server settings screen, the add button and the list, stored once by
 * the protected constructor; the class declares no binding variables.
 */
package app.core.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the server settings screen (activity_server_setting): the saved servers and add. */
public abstract class ServerSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments map in order: addButton first, then recyclerView.
   */
  protected ServerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }
}
