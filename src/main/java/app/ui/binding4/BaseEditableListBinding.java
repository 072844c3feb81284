/*
 * Abstract base that holds the five views of an editable list screen: a RecyclerView under the
 * app's SwipeRefreshLayout, plus a bottom menu with two text views. A subclass passes the views
 * from its mapped bindings array, and each view is kept in a final field for the life of the
 * binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

public abstract class BaseEditableListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomMenu;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvDelete;

    /**
     * The arguments are positional: bottom menu, list, refresh layout, then the tvAll and tvDelete
     * texts. A subclass that passes them in another order gets a ClassCastException at its casts
     * or views stored under the wrong fields.
     */
    public BaseEditableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomMenu, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
        TextView tvAll, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvAll = tvAll;
        this.tvDelete = tvDelete;
    }
}
