/*
 * Fills a video-details screen from a VodDetailsData object. Seven views show the content info's
 * name, text fields and favourite state. The player, comment box, rating, tabs and pager are only
 * exposed as typed references. setVodDetails stores the object, raises bit 0x1 and requests a
 * rebind. executeBindings swaps the flags out under the lock and, if bit 0x1 or the invalidate bit
 * 0x2 is set, walks from vodDetails to its content info and writes all seven views in one pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;
import app.ui.BR;

public class VodDetailsBindingImpl extends VodDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 27 are views found by id. Slots 1 to 7 are absent because they are the seven
        // bound views, located through their tags; slot 0 is the root.
        sViewsWithIds.put(R.id.player_parent, 8);
        sViewsWithIds.put(R.id.player_view, 9);
        sViewsWithIds.put(R.id.player_view_ad, 10);
        sViewsWithIds.put(R.id.info_parent, 11);
        sViewsWithIds.put(R.id.content_line, 12);
        sViewsWithIds.put(R.id.tv_title_layout, 13);
        sViewsWithIds.put(R.id.ic_share, 14);
        sViewsWithIds.put(R.id.rating_container, 15);
        sViewsWithIds.put(R.id.rating_bar, 16);
        sViewsWithIds.put(R.id.year_title, 17);
        sViewsWithIds.put(R.id.star_title, 18);
        sViewsWithIds.put(R.id.director_title, 19);
        sViewsWithIds.put(R.id.writer_title, 20);
        sViewsWithIds.put(R.id.more_info, 21);
        sViewsWithIds.put(R.id.comment_edit_parent, 22);
        sViewsWithIds.put(R.id.comment_edit, 23);
        sViewsWithIds.put(R.id.comment_send, 24);
        sViewsWithIds.put(R.id.info_arrow, 25);
        sViewsWithIds.put(R.id.tab_layout, 26);
        sViewsWithIds.put(R.id.view_pager, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public VodDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root, seven bound views and twenty id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public VodDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 3 goes first and slot 27 (view_pager) twenty-third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.FrameLayout) bindings[8]
            , (com.zalsaro.player.PlayerView) bindings[9]
            , (com.zalsaro.adPlayer.PlayerAdView) bindings[10]
            , (com.zalsaro.common.views.StarBar) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (com.zalsaro.common.views.SuperTabLayoutView) bindings[26]
            , (com.zalsaro.widget.MarqueeTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        // Each bound view carried a tag that mapBindings used to find it; clearing the tags frees
        // them for other use.
        this.genreText.setTag(null);
        this.directorText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regionText.setTag(null);
        this.yearText.setTag(null);
        this.favoriteCheck.setTag(null);
        this.titleText.setTag(null);
        this.marqueeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, and it meets the 0x3 mask. So the first pass
                // writes all seven views even before any details are set: null texts and an
                // unchecked favourite box.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vodDetails == variableId) {
            // A value of another type under this id makes the cast throw ClassCastException.
            setVodDetails((com.zalsaro.network.bean.VodDetailsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVodDetails(@Nullable com.zalsaro.network.bean.VodDetailsData VodDetails) {
        this.mVodDetails = VodDetails;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit. If set before the first pass, 0x2 becomes
            // 0x3; if set after it, 0 becomes 0x1; either value meets the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear the change under BR.vodDetails before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vodDetails);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made inside an existing VodDetailsData reach the views
        // only on a later rebind, such as after calling setVodDetails again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock lets a setter that races with this pass leave its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vodDetailsContentInfoOnlineyear = null;
        com.zalsaro.network.bean.VodDetailsData vodDetails = mVodDetails;
        java.lang.String vodDetailsContentInfoDirector = null;
        java.lang.String vodDetailsContentInfoName = null;
        java.lang.String vodDetailsContentInfoDescription = null;
        boolean vodDetailsContentInfoFavorites = false;
        java.lang.String vodDetailsContentInfoActor = null;
        com.zalsaro.network.bean.VodDetailsData.ContentInfo vodDetailsContentInfo = null;
        java.lang.String vodDetailsContentInfoScreenwriter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each step of the chain is null-checked. A null vodDetails or a null content info
                // leaves every string null and the favourite flag false.
                if (vodDetails != null) {
                    // read vodDetails.contentInfo
                    vodDetailsContentInfo = vodDetails.getContentInfo();
                }


                if (vodDetailsContentInfo != null) {
                    // read vodDetails.contentInfo.onlineyear
                    vodDetailsContentInfoOnlineyear = vodDetailsContentInfo.getOnlineyear();
                    // read vodDetails.contentInfo.director
                    vodDetailsContentInfoDirector = vodDetailsContentInfo.getDirector();
                    // read vodDetails.contentInfo.name
                    vodDetailsContentInfoName = vodDetailsContentInfo.getName();
                    // read vodDetails.contentInfo.description
                    vodDetailsContentInfoDescription = vodDetailsContentInfo.getDescription();
                    // read vodDetails.contentInfo.actor
                    vodDetailsContentInfoActor = vodDetailsContentInfo.getActor();
                    // read vodDetails.contentInfo.screenwriter
                    vodDetailsContentInfoScreenwriter = vodDetailsContentInfo.getScreenwriter();
                    // read vodDetails.contentInfo.favorites
                    vodDetailsContentInfoFavorites = vodDetailsContentInfo.isFavorites();
                }
        }
        // There is a single bit for the whole object, so any change rewrites all seven views, not
        // only the field that changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreText, vodDetailsContentInfoDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheck, vodDetailsContentInfoFavorites);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directorText, vodDetailsContentInfoDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vodDetailsContentInfoActor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marqueeText, vodDetailsContentInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, vodDetailsContentInfoScreenwriter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, vodDetailsContentInfoOnlineyear);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vodDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
