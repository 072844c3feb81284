/*
 * Abstract base for a top bar with a back button and text above a tab layout and a pager. The
 * constructor receives six views and keeps four of them in final fields; the top bar
 * RelativeLayout is not stored.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

public abstract class BaseTopBarTabPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton back;
    @NonNull
    public final SuperTabLayoutView tabLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The arguments are positional. SearchTabBinding passes them in the order back button, tab
     * layout, top bar, cancel text, title text, pager, so any change here must be mirrored there.
     */
    public BaseTopBarTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton back, SuperTabLayoutView tabLayout, RelativeLayout topBar, TextView tvCancel,
        TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.tabLayout = tabLayout;
        this.titleView = tvCancel;
        this.viewPager = viewPager;
    }
}
