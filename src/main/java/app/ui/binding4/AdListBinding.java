/*
 * Abstract data-binding holder for an ad list screen. A subclass looks up the views and passes
 * them to the constructor by position. The constructor exposes four of them as public final fields
 * and passes the binding component, root and field count to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalsaro.common.views.SwipeRefreshLayout;

public abstract class AdListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public AdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, AdView bottomAd, ImageView btnBack, RecyclerView listView,
      RelativeLayout masterSparkContainer, SwipeRefreshLayout refreshLayout, Toolbar titleBar,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    // The view passed as btnBack is the one exposed as backImage, so callers reach it through
    // backImage.
    this.backImage = btnBack;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

}
