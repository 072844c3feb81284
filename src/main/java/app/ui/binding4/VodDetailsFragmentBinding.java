/*
 * Declares typed references to a video-details fragment layout plus a bound VodDetailsData whose
 * setter a subclass supplies. The references cover an episode list, cover and description, title
 * actions, player and ad views, tabs and a track pager. It writes no views itself; a subclass
 * supplies the views and implements setVodDetails. The constructor takes twenty-three arguments
 * and keeps twenty: the guideline, the title layout and one linear layout are accepted and
 * dropped.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VodDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView epList;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final com.zalsaro.common.views.FoldTextView description;
    @NonNull
    public final android.widget.CheckBox favorite;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.CheckBox arrowCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    @NonNull
    public final PlayTipsBindingBase tipsLayout;
    @NonNull
    public final android.widget.FrameLayout playerParent;
    @NonNull
    public final com.zalsaro.player.PlayerView playerView;
    @NonNull
    public final com.zalsaro.adPlayer.PlayerAdView playerViewAd;
    @NonNull
    public final android.widget.TextView videoYear;
    @NonNull
    public final android.widget.TextView videoType;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.zalsaro.common.views.SuperTabLayoutView tabLayout;
    @NonNull
    public final com.zalsaro.signlePlayer.VideoView videoView;
    @NonNull
    public final com.zalsaro.common.views.CustomViewPager trackViewPager;
    @NonNull
    public final android.widget.TextView tvDirector;
    @NonNull
    public final android.view.View view2;

    @Bindable
    public com.zalsaro.network.bean.VodDetailsData mVodDetails;

    public VodDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView epList
        , android.widget.ImageView cover
        , com.zalsaro.common.views.FoldTextView description
        , android.widget.CheckBox favorite
        , androidx.constraintlayout.widget.Guideline guideLine
        , android.widget.TextView tvTitle
        , android.widget.ImageView ivShare
        , android.widget.LinearLayout titleLayout
        , android.widget.CheckBox arrowCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout infoLayout
        , PlayTipsBindingBase tipsLayout
        , android.widget.FrameLayout playerParent
        , com.zalsaro.player.PlayerView playerView
        , com.zalsaro.adPlayer.PlayerAdView playerViewAd
        , android.widget.TextView videoYear
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView videoType
        , android.widget.ImageView imageView
        , com.zalsaro.common.views.SuperTabLayoutView tabLayout
        , com.zalsaro.signlePlayer.VideoView videoView
        , com.zalsaro.common.views.CustomViewPager trackViewPager
        , android.widget.TextView tvDirector
        , android.view.View view2
    ) {
        // Arguments are stored by parameter name, so subclasses must pass the views in parameter
        // order; the assignments below need not follow that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.epList = epList;
        this.cover = cover;
        this.description = description;
        this.favorite = favorite;
        this.tvTitle = tvTitle;
        this.ivShare = ivShare;
        this.arrowCheckBox = arrowCheckBox;
        this.infoLayout = infoLayout;
        this.tipsLayout = tipsLayout;
        this.playerParent = playerParent;
        this.playerView = playerView;
        this.playerViewAd = playerViewAd;
        this.videoYear = videoYear;
        this.videoType = videoType;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.videoView = videoView;
        this.trackViewPager = trackViewPager;
        this.tvDirector = tvDirector;
        this.view2 = view2;
    }
    public abstract void setVodDetails(@Nullable com.zalsaro.network.bean.VodDetailsData vodDetails);
}
