/*
 * Binds a channel to a detail screen that holds a player, a logo, a title, a description and a
 * favorite checkbox. The constructor maps the views into a 19-slot array, clears the binding tags
 * of the views it binds and calls invalidateAll. setChannel, or setVariable with BR.channel,
 * stores the channel and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * snapshots and clears those bits under the instance lock, then reads the channel's name, logo,
 * description and favorite flag and pushes them into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

import app.ui.home.BR;

public class ChannelDetailBinding extends ChannelDetailBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These IDs fill slots 6 to 18; slots 0 to 5 come from view tags, which the constructor later
     * clears.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final TextView descriptionView;
    public long dirtyFlags = -1;

    static {
        viewIdsMap.put(R.id.left_info, 6);
        viewIdsMap.put(R.id.info_view, 7);
        viewIdsMap.put(R.id.player_view, 8);
        viewIdsMap.put(R.id.ic_share, 9);
        viewIdsMap.put(R.id.title_layout, 10);
        viewIdsMap.put(R.id.desc_layout, 11);
        viewIdsMap.put(R.id.line, 12);
        viewIdsMap.put(R.id.category_recycler_view, 13);
        viewIdsMap.put(R.id.channel_list, 14);
        viewIdsMap.put(R.id.recycler_view, 15);
        viewIdsMap.put(R.id.adManagerAdView, 16);
        viewIdsMap.put(R.id.tab_layout, 17);
        viewIdsMap.put(R.id.view_pager, 18);
    }

    public ChannelDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The 19 is the bindings array length, indices 0 to 18.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewIdsMap));
    }

    public ChannelDetailBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Each slot is cast to the type the base class declares for it, so a view of a different
        // type in the layout throws ClassCastException here.
        super(bindingComponent, view, 0, (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.zalsaro.widget.MarqueeTextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[12]
            , (com.zalsaro.player.PlayerView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.zalsaro.common.views.SuperTabLayoutView) bindings[17]
            , (com.zalsaro.widget.MarqueeTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zalsaro.common.views.NoScrollViewPager) bindings[18]
            );
        this.favoriteCheckBox.setTag(null);
        this.summaryView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.logoView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, since 0x2 alone passes the 0x3 mask and forces every
                // value to be recomputed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.channel is accepted; any other ID returns false and leaves the state unchanged.
        boolean variableSet = true;
        if (BR.channel == variableId) {
            setChannel((com.zalsaro.network.bean.ChannelDetailInfo.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(com.zalsaro.network.bean.ChannelDetailInfo.Channel Channel) {
        this.channel = Channel;
        // Set under the lock executeBindings uses, so a change that arrives in the middle of a
        // bind survives for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together, so any bit set after this point triggers a
        // fresh bind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String channelName = null;
        java.lang.String padLogo = null;
        com.zalsaro.network.bean.ChannelDetailInfo.Channel channel = this.channel;
        java.lang.String description = null;
        boolean favorites = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null channel leaves every string null and favorites false, so the checkbox
                // ends up unchecked.
                if (channel != null) {
                    // read channelName
                    channelName = channel.getChannelName();
                    // read padLogo
                    padLogo = channel.getPadLogo();
                    // read description
                    description = channel.getDescription();
                    // read favorites
                    favorites = "Y".equals(channel.isFavorites());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, favorites);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, description);
            // The same description text is shown in two views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
            // The placeholder drawable is looked up from the logo view's context on every bind and
            // passed to the image loader together with the logo string.
            app.ui.binding2.ViewBindings.loadImage(this.logoView, padLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoView.getContext(), R.drawable.placeholder_448x448));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, channelName);
        }
    }
}
