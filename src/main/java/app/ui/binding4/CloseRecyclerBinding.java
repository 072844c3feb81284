package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a close ImageButton and a RecyclerView for subclasses such as CloseListBinding, which pass
 * them in after mapping the layout. The parameter close is kept as closeButton.
 */
public abstract class CloseRecyclerBinding extends ViewDataBinding {
    public final android.widget.ImageButton closeButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public CloseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton close
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = close;
        this.recyclerView = recyclerView;
    }
}
