/*
 * Abstract base binding for a screen with an avatar, six item rows that each have a layout and a
 * title, a footer title, an included toolbar binding and a content container. The constructor
 * receives every view from the layout, including a sub-title, a sub-item layout and six live-stamp
 * views, but stores only the fields declared here, so callers can reach only those. It declares no
 * bindable variable, so its role is to give typed references to views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.databinding.CommonToolbarBinding;

public abstract class ChannelsLayoutBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final ConstraintLayout itemLayout1;
    public final TextView itemTitle1;
    public final ConstraintLayout itemLayout2;
    public final TextView itemTitle2;
    public final ConstraintLayout itemLayout3;
    public final TextView itemTitle3;
    public final ConstraintLayout itemLayout4;
    public final TextView itemTitle4;
    public final ConstraintLayout itemLayout5;
    public final TextView itemTitle5;
    public final ConstraintLayout itemLayout6;
    public final TextView itemTitle6;
    public final TextView footerTitle;
    /**
     * Binding of the included toolbar layout, so the toolbar's views are reached through this
     * object.
     */
    public final CommonToolbarBinding toolbar;
    public final FrameLayout contentContainer;

    /**
     * The parameter order must match the order in which the subclass passes the views; views of
     * the same type, such as the many TextViews, would be swapped without any error if the order
     * changed.
     */
    public ChannelsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
, RoundedImageView avatarView, ConstraintLayout itemLayout1, TextView itemTitle1, TextView itemSubTitle1
, TextView liveStamp1, LinearLayout itemSub1, ConstraintLayout itemLayout2, TextView itemTitle2
, TextView liveStamp2, ConstraintLayout itemLayout3, TextView itemTitle3, TextView liveStamp3
, ConstraintLayout itemLayout4, TextView itemTitle4, TextView liveStamp4, ConstraintLayout itemLayout5
, TextView itemTitle5, TextView liveStamp5, ConstraintLayout itemLayout6, TextView itemTitle6
, TextView liveStamp6, TextView footerTitle, CommonToolbarBinding toolbar, FrameLayout contentContainer
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.itemLayout1 = itemLayout1;
        this.itemTitle1 = itemTitle1;
        this.itemLayout2 = itemLayout2;
        this.itemTitle2 = itemTitle2;
        this.itemLayout3 = itemLayout3;
        this.itemTitle3 = itemTitle3;
        this.itemLayout4 = itemLayout4;
        this.itemTitle4 = itemTitle4;
        this.itemLayout5 = itemLayout5;
        this.itemTitle5 = itemTitle5;
        this.itemLayout6 = itemLayout6;
        this.itemTitle6 = itemTitle6;
        this.footerTitle = footerTitle;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
    }

}
