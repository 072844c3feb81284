/*
 * Gives the tablet search screen typed access to twelve views. These are the search edit box with
 * its clear icon and cancel text; the history group with its tag flow and delete text; the related
 * group with its tag flow and a refresh control with an icon; and the hot-search group with its
 * list. The subclass passes all twelve into the constructor, which stores each under the same
 * name. Each group is a LinearLayout, so code can show or hide a whole section through one view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

/** Base of the tablet search screen (tablet_activity_search_mgr): the search box, the history and related tags, and the hot searches. */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final TextView deleteHistory;

  @NonNull
  public final TagFlowLayout historyFlow;

  @NonNull
  public final LinearLayout historyGroup;

  @NonNull
  public final LinearLayout hotSearchGroup;

  @NonNull
  public final RecyclerView hotSearchRecyclerView;

  @NonNull
  public final TagFlowLayout relatedFlow;

  @NonNull
  public final LinearLayout relatedGroup;

  @NonNull
  public final LinearLayout relatedRefresh;

  @NonNull
  public final ImageView relatedRefreshIcon;

  @NonNull
  public final EditText searchEdit;

  /**
   * Parameters are in alphabetical order, and the subclass must use that same order. Four
   * LinearLayouts, two TagFlowLayouts, two ImageViews and two TextViews share types, so a swap
   * among them would compile and bind the wrong view.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      ImageView clearText,
      TextView deleteHistory,
      TagFlowLayout historyFlow,
      LinearLayout historyGroup,
      LinearLayout hotSearchGroup,
      RecyclerView hotSearchRecyclerView,
      TagFlowLayout relatedFlow,
      LinearLayout relatedGroup,
      LinearLayout relatedRefresh,
      ImageView relatedRefreshIcon,
      EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clearText = clearText;
    this.deleteHistory = deleteHistory;
    this.historyFlow = historyFlow;
    this.historyGroup = historyGroup;
    this.hotSearchGroup = hotSearchGroup;
    this.hotSearchRecyclerView = hotSearchRecyclerView;
    this.relatedFlow = relatedFlow;
    this.relatedGroup = relatedGroup;
    this.relatedRefresh = relatedRefresh;
    this.relatedRefreshIcon = relatedRefreshIcon;
    this.searchEdit = searchEdit;
  }
}
