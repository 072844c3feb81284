/*
 * Abstract base for a screen with a top bar, tabs and a pager. The constructor keeps the back
 * button, title, tab layout, pager and cancel text in final fields. The top bar RelativeLayout and
 * the Toolbar arguments are accepted but not stored, so they cannot be reached through this type.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

public abstract class BaseTopBarTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton back;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SuperTabLayoutView tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public final TextView cancel;

    public BaseTopBarTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton back, TextView tvTitle, RelativeLayout topBar,
        SuperTabLayoutView tabLayout, Toolbar toolbar,
        TextView tvCancel,  ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.titleView = tvTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.cancel = tvCancel;
    }
}
