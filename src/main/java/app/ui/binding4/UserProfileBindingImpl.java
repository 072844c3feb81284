/*
 * Binds a UserProfileData.Profile onto a profile header with an avatar, nickname, about-me text
 * and three formatted counts. setProfile stores the profile, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock, reads
 * every profile field when either bit is set, and formats the fans, praise and subscribe counts
 * with CountUtils.returnNewCount. It then writes all six views together. Views found only by id,
 * such as the toolbar, tab layout and view pager, go to the superclass and are not written here.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.mobile.ui.BindingIds;
import app.ui.binding3.BindingAdapters;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.tordaria.UserProfileData;

public class UserProfileBindingImpl extends UserProfileBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 16 are views found by id; slots 0 to 6 are the root and the six tagged views
        // that expressions write.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.follow_state, 11);
        sViewsWithIds.put(R.id.fans, 12);
        sViewsWithIds.put(R.id.praise, 13);
        sViewsWithIds.put(R.id.follow, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }
    // views
    public final android.widget.RelativeLayout container;

    /**
     * All bits set at first, then replaced by 0x2 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, one for each index from 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by UserProfileBinding's constructor and differs from slot order;
        // for example, slot 9 is passed second and slot 16 last.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.zalsaro.common.views.SuperTabLayoutView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // Clears the mapping tags on the seven views that expressions write; setRootTag then links
        // the root view to this binding.
        this.icon.setTag(null);
        this.tvName.setTag(null);
        this.tvMobile.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvProfile.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.profile is handled; other ids return false, and a value of another type
        // fails the cast.
        if (BindingIds.profile == variableId) {
            setProfile((com.zalsaro.network.bean.tordaria.UserProfileData.Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(UserProfileData.Profile Profile) {
        // Stored before the bit is set, so the scheduled pass sees the new profile.
        this.mProfile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.profile);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes made inside a Profile object show only after
        // setProfile or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        // Local snapshot; bits set after the lock is released remain in the field for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
            com.zalsaro.network.bean.tordaria.UserProfileData.Profile profile = mProfile;
            int profileGetPraiseCount = 0;
            int profileGetFansCount = 0;
            java.lang.String profileGetAboutMe = null;
            java.lang.String profileGetAvatar = null;
            int profileGetSubscribeCount = 0;
            java.lang.String profileGetNickName = null;
            java.lang.String returnNewCountPraiseCount = null;
            java.lang.String returnNewCountFansCount = null;
            java.lang.String returnNewCountSubscribeCount = null;

            // 0x3 covers a new profile or a full invalidation.
            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null profile every count stays 0 and every string stays null, so the
                    // three count views get returnNewCount(0) while avatar, about-me and nickname
                    // get null.
                    if (profile != null) {
                        // read profile.aboutMe
                        profileGetAboutMe = profile.getAboutMe();
                        // read profile.praiseCount
                        profileGetPraiseCount = profile.getPraiseCount();
                        // read profile.fansCount
                        profileGetFansCount = profile.getFansCount();
                        // read profile.nickName
                        profileGetNickName = profile.getNickName();
                        // read profile.subscribeCount
                        profileGetSubscribeCount = profile.getSubscribeCount();
                        // read profile.avatar
                        profileGetAvatar = profile.getAvatar();
                    }

                    // read CountUtils.returnNewCount(profile.praiseCount)
                    returnNewCountPraiseCount = com.zalsaro.common.util.CountUtils.returnNewCount(profileGetPraiseCount);
                    // read CountUtils.returnNewCount(profile.fansCount)
                    returnNewCountFansCount = com.zalsaro.common.util.CountUtils.returnNewCount(profileGetFansCount);
                    // read CountUtils.returnNewCount(profile.subscribeCount)
                    returnNewCountSubscribeCount = com.zalsaro.common.util.CountUtils.returnNewCount(profileGetSubscribeCount);
            }
        // As written, tvName shows the formatted fans count, tvMobile the about-me text,
        // tvBirthday the formatted praise count, tvProfile the formatted subscribe count, and
        // tvTitle the nickname. The avatar goes to icon, with the 448x448 placeholder drawable
        // passed to setImage.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImage(this.icon, profileGetAvatar, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.placeholder_448x448));
            TextViewBindingAdapter.setText(this.tvName, returnNewCountFansCount);
            TextViewBindingAdapter.setText(this.tvMobile, profileGetAboutMe);
            TextViewBindingAdapter.setText(this.tvBirthday, returnNewCountPraiseCount);
            TextViewBindingAdapter.setText(this.tvProfile, returnNewCountSubscribeCount);
            TextViewBindingAdapter.setText(this.tvTitle, profileGetNickName);
        }
    }
}
