/*
 * Abstract binding for a search screen that keeps thirteen of the twenty views it receives as
 * public final fields, among them the search box, the history and popular tag flows, and the hot
 * search list. The three Group fields are ConstraintLayout groups, so setting the visibility of
 * one shows or hides all the views that group references at once.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

/** Base of the phone search screen (news_activity_search): the search box, history and popular tags, and the hot searches. */
public abstract class NewsActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearHistoryButton;

  @NonNull
  public final TagFlowLayout historyFlow;

  @NonNull
  public final Group historyLayout;

  @NonNull
  public final Group hotSearchLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TagFlowLayout popularFlow;

  @NonNull
  public final Group popularLayout;

  @NonNull
  public final ImageView recommendRefresh;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final RecyclerView hotSearchList;

  /**
   * The three title views, lastUpdateTime, searchIcon, searchParent and toolbar arrive as
   * arguments but are not kept in fields.
   */
  protected NewsActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteHistory,
      TagFlowLayout historyFlow,
      Group historyGroup,
      TextView historyTitle,
      Group hostSearchGroup,
      TextView hostSearchTitle,
      TextView lastUpdateTime,
      ConstraintLayout rootLayout,
      TagFlowLayout popularFlow,
      Group popularGroup,
      TextView popularTitle,
      ImageView recommendRefresh,
      TextView refreshTitle,
      TextView searchCancel,
      ImageView searchClose,
      EditText searchContent,
      RecyclerView searchHostRecyclerView,
      ImageView searchIcon,
      RelativeLayout searchParent,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Several fields are named differently from their parameters: deleteHistory is
    // clearHistoryButton, hostSearchGroup is hotSearchLayout, searchCancel is closeButton,
    // searchClose is clearButton, refreshTitle is refreshButton and searchHostRecyclerView is
    // hotSearchList.
    this.clearHistoryButton = deleteHistory;
    this.historyFlow = historyFlow;
    this.historyLayout = historyGroup;
    this.hotSearchLayout = hostSearchGroup;
    this.rootLayout = rootLayout;
    this.popularFlow = popularFlow;
    this.popularLayout = popularGroup;
    this.recommendRefresh = recommendRefresh;
    this.refreshButton = refreshTitle;
    this.closeButton = searchCancel;
    this.clearButton = searchClose;
    this.searchContent = searchContent;
    this.hotSearchList = searchHostRecyclerView;
  }
}
