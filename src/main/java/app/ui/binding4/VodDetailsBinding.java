package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a detail screen: a player and an ad view, poster and cover images, a tab
 * layout over a ViewPager, a star bar, and TextViews for title, subtitle, director, actors, genre,
 * duration, year, region, language and an intro. A subclass passes twenty-seven views in the
 * constructor's order. It supplies the details through the abstract setVodDetails, and mVodDetails
 * is not assigned here. Two parameters reach fields under other names.
 */
public abstract class VodDetailsBinding extends ViewDataBinding {
    public final com.zalsaro.common.views.StarBar starBar;
    public final android.widget.LinearLayout actorLayout;
    public final com.zalsaro.adPlayer.PlayerAdView playerAdView;
    public final android.widget.TextView actorText;
    public final androidx.constraintlayout.widget.Group contentGroup;
    /**
     * Two CheckBoxes coexist: collectCheck keeps its parameter name, while favoriteCheck holds the
     * parameter collectView.
     */
    public final android.widget.CheckBox collectCheck;
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    public final android.widget.TextView directorText;
    public final android.widget.TextView durationText;
    public final android.widget.CheckBox favoriteCheck;
    public final android.widget.TextView introText;
    public final com.zalsaro.widget.MarqueeTextView marqueeText;
    public final android.widget.TextView genreText;
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView languageText;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.zalsaro.player.PlayerView playerView;
    public final android.widget.FrameLayout playerContainer;
    public final android.widget.ImageView posterImage;
    public final android.widget.TextView regionText;
    public final com.zalsaro.common.views.SuperTabLayoutView tabLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView yearText;
    public com.zalsaro.network.bean.VodDetailsData mVodDetails;

    /**
     * Runs of TextView parameters (durationText and directorText, actorText and genreText,
     * introText through languageText) share one type. Swapping any pair passes the casts and shows
     * text in the wrong place.
     */
    public VodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionBarTitleView
        , android.widget.CheckBox collectView
        , android.widget.TextView subtitleText
        , android.widget.RelativeLayout ll
        , android.widget.ImageView posterImage
        , androidx.constraintlayout.widget.Guideline center
        , android.widget.TextView durationText
        , android.widget.TextView directorText
        , android.widget.ImageView coverImage
        , android.widget.CheckBox collectCheck
        , androidx.constraintlayout.widget.ConstraintLayout detailsLayout
        , androidx.constraintlayout.widget.Group contentGroup
        , android.widget.FrameLayout playerContainer
        , com.zalsaro.player.PlayerView playerView
        , com.zalsaro.adPlayer.PlayerAdView playerAdView
        , com.zalsaro.common.views.StarBar starBar
        , android.widget.LinearLayout actorLayout
        , android.widget.TextView actorText
        , android.widget.TextView genreText
        , com.zalsaro.common.views.SuperTabLayoutView tabLayout
        , com.zalsaro.widget.MarqueeTextView marqueeText
        , android.widget.LinearLayout bottomLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.TextView introText
        , android.widget.TextView yearText
        , android.widget.TextView regionText
        , android.widget.TextView languageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // actionBarTitleView is kept as titleText and collectView as favoriteCheck; every other
        // stored parameter keeps its own name.
        this.titleText = actionBarTitleView;
        this.favoriteCheck = collectView;
        this.subtitleText = subtitleText;
        this.posterImage = posterImage;
        this.durationText = durationText;
        this.directorText = directorText;
        this.coverImage = coverImage;
        this.collectCheck = collectCheck;
        this.detailsLayout = detailsLayout;
        this.contentGroup = contentGroup;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.playerAdView = playerAdView;
        this.starBar = starBar;
        this.actorLayout = actorLayout;
        this.actorText = actorText;
        this.genreText = genreText;
        this.tabLayout = tabLayout;
        this.marqueeText = marqueeText;
        this.viewPager = viewPager;
        this.introText = introText;
        this.yearText = yearText;
        this.regionText = regionText;
        this.languageText = languageText;
    }
    /**
     * Declared without a body; a subclass decides how the VodDetailsData reaches the views.
     */
    public abstract void setVodDetails(com.zalsaro.network.bean.VodDetailsData VodDetails);
}
