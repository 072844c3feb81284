/*
 * Binds one channel's details to a player screen. setChannel stores the channel and marks it
 * dirty, and executeBindings later copies its name, description, phone logo and favorite flag into
 * five views. Fourteen views are mapped: slots 6 to 13 by view id and slots 0 to 5 from the
 * layout. All but the root and titleView go to the ChannelDetailBinding base. Flag 0x1 means the
 * channel changed and 0x2 means everything was invalidated; either one leads to the same full
 * rebind.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import app.ui.binding3.BindingAdapters;
import com.zalsaro.mobile.R;

public class ChannelPlayerBinding extends ChannelDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.player_parent, 6);
        sViewsWithIds.put(R.id.player_view, 7);
        sViewsWithIds.put(R.id.info, 8);
        sViewsWithIds.put(R.id.ic_share, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.ad_img, 12);
        sViewsWithIds.put(R.id.adManagerAdView, 13);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;

    public ChannelPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ChannelPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers are mixed. A
        // slot holding a view of another class fails its cast when the binding is built; a slot of
        // the right class but the wrong view is wired in silently.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.zalsaro.widget.CollectView) bindings[5]
            , (com.zalsaro.widget.MarqueeTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalsaro.player.PlayerView) bindings[7]
            , (com.zalsaro.common.views.SuperTabLayoutView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the tags on the data-bound views (slots 0 to 5) once mapBindings has located
        // them.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.collectView.setTag(null);
        this.marqueeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, so after construction the flags read 0x2 until
                // setChannel adds 0x1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the channel variable is accepted. Any other id returns false so the caller knows
        // nothing was stored.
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
        // mChannel is declared in the base class. It is stored before the dirty bit is set and a
        // rebind is requested, so the scheduled executeBindings reads the new channel.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        // Schedules executeBindings instead of running it here, so the views change on a later
        // pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelPhonePictureOnline = null;
        com.zalsaro.network.bean.ChannelDetailInfo.Channel channel = this.mChannel;
        java.lang.String channelDescription = null;
        java.lang.String channelChannelName = null;
        boolean channelIsFavorites = false;

        // 0x3 covers both bits. After construction and one setChannel the flags are 0x2 | 0x1 =
        // 0x3, and either bit alone also forces the full read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null channel leaves every value null or false, so the views below are cleared.
                // isFavorites counts as true only when it equals "Y"; null or any other value
                // gives false.
                if (channel != null) {
                    // read channel.channelName
                    channelChannelName = channel.getChannelName();
                    // read channel.description
                    channelDescription = channel.getDescription();
                    // read channel.phoneLogo
                    channelPhonePictureOnline = channel.getPhoneLogo();
                    // read channel.isFavorites
                    channelIsFavorites = "Y".equals(channel.isFavorites());
                }
        }
        // Same test as above, so views are written only on a pass where the values were just read.
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is passed to the image adapter together with the logo URL.
            BindingAdapters.setImage(this.avatarImage, channelPhonePictureOnline, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(),R.drawable.placeholder_448x448));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, channelChannelName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.collectView, channelIsFavorites);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marqueeText, channelDescription);
            // The description fills both marqueeText and titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, channelDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
