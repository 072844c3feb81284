/*
 * A fragment that shows the signed-in user's header (nickname, avatar, fan and subscription
 * counts) and sends taps on its rows to other screens. Login state comes from the token in
 * UserInfoUtils: when it is missing, the member-only rows open LoginActivity with request code
 * 1009 instead of their target screen. onResume fetches link info and the profile and redraws the
 * header. The profile reaches updateUserProfile through the observer set up in startObserve, which
 * writes it into the stored user info and redraws again. The terms and privacy-policy rows read
 * the cached linkInfo.
 */
package app.tablet.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zalsaro.activity.TabletCommentsActivity
import com.zalsaro.activity.TabletFanActivity
import com.zalsaro.activity.TabletFavouritesActivity
import com.zalsaro.activity.TabletHomePageActivity
import com.zalsaro.activity.TabletNotificationActivity
import com.zalsaro.activity.TabletSubscriptionActivity
import com.zalsaro.activity.TabletWatchHistoryActivity
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.tordaria.UserProfileData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.zalsaro.tablet_login.LoginActivity
import com.zalsaro.tablet_login.TabletMgrSettingActivity
import com.zalsaro.tablet_login.WebActivity

import app.databinding.MeMgrBinding
import app.tablet.settings.AboutDialog

/**
 * Hosts the user menu; HomePagerViewModel supplies the profile and MeMgrBinding holds the views.
 */
class TabletMeFragment : BaseVMFragment<HomePagerViewModel, MeMgrBinding>(), View.OnClickListener {

    /**
     * Null until the ConfigViewModel observer delivers a value; until then the terms and
     * privacy-policy taps do nothing.
     */
    var linkInfo: LinkInfoData.LinkInfo? = null
    /**
     * Created on the first onResume; the isInitialized check there keeps a second link-info
     * observer from being added on later resumes.
     */
    lateinit var configViewModel: ConfigViewModel

    /**
     * Without a token this opens login through the activity's startActivityForResult, so result
     * 1009 goes to the activity and not to this fragment, and the transition animation is turned
     * off. With a token it passes the stored memberId as "member_id"; that value may be null.
     */
    private fun openFanPage(view: View) {
        if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            activity?.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
            activity?.overridePendingTransition(0, 0)
        } else {
            val bundle = Bundle().apply {
                putString("member_id", UserInfoUtils.userInfo()?.userInfo?.memberId)
            }
            requireActivity().startActivity(Intent(requireActivity(), TabletFanActivity::class.java).apply {
                putExtras(bundle)
            })
        }
    }

    /**
     * Uses the same login gate as openFanPage. FLAG_ACTIVITY_NEW_TASK is added only when the
     * context is not an Activity, since Android requires that flag to start an activity from any
     * other context.
     */
    private fun openWatchHistory(view: View) {
        if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            activity?.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
            activity?.overridePendingTransition(0, 0)
        } else {
            context?.let {
                it.startActivity(Intent(it, TabletWatchHistoryActivity::class.java).apply {
                    if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    /**
     * Uses the same login gate and launch pattern as openWatchHistory, targeting favourites.
     */
    private fun openFavourites(view: View) {
        if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            activity?.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
            activity?.overridePendingTransition(0, 0)
        } else {
            context?.let {
                it.startActivity(Intent(it, TabletFavouritesActivity::class.java).apply {
                    if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    /**
     * Uses the same login gate and launch pattern, targeting comments.
     */
    private fun openComments(view: View) {
        if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            activity?.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
            activity?.overridePendingTransition(0, 0)
        } else {
            context?.let {
                it.startActivity(Intent(it, TabletCommentsActivity::class.java).apply {
                    if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    /**
     * Uses the same login gate and launch pattern, targeting notifications.
     */
    private fun openNotifications(view: View) {
        if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            activity?.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
            activity?.overridePendingTransition(0, 0)
        } else {
            context?.let {
                it.startActivity(Intent(it, TabletNotificationActivity::class.java).apply {
                    if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    /**
     * Uses the same login gate and launch pattern, targeting subscriptions.
     */
    private fun openSubscriptions(view: View) {
        if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            activity?.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
            activity?.overridePendingTransition(0, 0)
        } else {
            context?.let {
                it.startActivity(Intent(it, TabletSubscriptionActivity::class.java).apply {
                    if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    /**
     * Settings has no login gate. The launch is skipped if the context is null, but
     * requireActivity on the next step throws when the fragment is detached.
     */
    private fun openSettings(view: View) {
        context?.let {
            it.startActivity(Intent(it, TabletMgrSettingActivity::class.java).apply {
                if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
        requireActivity().overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out)
    }

    @JvmName("updateLinkInfo") // the property linkInfo has a setter of the same JVM name
    private fun setLinkInfo(info: LinkInfoData.LinkInfo?) {
        linkInfo = info
    }

    /**
     * Copies the fetched profile into the cached user info and persists it. isSubscribe becomes
     * true only for the exact string "Y", so "N" or null both give false. If no user info is
     * stored, nothing is copied and saveUserInfo receives null.
     */
    private fun updateUserProfile(profile: UserProfileData.Profile) {
        val userInfo = UserInfoUtils.userInfo()
        userInfo?.userInfo?.also { userInfoData ->
            userInfoData.aboutMe = profile.aboutMe
            userInfoData.avatar = profile.avatar
            userInfoData.fansCount = profile.fansCount
            userInfoData.isSubscribe = profile.isSubscribe == "Y"
            userInfoData.subscribeCount = profile.subscribeCount
            userInfoData.praiseCount = profile.praiseCount
            userInfoData.nickName = profile.nickName
        }
        UserInfoUtils.saveUserInfo(userInfo)
        // Redraws the header so it shows the values just saved.
        updateHeader()
    }

    override fun createViewLayoutId() = R.layout.tablet_fragment_me_mgr

    /**
     * Reads the token through getToken, while the open* gates read userInfo()?.token. Showing
     * dynamicInfo first lets the header recover after a logout-then-login cycle. When a token
     * exists, the stored user info must be present, because the counts are read with !!.
     */
    fun updateHeader() {

        dataBinding.dynamicInfo.visibility = View.VISIBLE

        if (UserInfoUtils.getToken().isEmpty()) {
            dataBinding.username.text = getString(R.string.sign_in_btn)
            dataBinding.headPortrait.loadImage(context, R.drawable.placeholder_448x448)
            dataBinding.dynamicInfo.visibility = View.GONE
        } else {
            val userInfo = UserInfoUtils.userInfo()?.userInfo
            dataBinding.username.text = userInfo?.nickName

            // The raw counts are formatted by CountUtils.returnNewCount before display.
            dataBinding.fansCount.text = CountUtils.returnNewCount(userInfo!!.fansCount) //fans count
            dataBinding.subscribeCount.text = CountUtils.returnNewCount(userInfo!!.subscribeCount) //subscribe count
            dataBinding.headPortrait.loadImage(context, userInfo?.avatar, R.drawable.placeholder_448x448)
        }

    }

    override fun initVM(): HomePagerViewModel {
        return HomePagerViewModel()
    }

    /**
     * The menu rows go to the private open* methods, with fans passed as a function reference. The
     * username, legal and about views go to onClick.
     */
    override fun initView() {

        dataBinding.fans.setOnClickListener(this@TabletMeFragment::openFanPage)
        dataBinding.history.setOnClickListener { openWatchHistory(it) }
        dataBinding.collect.setOnClickListener { openFavourites(it) }
        dataBinding.comment.setOnClickListener { openComments(it) }
        dataBinding.notification.setOnClickListener { openNotifications(it) }
        dataBinding.subscription.setOnClickListener { openSubscriptions(it) }
        dataBinding.setting.setOnClickListener { openSettings(it) }

        dataBinding.username.setOnClickListener(this)
        dataBinding.termsOfService.setOnClickListener(this)
        dataBinding.privacyPolicy.setOnClickListener(this)
        dataBinding.privacy.setOnClickListener(this)
        dataBinding.aboutUs.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches on the view id; an id without a branch does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.username -> {
                // Without a token, the name opens login with the dialog animation; with a token,
                // it opens the user's home page.
                if (UserInfoUtils.getToken().isEmpty()) {
                    requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    requireActivity().overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out)
                } else {
                    requireActivity().startActivity(Intent(requireActivity(), TabletHomePageActivity::class.java))
                }
            }
            R.id.terms_of_service -> {
                // return exits onClick entirely when the link is null or empty, for example before
                // link info has arrived.
                if (linkInfo?.termsOfService.isNullOrEmpty()) return
                val bundle = Bundle().apply {
                    putString(WebActivity.getTitleKey(), requireActivity().getString(R.string.setting_about_terms_service))
                    putString(WebActivity.getLinkKey(), linkInfo?.termsOfService)
                }
                requireActivity().startActivity(Intent(requireActivity(), WebActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
            R.id.privacy_policy -> {
                // Same guard as the terms branch, using privacyRules.
                if (linkInfo?.privacyRules.isNullOrEmpty()) return
                val bundle = Bundle().apply {
                    putString(WebActivity.getTitleKey(), requireActivity().getString(R.string.setting_about_privacy))
                    putString(WebActivity.getLinkKey(), linkInfo?.privacyRules)
                }
                requireActivity().startActivity(Intent(requireActivity(), WebActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
            R.id.about_us -> {
                AboutDialog(requireActivity()).show()
            }
        }
    }

    /**
     * Refreshes the profile when the fragment is shown again by show/hide rather than being
     * resumed. memberId.toString() turns a missing id into the string "null".
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (UserInfoUtils.getToken().isNotEmpty() && !hidden) {
            viewModel.fetchUserProfile(UserInfoUtils.userInfo()?.userInfo?.memberId.toString())
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Lazy creation ties the observer to this fragment's lifecycle and registers it only once.
        if (!::configViewModel.isInitialized) {
            configViewModel = ConfigViewModel()
            configViewModel.getLinkInfo().observe(this) {
                setLinkInfo(it)
            }
        }
        // Link info is requested on every resume, so changed links are picked up.
        configViewModel.requestLinkInfo()
        updateHeader()

        // The profile fetch replies through the startObserve observer, which updates the header a
        // second time.
        if (UserInfoUtils.getToken().isNotEmpty())
            viewModel.fetchUserProfile(UserInfoUtils.userInfo()?.userInfo?.memberId.toString())
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)

    }

    override fun startObserve() {
        // Uses the hosting activity as lifecycle owner, so the observer lives as long as the
        // activity rather than the fragment.
        viewModel.profile.observe(requireActivity()) {
            updateUserProfile(it)
        }
    }
}
