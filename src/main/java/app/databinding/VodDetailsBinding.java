/*
 * Fills a video-on-demand details screen from a VodDetailsData. setVodDetails stores it and sets
 * dirty bit 0x1. executeBindings reads its contentInfo and writes the name, description, director,
 * actor, screenwriter and online year into text views. It also sets the favorite check box and
 * passes each string to ViewBindings.setVisibleIfNotEmpty for the related views. invalidateAll
 * uses bit 0x2; both bits fall in the 0x3 mask that guards these updates. The bottom container is
 * a ViewStub; once it has been inflated, its binding runs at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;

import app.BR;
import app.ui.binding2.ViewBindings;

public class VodDetailsBinding extends VodDetailsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three views are mapped by id into slots 13 to 35; slots 0 to 12 hold the bound
        // views, 36 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_parent, 13);
        sViewsWithIds.put(R.id.player_view, 14);
        sViewsWithIds.put(R.id.player_view_ad, 15);
        sViewsWithIds.put(R.id.vod_info_parent, 16);
        sViewsWithIds.put(R.id.ic_share, 17);
        sViewsWithIds.put(R.id.rating_container, 18);
        sViewsWithIds.put(R.id.rating_bar, 19);
        sViewsWithIds.put(R.id.comments_title, 20);
        sViewsWithIds.put(R.id.comment_recycler_view, 21);
        sViewsWithIds.put(R.id.title_group, 22);
        sViewsWithIds.put(R.id.comment_edit_parent, 23);
        sViewsWithIds.put(R.id.comment_edit, 24);
        sViewsWithIds.put(R.id.vod_details_bottom_container, 25);
        sViewsWithIds.put(R.id.download_title, 26);
        sViewsWithIds.put(R.id.view, 27);
        sViewsWithIds.put(R.id.layout_choose_quality, 28);
        sViewsWithIds.put(R.id.quality, 29);
        sViewsWithIds.put(R.id.textview_quality, 30);
        sViewsWithIds.put(R.id.quality_select_icon, 31);
        sViewsWithIds.put(R.id.recycler_view_quality, 32);
        sViewsWithIds.put(R.id.recycler_view_episode, 33);
        sViewsWithIds.put(R.id.ll_my_downloads, 34);
        sViewsWithIds.put(R.id.tv_my_downloads, 35);
    }

    public long mDirtyFlags = -1l;


    public VodDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the 13 bound views plus the 23 id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public VodDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters. For example, slot 12
        // becomes description, slot 11 descriptionShadow, slot 2 favoriteCheckBox and slot 3
        // yearLabel. Local field count 0 means no observables are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zalsaro.player.PlayerView) bindings[14]
            , (com.zalsaro.adPlayer.PlayerAdView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (com.zalsaro.common.views.StarBar) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (com.zalsaro.widget.MarqueeTextView) bindings[1]
            , (android.view.View) bindings[27]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[25])
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.description.setTag(null);
        this.descriptionShadow.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.directorLabel.setTag(null);
        this.director.setTag(null);
        this.drawerLayout.setTag(null);
        this.onlineYear.setTag(null);
        this.actorLabel.setTag(null);
        this.actorName.setTag(null);
        this.title.setTag(null);
        // Instead of having its tag cleared, the stub proxy is told its containing binding, so the
        // binding created when the stub inflates is attached to this one.
        this.vodDetailsBottomContainer.setContainingBinding(this);
        this.screenwriter.setTag(null);
        this.screenwriterLabel.setTag(null);
        this.yearLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the vodDetails bit 0x1 it forms the
                // 0x3 mask.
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
            // The cast throws ClassCastException if the value is not a VodDetailsData.
            setVodDetails((com.zalsaro.network.bean.VodDetailsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVodDetails(@Nullable com.zalsaro.network.bean.VodDetailsData VodDetails) {
        this.vodDetails = VodDetails;
        synchronized(this) {
            // OR keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vodDetails);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a setVodDetails that arrives
            // during the pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String vodDetailsContentInfoOnlineyear = null;
        java.lang.String vodDetailsContentInfoDescription = null;
        java.lang.String vodDetailsContentInfoDirector = null;
        boolean vodDetailsContentInfoIsFavorites = false;
        com.zalsaro.network.bean.VodDetailsData.ContentInfo vodDetailsContentInfo = null;
        java.lang.String vodDetailsContentInfoName = null;
        java.lang.String vodDetailsContentInfoActor = null;
        com.zalsaro.network.bean.VodDetailsData vodDetails = this.vodDetails;
        java.lang.String vodDetailsContentInfoScreenwriter = null;

        // Example: after setVodDetails alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so every
        // text, check and visibility call below runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // Two-level null chain: a null vodDetails or a null contentInfo leaves every
                // string null and the favorite flag false.
                if (vodDetails != null) {
                    // read vodDetails.contentInfo
                    vodDetailsContentInfo = vodDetails.getContentInfo();
                }


                if (vodDetailsContentInfo != null) {
                    // read vodDetails.contentInfo.onlineyear
                    vodDetailsContentInfoOnlineyear = vodDetailsContentInfo.getOnlineyear();
                    // read vodDetails.contentInfo.description
                    vodDetailsContentInfoDescription = vodDetailsContentInfo.getDescription();
                    // read vodDetails.contentInfo.director
                    vodDetailsContentInfoDirector = vodDetailsContentInfo.getDirector();
                    // read vodDetails.contentInfo.isFavorites
                    vodDetailsContentInfoIsFavorites = vodDetailsContentInfo.isFavorites();
                    // read vodDetails.contentInfo.name
                    vodDetailsContentInfoName = vodDetailsContentInfo.getName();
                    // read vodDetails.contentInfo.actor
                    vodDetailsContentInfoActor = vodDetailsContentInfo.getActor();
                    // read vodDetails.contentInfo.screenwriter
                    vodDetailsContentInfoScreenwriter = vodDetailsContentInfo.getScreenwriter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // description receives the text and the visibility call; descriptionShadow gets no
            // text, only the visibility call keyed on the description.
            TextViewBindingAdapter.setText(this.description, vodDetailsContentInfoDescription);
            ViewBindings.setVisibleIfNotEmpty(this.description, vodDetailsContentInfoDescription);
            ViewBindings.setVisibleIfNotEmpty(this.descriptionShadow, vodDetailsContentInfoDescription);
            // The favorite flag stays false when contentInfo is missing, so the box is then
            // written as unchecked.
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, vodDetailsContentInfoIsFavorites);
            // directorLabel and actorLabel receive no text, only the visibility call with the same
            // string as director and actorName.
            ViewBindings.setVisibleIfNotEmpty(this.directorLabel, vodDetailsContentInfoDirector);
            TextViewBindingAdapter.setText(this.director, vodDetailsContentInfoDirector);
            ViewBindings.setVisibleIfNotEmpty(this.director, vodDetailsContentInfoDirector);
            TextViewBindingAdapter.setText(this.onlineYear, vodDetailsContentInfoOnlineyear);
            ViewBindings.setVisibleIfNotEmpty(this.onlineYear, vodDetailsContentInfoOnlineyear);
            ViewBindings.setVisibleIfNotEmpty(this.actorLabel, vodDetailsContentInfoActor);
            TextViewBindingAdapter.setText(this.actorName, vodDetailsContentInfoActor);
            ViewBindings.setVisibleIfNotEmpty(this.actorName, vodDetailsContentInfoActor);
            // title receives the name but no visibility call, unlike the other fields.
            TextViewBindingAdapter.setText(this.title, vodDetailsContentInfoName);
            // For the screenwriter string, screenwriterLabel receives the text, while screenwriter
            // and screenwriterLabel both get the visibility call.
            ViewBindings.setVisibleIfNotEmpty(this.screenwriter, vodDetailsContentInfoScreenwriter);
            TextViewBindingAdapter.setText(this.screenwriterLabel, vodDetailsContentInfoScreenwriter);
            ViewBindings.setVisibleIfNotEmpty(this.screenwriterLabel, vodDetailsContentInfoScreenwriter);
            // yearLabel gets only the visibility call, keyed on the same online year string as
            // onlineYear.
            ViewBindings.setVisibleIfNotEmpty(this.yearLabel, vodDetailsContentInfoOnlineyear);
        }
        // The stub's binding exists only after inflation; before that getBinding returns null and
        // this step is skipped. Once it exists, it runs on every pass, whatever the dirty bits.
        if (vodDetailsBottomContainer.getBinding() != null) {
            executeBindingsOn(vodDetailsBottomContainer.getBinding());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled here.
        return false;
    }
}
