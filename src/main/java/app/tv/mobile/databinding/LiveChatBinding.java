/*
 * Keeps typed references to the chat message list and the input text of the live chat screen; a
 * concrete subclass finds both views and passes them to the constructor, which stores each of them
 * once.
 */
package app.tv.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the live chat (fragment_live_chat): the messages and the input bar. */
public abstract class LiveChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView inputText;

  protected LiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatList,
      TextView inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatList = chatList;
    this.inputText = inputText;
  }
}
