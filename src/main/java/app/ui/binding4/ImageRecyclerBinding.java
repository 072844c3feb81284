package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds an ImageView and a RecyclerView that a subclass passes in after mapping its layout. The
 * local field count goes to ViewDataBinding unchanged.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
