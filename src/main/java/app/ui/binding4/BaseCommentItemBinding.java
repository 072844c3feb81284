/*
 * Abstract base for a comment list item binding. Its constructor accepts the item's seven views
 * but keeps only the root LinearLayout, commentRoot, and passes the component, root and local
 * field count on to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BaseCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout commentRoot;

    public BaseCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView accountName, CheckBox checkbox, TextView commentCount, RoundedImageView poster,
        LinearLayout commentRoot, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentRoot = commentRoot;
    }
}
