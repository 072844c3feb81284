/*
 * Binds a VodDetailsData onto a video detail screen and drives an included play-button layout held
 * as tipsLayout. The included binding is local field 0: setContainedBinding registers it and
 * onFieldChange routes its changes to onChangePlayButton. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on it. dirtyFlags uses 0x1 for the included
 * layout, 0x2 for new vodDetails and 0x4 for full invalidation. Only 0x2 or 0x4 cause contentInfo
 * to be reread and the cover, description, favorite, rate, year, duration and title to be
 * rewritten. Every pass ends by executing tipsLayout's own bindings.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.mobile.ui.BindingIds;
import app.ui.binding3.BindingAdapters;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodDetailsData;

public class VodDetailBindingImpl extends VodDetailsFragmentBinding  {

    /**
     * This layout has an include, so sIncludes is built here rather than left null.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-eight slots; the include of view_vod_detail_play_button sits inside the view in
        // slot 1, and its binding fills slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"view_vod_detail_play_button"},
            new int[] {10},
            new int[] {R.layout.view_vod_detail_play_button});
        // Slots 9 and 11 to 27 are views found by id; slot 10 holds the include, and slots 0 to 8
        // are the root and the tagged views that expressions write.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vod_toolbar, 9);
        sViewsWithIds.put(R.id.player_parent, 11);
        sViewsWithIds.put(R.id.trailers_player_view, 12);
        sViewsWithIds.put(R.id.player_view, 13);
        sViewsWithIds.put(R.id.player_view_ad, 14);
        sViewsWithIds.put(R.id.start_preview, 15);
        sViewsWithIds.put(R.id.info_parent, 16);
        sViewsWithIds.put(R.id.content_line, 17);
        sViewsWithIds.put(R.id.expand_icon, 18);
        sViewsWithIds.put(R.id.rating_container, 19);
        sViewsWithIds.put(R.id.info_arrow, 20);
        sViewsWithIds.put(R.id.artist_recycler_view, 21);
        sViewsWithIds.put(R.id.future_parent, 22);
        sViewsWithIds.put(R.id.rate_content, 23);
        sViewsWithIds.put(R.id.download_content, 24);
        sViewsWithIds.put(R.id.share_content, 25);
        sViewsWithIds.put(R.id.tab_layout, 26);
        sViewsWithIds.put(R.id.view_pager, 27);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Views written by expressions but not exposed by the superclass: the container and the rate,
     * year and duration texts.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView rateText;
    public final android.widget.TextView yearText;
    public final android.widget.TextView durationText;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;
    public VodDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public VodDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the included tipsLayout.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (com.zalsaro.common.views.FoldTextView) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.CheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (PlayTipsBindingBase) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.zalsaro.player.PlayerView) bindings[13]
            , (com.zalsaro.adPlayer.PlayerAdView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (com.zalsaro.common.views.SuperTabLayoutView) bindings[26]
            , (com.zalsaro.signlePlayer.VideoView) bindings[12]
            , (com.zalsaro.common.views.CustomViewPager) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[9]
            );
        // Clears mapping tags on the views that executeBindings writes, once they have been found.
        this.cover.setTag(null);
        this.description.setTag(null);
        this.favorite.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.rateText = (android.widget.TextView) bindings[4];
        this.rateText.setTag(null);
        this.yearText = (android.widget.TextView) bindings[5];
        this.yearText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[6];
        this.durationText.setTag(null);
        // Registers tipsLayout as a child binding, so its change notifications reach onFieldChange
        // as field 0.
        setContainedBinding(this.tipsLayout);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks all of this binding stale; the included binding is invalidated
                // too, so both refresh in the same pass.
                dirtyFlags = 0x4L;
        }
        tipsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included layout still has work, even when this
        // binding's own bits are clear.
        if (tipsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        tipsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only vodDetails is handled; other ids return false, and a value of another type fails
        // the cast.
        if (BindingIds.vodDetails == variableId) {
            setVodDetails((com.zalsaro.network.bean.VodDetailsData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVodDetails(VodDetailsData VodDetails) {
        // Stored before 0x2 is set, so the scheduled pass reads the new details.
        this.mVodDetails = VodDetails;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.vodDetails);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is tipsLayout and there is no other local field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayButton((PlayTipsBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePlayButton(PlayTipsBindingBase PlayButton, int fieldId) {
        // Only the catch-all field id counts: it sets 0x1 and returns true so a rebind is
        // requested. A change to a single property of the included binding returns false here.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and the field cleared together under the lock, so no bit set by a
        // concurrent setter is lost.
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
            com.zalsaro.network.bean.VodDetailsData vodDetails = mVodDetails;
            java.lang.String durationStringValueOf = null;
            java.lang.String contentInfoOnlineyear = null;
            java.lang.String contentInfoName = null;
            int contentInfoDuration = 0;
            com.zalsaro.network.bean.VodDetailsData.ContentInfo contentInfo = null;
            java.lang.String contentInfoDescription = null;
            java.lang.String contentInfoPoster = null;
            boolean contentInfoIsFavorites = false;
            java.lang.String contentInfoRate2String = null;

            // 0x6 means new details or a full invalidation; bit 0x1 alone skips these reads and
            // the view writes, leaving only the tipsLayout pass at the end.
            if ((dirtyFlags & 0x6L) != 0) {

                    // Two null checks: a null vodDetails or a null contentInfo leaves every string
                    // null, duration 0 and favorite false.
                    if (vodDetails != null) {
                        // read vodDetails.contentInfo
                        contentInfo = vodDetails.getContentInfo();
                    }

                if (contentInfo != null) {
                    // read vodDetails.contentInfo.onlineyear
                    contentInfoOnlineyear = contentInfo.getOnlineyear();
                    // read vodDetails.contentInfo.name
                    contentInfoName = contentInfo.getName();
                    // read vodDetails.contentInfo.duration
                    contentInfoDuration = contentInfo.getDuration();
                    // read vodDetails.contentInfo.description
                    contentInfoDescription = contentInfo.getDescription();
                    // read vodDetails.contentInfo.poster
                    contentInfoPoster = contentInfo.getPoster();
                    // read vodDetails.contentInfo.isFavorites
                    contentInfoIsFavorites = contentInfo.isFavorites();
                    // read vodDetails.contentInfo.rate
                    contentInfoRate2String = contentInfo.getRate();
                }

                    // read String.valueOf(vodDetails.getContentInfo().getDuration())
                    durationStringValueOf = java.lang.String.valueOf(contentInfoDuration);
            }
        // Writes all seven views together. The description goes both to setText and to
        // setVisibleIfNotEmpty. Duration reaches durationText through String.valueOf, so 95
        // becomes "95" and missing contentInfo gives "0".
        if ((dirtyFlags & 0x6L) != 0) {
            // The poster URL is passed with the 948x1332 banner placeholder drawable.
            BindingAdapters.setImage(this.cover, contentInfoPoster, AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.placeholder_banner_948x1332));
            TextViewBindingAdapter.setText(this.description, contentInfoDescription);
            BindingAdapters.setVisibleIfNotEmpty(this.description, contentInfoDescription);
            // The favorite checkbox follows isFavorites and is unchecked whenever details are
            // missing.
            CompoundButtonBindingAdapter.setChecked(this.favorite, contentInfoIsFavorites);
            TextViewBindingAdapter.setText(this.rateText, contentInfoRate2String);
            TextViewBindingAdapter.setText(this.yearText, contentInfoOnlineyear);
            TextViewBindingAdapter.setText(this.durationText, durationStringValueOf);
            TextViewBindingAdapter.setText(this.tvTitle, contentInfoName);
        }
        // Runs outside the dirty check, so the included layout's pending bindings execute on every
        // pass, including passes caused only by bit 0x1.
        ViewDataBinding.executeBindingsOn(this.tipsLayout);
    }
}
