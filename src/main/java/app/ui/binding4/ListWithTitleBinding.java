/*
 * Holds typed references to a titled list layout: two recycler views, a title text, a count text
 * and a separator. It has no bound variable and no setter. A subclass locates the views and passes
 * them in. Field order differs from parameter order, so the separator comes fifth in the call but
 * second among the fields.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListWithTitleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHotList;

    // the last text view is passed in but not kept as a field
    public ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    , android.widget.TextView textView2
    , android.widget.TextView count
    , androidx.recyclerview.widget.RecyclerView rvHotList
        , android.view.View separator
    , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
        this.count = count;
        this.rvHotList = rvHotList;
        this.separator = separator;
    }
}
