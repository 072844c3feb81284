/*
 * Shows the signed-in user's profile header and routes taps to notification, follower, history,
 * favourites, comments, subscription, settings, scanner, login, home page, agreement and about
 * screens. On each resume it redraws the header from the locally stored user info and, when a
 * token exists, asks HomePagerViewModel for a fresh profile. The observer started in startObserve
 * merges that profile into the stored user info, saves it and redraws the header again. The
 * notification, follower, history, favourites, comments and subscription entries first call
 * isNotLoggedIn, which shows a login dialog and stops the navigation when the token is empty. The
 * scanner is started for a result with request code 1, which onActivityResult hands to
 * QrCodeResultHandler.
 */
package app.home.personcenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.countdown.AgreementLoader
import com.zalsaro.common.util.ClickUtils
import app.dialog.DialogManager
import app.news.home.qrcode.QrCodeResultHandler
import app.ui.binding4.ProfileBindingBase
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.LoginActivity
import com.zalsaro.mobile.activity.me.SubscriptionActivity
import com.zalsaro.mobile.activity.me.WebActivity
import com.zalsaro.mobile.activity.setting.AboutActivity
import com.zalsaro.mobile.activity.setting.MgrAboutActivity
import com.zalsaro.mobile.news.home.personCenter.favour.FavouritesActivity
import com.zalsaro.mobile.news.home.personCenter.history.HistoryActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.notify.activity.NotificationActivity
import com.zalsaro.mobile.news.home.personCenter.qrcode.CaptureActivity
import com.zalsaro.mobile.news.home.personCenter.relation.activity.CommentsActivity
import com.zalsaro.mobile.news.home.personCenter.relation.activity.FollowerActivity
import com.zalsaro.mobile.news.home.personCenter.setting.activity.SettingActivity
import com.zalsaro.network.bean.tordaria.UserProfileData
import com.zalsaro.network.viewModel.HomePagerViewModel
import skin.support.utils.SkinPreference

class PersonCenterFragment : BaseVMFragment<HomePagerViewModel, ProfileBindingBase>(), View.OnClickListener {

    /**
     * 用于判断点击重复
     */
    private val lastClickTime = LongArray(2)
    /**
     * Read once when the fragment is constructed, so a later skin change is not seen until the
     * fragment is recreated; onClick uses it to choose MgrAboutActivity over AboutActivity.
     */
    private var isManager = SkinPreference.getInstance().skinName == "mgr"
    override fun createViewLayoutId() = R.layout.news_fragment_person_center

    override fun initVM() = HomePagerViewModel()

    /**
     * Redraws the header from UserInfoUtils alone, with no network call: the signed-out branch
     * shows the sign-in text and the placeholder avatar, and the signed-in branch fills the
     * nickname, both counts and the avatar.
     */
    private fun refreshUserInfo() {
        var state = View.GONE
        if (UserInfoUtils.getToken().isEmpty()) {
            dataBinding.username.text = getString(R.string.sign_in_btn)
            dataBinding.headPortrait.loadImage(
                context,
                R.drawable.placeholder_448x448
            )
        } else {
            val userData = UserInfoUtils.userInfo()
            val userInfo = userData?.userInfo
            dataBinding.username.text = userInfo?.nickName
            // The !! makes this throw a NullPointerException when a token exists but the stored
            // user info or its fansCount is null; the next line does the same for subscribeCount.
            dataBinding.followersCount.text = CountUtils.returnNewCount(userInfo?.fansCount!!)
            dataBinding.followingCount.text = CountUtils.returnNewCount(userInfo?.subscribeCount!!)
            dataBinding.headPortrait.loadImage(
                context,
                userInfo?.avatar,
                R.drawable.placeholder_448x448
            )
            state = View.VISIBLE
        }
        // state starts as GONE, so dynamicInfo is hidden unless the signed-in branch switched it
        // to VISIBLE.
        dataBinding.dynamicInfo.visibility = state
    }

    /**
     * Eight views call their own private open method through a lambda, while the last five share
     * onClick, which tells them apart by view id.
     */
    override fun initView() {
        dataBinding.followerLabel.setOnClickListener { view -> this.openFollowers(view) }
        dataBinding.history.setOnClickListener { view -> this.openHistory(view) }
        dataBinding.collect.setOnClickListener { view -> this.openFavourites(view) }
        dataBinding.comment.setOnClickListener { view -> this.openComments(view) }
        dataBinding.notification.setOnClickListener { view -> this.openNotifications(view) }
        dataBinding.subscription.setOnClickListener { view -> this.openSubscriptions(view) }
        dataBinding.setting.setOnClickListener { view -> this.openSettings(view) }
        dataBinding.scanIcon.setOnClickListener { view -> this.openScanner(view) }
        dataBinding.username.setOnClickListener(this)
        dataBinding.termsOfService.setOnClickListener(this)
        dataBinding.privacyPolicy.setOnClickListener(this)
        dataBinding.personInfoParent.setOnClickListener(this)
        dataBinding.aboutUs.setOnClickListener(this)
    }

    private fun openNotifications(view: View) {
        if (isNotLoggedIn()) {
            return
        }
        val context = context
        if (context != null) {
            val intent = Intent(context, NotificationActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; when
            // the host is an Activity the flag is left off.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun openFollowers(view: View) {
        if (isNotLoggedIn()) {
            return
        }
        val bundle = Bundle()
        // Passes the signed-in member id under member_id; the value is null when no user info is
        // stored.
        bundle.putString("member_id", UserInfoUtils.userInfo()?.userInfo?.memberId)
        val context = context
        if (context != null) {
            val intent = Intent(context, FollowerActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun openHistory(view: View) {
        if (isNotLoggedIn()) {
            return
        }
        val context = context
        if (context != null) {
            val intent = Intent(context, HistoryActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun openFavourites(view: View) {
        if (isNotLoggedIn()) {
            return
        }
        val context = context
        if (context != null) {
            val intent = Intent(context, FavouritesActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun openComments(view: View) {
        if (isNotLoggedIn()) {
            return
        }
        val context = context
        if (context != null) {
            val intent = Intent(context, CommentsActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun openSubscriptions(view: View) {
        if (isNotLoggedIn()) {
            return
        }
        val context = context
        if (context != null) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Unlike its neighbours there is no login check, so settings can be opened while signed out.
     */
    private fun openSettings(view: View) {
        val context = context
        if (context != null) {
            val intent = Intent(context, SettingActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun openScanner(view: View) {
        // A tap reported as a repeat within the interval of 1000 is dropped, so a double tap opens
        // only one scanner.
        if (ClickUtils.isClick2Event(
                lastClickTime,
                1000
            )
        ) {
            return
        }
        val activity = activity
        if (activity != null) {
            val intent = Intent(activity, CaptureActivity::class.java)
            // Started on the fragment rather than the activity, so the result comes back to this
            // fragment's onActivityResult with request code 1.
            startActivityForResult(intent, 1)
        }
    }

    override fun startObserve() {
        // Observed with the fragment as lifecycle owner; every emitted profile goes to
        // applyProfile.
        viewModel.profile.observe(this) { profile ->
            applyProfile(profile)
        }
    }

    /**
     * Copies the server fields onto the stored user info, turning isSubscribe "Y" into true and
     * any other value, null included, into false, then saves and redraws. With no stored user info
     * the safe calls skip every assignment and saveUserInfo receives null.
     */
    fun applyProfile(profile: UserProfileData.Profile) {
        val userData = UserInfoUtils.userInfo()
        val userInfo = userData?.userInfo
        userInfo?.aboutMe = profile.aboutMe
        userInfo?.avatar = profile.avatar
        userInfo?.fansCount = profile.fansCount
        userInfo?.isSubscribe = ("Y".equals(profile.isSubscribe))
        userInfo?.subscribeCount = profile.subscribeCount
        userInfo?.praiseCount = profile.praiseCount
        userInfo?.nickName = profile.nickName
        UserInfoUtils.saveUserInfo(userData)
        refreshUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code used when starting the QR code scanner
        if (requestCode == 1) {
            QrCodeResultHandler.handleScanResult(data, activity)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = v?.id
        if (id == R.id.username) {
            // Signed out, the username opens the login screen; signed in, it opens the user's own
            // home page.
            if (UserInfoUtils.getToken().isEmpty()) {
                val context = context
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } else {
                context?.let {
                    val intent = Intent(it, HomePageActivity::class.java)
                    if (it !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.startActivity(intent)
                }
            }

        } else if (id == R.id.terms_of_service) {
            // The URL arrives through the AgreementLoader callback; an empty URL or onFailed
            // leaves the screen unchanged.
            AgreementLoader.loadTermsOfService(object : AgreementLoader.UrlCallback {
                override fun onLoaded(url: String) {
                    if (url.isNotEmpty()) {
                        val intent = Intent(activity, WebActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            "title",
                            getString(R.string.setting_about_terms_service)
                        )
                        // The bundle carries the title, a true url flag and the address under
                        // url_address; the privacy branch below builds the same three keys.
                        bundle.putBoolean("url", true)
                        bundle.putString("url_address", url)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }

                override fun onFailed() {}
            })
        } else if (id == R.id.privacy_policy) {
            AgreementLoader.loadPrivacyPolicy(object : AgreementLoader.UrlCallback {
                override fun onLoaded(url: String) {
                    if (url.isNotEmpty()) {
                        val bundle = Bundle()
                        val intent = Intent(activity, WebActivity::class.java)
                        bundle.putString("title", getString(R.string.setting_about_privacy))
                        bundle.putBoolean("url", true)
                        bundle.putString("url_address", url)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }

                override fun onFailed() {}
            })
        } else if (id == R.id.about_us) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            val intent = if (isManager) {
                Intent(requireActivity(), MgrAboutActivity::class.java)
            } else {
                Intent(requireActivity(), AboutActivity::class.java)
            }
            startActivity(intent)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Covers the fragment being shown again through show or hide, which does not trigger
        // onResume; a null memberId becomes the string "null" through toString.
        if (UserInfoUtils.getToken().isNotEmpty() && !hidden) {
            val userData = UserInfoUtils.userInfo()
            viewModel.fetchUserProfile(userData?.userInfo?.memberId.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Drawing the cached data first updates the header at once; the observer redraws it again
        // when the fetched profile arrives.
        refreshUserInfo()
        if (UserInfoUtils.getToken().isNotEmpty()) {
            val userData = UserInfoUtils.userInfo()
            viewModel.fetchUserProfile(userData?.userInfo?.memberId.toString())
        }
    }

    private fun isNotLoggedIn(): Boolean {
        // An empty token counts as signed out; the dialog is shown here so callers only need to
        // return on true.
        if (UserInfoUtils.getToken().isEmpty()) {
            DialogManager.getInstance(activity).showLoginDialog()
            return true
        }
        return false
    }

}
