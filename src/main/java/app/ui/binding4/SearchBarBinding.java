/*
 * Abstract data-binding base for a search bar layout. It keeps five of its seven views as public
 * final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final EditText searchEditText;

  public final TextView operateText;

  public final TextView titleText;

  public final RelativeLayout searchParent;

  public final EditText searchInput;

  /**
   * The two EditText arguments are kept in separate fields, searchEditText and searchInput,
   * alongside the search parent, operate text and title text.
   */
  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bindingSearchParent, EditText bindingSearchEditText,
      TextView bindingOperateText, RelativeLayout bindingLayout, TextView bindingTitleText,
      EditText bindingSearchInput, TextView bindingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = bindingSearchEditText;
    this.operateText = bindingOperateText;
    this.titleText = bindingTitleText;
    this.searchParent = bindingSearchParent;
    this.searchInput = bindingSearchInput;
  }
}
