/*
 * Abstract base binding that keeps references to an avatar image, a thumbnail image and a
 * container layout. The constructor also receives two recycler views and two text views but does
 * not keep them, and the class declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeFragmentBinding2 extends ViewDataBinding {
    public final ImageView avatarView;
    public final ImageView thumbnailView;
    public final FrameLayout containerLayout;

    public HomeFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
, ImageView avatarView, ImageView thumbnailView, RecyclerView categoryRecyclerView
, RecyclerView channelList, FrameLayout containerLayout, TextView moreChannelView, TextView titleView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.thumbnailView = thumbnailView;
        this.containerLayout = containerLayout;
    }

}
