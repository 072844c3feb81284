/*
 * Hosts the home screen: a ViewPager whose pages are fragments built from a menu list, a bottom
 * navigation bar that switches those pages, and a drawer header showing the signed-in user.
 * onCreate starts analytics, sets up the pager and nav bar, and loads the menu first from cache
 * and then from the network. Each new menu list goes through onMenuDataChanged, which refills the
 * shared menus, fragments and menuIndexMap state that the nav click handler and menuSelectLiveData
 * observer read. It also starts the collection service once a cycle time arrives, fetches and
 * reports a Firebase token, starts ads, and re-sends cached Google purchases for verification. The
 * adapters must exist before any menu data is delivered, so setupViewPager runs inside onCreate
 * ahead of the data loads.
 */
package com.zalsaro.mobile.activity.home

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import collection.cycle.config.CycleTimeSource
import app.ui.binding4.MainLayoutBinding
import app.area.adapter.FragmentListPagerAdapter
import app.area.adapter.HomeMenuAdapter
import app.login.register.LiveFragment2
import app.login.register.MeFragment
import app.area.fragment.ShortVideoParentFragment
import app.area.fragment.TordaRiaShortVideoFragment
import app.vod.parent.VodFragment
import app.vod.parent.VodParentFragment
import news.home.find.fragment.FindContainerFragment
import news.graphic.ui.GraphicContainerFragment
import app.news.home.special.fragment.SpecialListFragment
import app.home.personcenter.PersonCenterFragment
import app.media.mobile.player.core.control.PlayerControl
import app.player.manager.VideoManager
import app.player.playback.AnalyticsHub
import app.billing.GooglePayCache
import app.firebase.link.DynamicLinkHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.zalsaro.collection.CollectionService
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.service.TestService
import com.zalsaro.common.util.HandleBackUtil
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UrlToDrawable
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.Utils
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.NavigationBarView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadCircleImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.LoginActivity
import com.zalsaro.mobile.activity.me.MeActivity
import com.zalsaro.mobile.news.home.personCenter.setting.activity.SettingActivity
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.playerCollection.CycleTimeData
import com.zalsaro.network.viewModel.AdViewModel
import com.zalsaro.network.viewModel.AuthViewModel
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.network.viewModel.PlayerModel
import skin.support.SkinCompatManager
import skin.support.utils.SkinPreference

/**
 * Routed by ARouter under this path; it also receives dynamic-link message clicks through
 * DynamicLinkHandler.MessageCallback.
 */
@Route(path = "/mobile/home_activity")
class HomeActivity : BaseVMActivity<HomeViewModel, MainLayoutBinding>(),
    DynamicLinkHandler.MessageCallback {

    // 延迟初始化所有ViewModel
    val adViewModel: AdViewModel by lazy {
        // Each lazy ViewModel comes from ViewModelProvider(this), so it is scoped to this activity
        // and is created only on first access.
        ViewModelProvider(this)[AdViewModel::class.java]
    }
    val authViewModel: AuthViewModel by lazy {
        ViewModelProvider(this)[AuthViewModel::class.java]
    }
    val configViewModel: ConfigViewModel by lazy {
        ViewModelProvider(this)[ConfigViewModel::class.java]
    }
    val playerModel: PlayerModel by lazy {
        ViewModelProvider(this)[PlayerModel::class.java]
    }
    val notificationViewModel: NotificationViewModel by lazy {
        ViewModelProvider(this)[NotificationViewModel::class.java]
    }

    /**
     * Released in onDestroy and resumed in onResume; both calls are null-safe, so nothing happens
     * while it stays null.
     */
    private var playerManager: PlayerControl? = null
    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet, so the first
     * press always shows the toast.
     */
    private var lastBackPressTime = 0L
    /**
     * Pages for the ViewPager, rebuilt from scratch in onMenuDataChanged; the pager adapter holds
     * this same list.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Maps type plus menuId to a page index; filled by onMenuDataChanged and read with !! in the
     * nav click handler.
     */
    private val menuIndexMap = hashMapOf<String, Int>()
    private var collectionBinder: CollectionService.LocalBinder? = null
    /**
     * Set once the collection service is bound in onCycleTimeReceived, so onDestroy unbinds only a
     * connection that was actually bound.
     */
    private var serviceBound = false
    private lateinit var homeViewPagerAdapter: FragmentListPagerAdapter
    private lateinit var menuAdapter: HomeMenuAdapter
    private val menus = mutableListOf<HomeMenuData.Menu>()
    /**
     * Built with its constructor rather than through ViewModelProvider, so each activity instance
     * gets its own copy.
     */
    private val payViewModel = PayViewModel()
    /**
     * Posted true when a nav click reports a tab switch.
     */
    val tabSwitchLiveData = MutableLiveData<Boolean>()
    /**
     * Drives deep selection of a menu and child menu; its observer is registered in
     * loadInitialData.
     */
    val menuSelectLiveData = MutableLiveData<String>()
    private val collectionConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            LogUtil.e(TAG, "onServiceConnected")
            // Hands the activity to the service's local binder; the binder is cleared again when
            // the service disconnects.
            collectionBinder = binder as CollectionService.LocalBinder
            collectionBinder?.attach(this@HomeActivity)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogUtil.e(TAG, "onServiceDisconnected")
            collectionBinder = null
        }
    }
    private val testServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {

        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
        // The order here matters: setupViewPager must create the pager and menu adapters before
        // loadInitialData pushes menu data into them.
        authViewModel.refreshAuth()
        initAnalytics()
        setupViewPager()
        fetchFirebaseToken()
        initMobileAds()
        replenishGooglePurchases()
        // Fixes the UI template and turns on skin switching before the "mgr" skin loads. The nav
        // and fragment code later compares skin names against "mgr" and "news".
        UserInfoUtils.saveUiTemplate("horizontal")

        UserInfoUtils.setSkinChange(true)
        SkinCompatManager.getInstance().loadSkin("mgr", 1)
    }
    fun initAnalytics() {
        AnalyticsHub.getInstance().start()
        // Reads memberId from the stored user info and passes it, with a fixed platform string and
        // the user language, to the analytics hub.
        val userId = UserInfoUtils.userInfo().userInfo.memberId
        AnalyticsHub.getInstance().setUserInfo(userId, "androidmobile", UserInfoUtils.getUserLanguage())
    }
    override fun onDestroy() {
        Log.e(TAG, "onDestroy: ")
        super.onDestroy()
        // After super.onDestroy, this releases the player, unbinds the collection service if it
        // was bound, and stops it.
        playerManager?.release()
        if (serviceBound) {
            unbindService(collectionConnection)
            serviceBound = false
        }
        stopService(Intent(this, CollectionService::class.java))
        // The test service was started and bound in setupViewPager only on test devices, so it is
        // unbound under the same check.
        if (DeviceCapability.isTestDevice()) {
            unbindService(testServiceConnection)
        }

    }

    override fun initVM(): HomeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

    override fun provideContentViewId() = R.layout.activity_home

    override fun startObserve() {
        // menuData rebuilds the pages. A cycle time may start the collection service, and any
        // result code flushes analytics.
        viewModel.menuData.observe(this, ::onMenuDataChanged)
        playerModel.cycleTimeData.observe(this, ::onCycleTimeReceived)
        playerModel.resultCodeData.observe(this, ::onResultCodeReceived)
    }
    fun setupViewPager() {
        // On test devices only, TestService is started and then bound, so it keeps running even
        // after unbinding.
        if (DeviceCapability.isTestDevice()) {
            val intent = Intent(this, TestService::class.java)
            startService(intent)
            bindService(intent, testServiceConnection, Context.BIND_AUTO_CREATE)
        }
        homeViewPagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate nearby fragments.
        dataBinding.viewPager.offscreenPageLimit = 5
        dataBinding.viewPager.adapter = homeViewPagerAdapter
        menuAdapter = HomeMenuAdapter(menus)
        setupNavigationBar()
        loadInitialData()
        dataBinding.searchContainer.setOnClickListener(::openSearch)
        dataBinding.setting.setOnClickListener(::openSettings)
        // The name and email views do the same thing: with a stored token they open MeActivity,
        // otherwise LoginActivity, and then they close the drawer.
        dataBinding.userName.clickDelay {
            if (UserInfoUtils.getToken().isNotEmpty()) {
                startActivity(Intent(this, MeActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            dataBinding.drawerLayout.closeDrawers()
        }
        dataBinding.userEmail.clickDelay {
            if (UserInfoUtils.getToken().isNotEmpty()) {
                startActivity(Intent(this, MeActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            dataBinding.drawerLayout.closeDrawers()
        }
    }

    fun setupNavigationBar() {
        // The drawer is locked closed, so users cannot swipe it open.
        dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Centers the logo vertically with a 16 dp left margin; the params must be reassigned for
        // the change to apply.
        val params = dataBinding.homeLogo.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        params.leftMargin = 16f.getDpInt()
        dataBinding.homeLogo.layoutParams = params

        dataBinding.navigationBar.visible()
        with(dataBinding.navigationBar) {
            setIsBottomNavigationBar(true)
            setOnNavigationItemClickListener(object :
                NavigationBarView.OnNavigationItemClickListener {
                override fun onNavigationItemClick(
                    menuInfo: HomeMenuData.Menu,
                    position: Int,
                    switchTab: Boolean
                ) {
                    // Runs first and hides the top bar only on the last nav slot. The skin check
                    // and the vod/live branch below may then override that result.
                    updateToolbarVisibility(position, 0)
                    if (switchTab) {
                        tabSwitchLiveData.postValue(true)
                    }
                    // Indexes menus by the nav position, so the nav bar's item order must match
                    // the menus list.
                    val menu = menus[position]
                    AnalyticsHub.getInstance()
                        .trackMenuClick(position, menu.menuId, menu.menuName, menus.size, "")
                    // Under the "mgr" or "news" skins the top bar is left as
                    // updateToolbarVisibility set it. Under other skins it is hidden here, then
                    // shown again for vod and live menus.
                    if (SkinPreference.getInstance().skinName == "mgr" || SkinPreference.getInstance().skinName == "news") {
                        // 资讯角色不显示
                    } else {
                        dataBinding.topParent.gone()
                    }

                    // Every clickable menu must have an entry written by onMenuDataChanged; a
                    // missing key makes !! throw.
                    val targetIndex = menuIndexMap[menu.type + menu.menuId]!!
                    dataBinding.viewPager.currentItem = targetIndex

                    when (menu.type) {
                        "vod", "live" -> {
                            dataBinding.viewPager.currentItem = targetIndex
                            if (SkinPreference.getInstance().skinName == "mgr" || SkinPreference.getInstance().skinName == "news") {
                                // 资讯角色不显示
                            } else {
                                dataBinding.topParent.visible()
                            }
                        }

                        else -> {

                        }
                    }
                    // The adapter's selected position follows the pager page, which can differ
                    // from the nav position when some menus added no page.
                    menuAdapter.selectedPosition = dataBinding.viewPager.currentItem
                }
            })
        }
    }

    private fun updateToolbarVisibility(position: Int, activeMenuCount: Int) {
        // With maxCount 5, position 4 hides the top bar and positions 0 to 3 show it.
        dataBinding.topParent.visibility =
            if (position == dataBinding.navigationBar.maxCount - 1) View.GONE else View.VISIBLE

    }
    fun loadInitialData() {
        // The network state is read once. Offline, only the cached menu is shown and none of the
        // config, cycle-time, ad or collection requests are sent.
        val isConnected = Utils.isNetConnected(this)
        val menuData = UserInfoUtils.getMenuCache()

        if (menuData != null) {
            // Shows the cached menu at once; a later network result replaces it through the same
            // menuData observer.
            viewModel.menuData.value = menuData
        }

        if (isConnected) {
            with(viewModel) {
                loadMenuData(true)
            }
        }

        if (isConnected) {
            with(configViewModel) { fetchConfig() }
            with(playerModel) { fetchCycleTime() }
            with(adViewModel) { loadAds() }
            // Starts collection with the analytics device id. The cycle-time reply is handled
            // separately in onCycleTimeReceived.
            with(playerModel) { startCollection(AnalyticsHub.getInstance().getDeviceId()) }
        }
        // Value has the form "menuId,childMenuId"; an empty part means none
        menuSelectLiveData.observe(this) { str ->
            LogUtil.e(TAG, "str = $str")
            // With "12,34" this gives menuId 12 and childMenuId 34, and "12," gives 12 and -1. A
            // value with no comma such as "12" sets both first and last to "12", so childMenuId is
            // also 12. Any part that is not a number makes toInt throw.
            val data = str.split(",")
            val menuId = data.first().takeIf { it.isNotEmpty() }?.toInt() ?: -1
            val childMenuId = data.last().takeIf { it.isNotEmpty() }?.toInt() ?: -1
            if (menuId == -1) {
                return@observe
            }
            menus.forEach { cur ->
                if (cur.menuId == menuId) {
                    // This uses the menu's position in menus as the page index, not the value
                    // stored in menuIndexMap.
                    dataBinding.viewPager.currentItem = menus.indexOf(cur)
                    if (childMenuId == -1) {
                        // Returning here ends the whole observer call, not just this forEach, so
                        // no child tab is selected.
                        return@observe
                    }
                    cur.childMenus.forEach {
                        if (it.menuId == childMenuId) {
                            val item =
                                homeViewPagerAdapter.getItem(dataBinding.viewPager.currentItem)
                            LogUtil.e(TAG, "menu = $cur   child = ${it} ")
                            when (item) {
                                is VodParentFragment -> {
                                    item.setCurrentTab(cur.childMenus.indexOf(it))
                                }

                                is ShortVideoParentFragment -> {
                                    item.setSelectedIndex(cur.childMenus.indexOf(it))
                                }

                                is GraphicContainerFragment -> {
                                    item.selectMenu(cur.childMenus.indexOf(it))
                                }

                                else -> {

                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Each cached purchase is sent again for server verification, with "2" for DOWNGRADE products
     * and "1" for all others. Nothing here removes entries from the cache.
     */
    fun replenishGooglePurchases() {
        val purchases = GooglePayCache.getCachedPurchases()
        for (localData in purchases) {
            payViewModel.verifyPurchase(
                localData.orderId,
                localData.purchase.signature,
                localData.purchase.originalJson,
                if (localData.subscribeType == ProductType.DOWNGRADE) "2" else "1"
            )
            LogUtil.e(
                TAG,
                "googleReplenish info:${localData.purchase.originalJson} >>>>> productType: ${localData.subscribeType}"
            )
        }
    }

    fun initMobileAds() {
        // The completion callback goes to onAdsInitialized.
        MobileAds.initialize(this) { onAdsInitialized(it) }

    }

    private fun onAdsInitialized(status: InitializationStatus) {

    }

    fun fetchFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onFirebaseTokenComplete)
    }

    private fun onFirebaseTokenComplete(task: Task<String>) {
        // A failed token fetch is logged and stops the chain, so no topic subscription or token
        // upload happens.
        if (!task.isSuccessful) {
            LogUtil.e(TAG, "fireBase token failed" + task.exception)
            return
        }
        // 执行订阅主题
        if (!UserInfoUtils.isNoticeOpen) {
            return
        }
        // The original token task is passed along so that its result can be read once the
        // subscription completes.
        FirebaseMessaging.getInstance().subscribeToTopic("SAMPLE_TOPIC").addOnCompleteListener {
            onTopicSubscribeComplete(
                task,
                it
            )
        }

    }

    private fun onTopicSubscribeComplete(task: Task<*>, subscribeTask: Task<*>) {
        if (!subscribeTask.isSuccessful) {
            LogUtil.e(TAG, "fireBase token failed" + task.exception)
            return
        }
        LogUtil.e(TAG, "fireBase token success")
        // The token is sent to the server only after the topic subscription succeeds. The token
        // comes from the first task's result.
        val token = task.result as String
        LogUtil.e(TAG, token)
        notificationViewModel.sendToken(token)
    }

    override fun onMessageClick(message: String?) {
        // Null or empty messages are dropped before they reach the notification ViewModel.
        if (message.isNullOrEmpty()) return

        notificationViewModel.handleMessageClick(message)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the extras of the new intent are processed here; this method does not call
        // setIntent.
        DynamicLinkHandler.getInstance()
            .handleIntentExtras(intent, this, this@HomeActivity)
    }

    private fun openSettings(view: View) {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    private fun openSearch(view: View) {
        startActivity(Intent(this, SearchActivity::class.java))
    }

    override fun onBackPressed() {
        // A full-screen player takes the first back press and leaves full screen, and nothing else
        // happens.
        val videoView = VideoManager.getInstance().videoView
        if (videoView != null && videoView.isFullScreenMode) {
            videoView.exitFullScreen(); return
        }
        // Fragments get the next chance to handle back. Otherwise the app exits only on a second
        // press within 2000 ms. For example, presses at 10000 and 11500 exit, but at 10000 and
        // 12500 the second press shows the toast again and resets the timer.
        if (!HandleBackUtil.handleBackPress(this)) {
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                super.onBackPressed()
            } else {
                Toast.makeText(applicationContext, getString(R.string.back), Toast.LENGTH_LONG)
                    .show()
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forces the drawer to redraw after a configuration change; postInvalidate also queues a
        // redraw on the UI thread.
        dataBinding.drawerLayout.invalidate()
        dataBinding.drawerLayout.postInvalidate()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After a state restore the pager always goes back to the first page, whatever page was
        // saved.
        dataBinding.viewPager.currentItem = 0
    }

    override fun onResume() {
        Log.e(TAG, "onResume: ")
        super.onResume()
        // Resolves dynamic links from the activity's current intent, which onNewIntent does not
        // replace.
        DynamicLinkHandler.getInstance().resolveDynamicLink(intent, this, false,this,null)
        playerManager?.resume()
        val token = UserInfoUtils.getToken()
        // Signed out: the email is hidden and a sign-in prompt and default avatar are shown.
        // Signed in: notifications load and the header is filled from the stored user info.
        if (token.isNullOrEmpty()) {
            dataBinding.userEmail.gone()
            dataBinding.userName.text = getString(R.string.sign_in_title)
            dataBinding.userAvatar.setImageResource(R.drawable.me_sign_icon)
        } else {
            notificationViewModel.loadNotifications()
            UserInfoUtils.userInfo().let {
                val userInfo = it.userInfo
                val email = userInfo.email
                val nickName = userInfo.nickName
                // The nickname wins when it is set, otherwise the name is used. For example,
                // nickName "" with name "Ana" shows "Ana".
                var name =
                    if (!nickName.isNullOrEmpty()) {
                        userInfo.nickName
                    } else {
                        userInfo.name
                    }
                dataBinding.userAvatar.loadCircleImage(
                    this, userInfo.avatar, R.drawable.me_sign_icon
                )
                // The email view is only ever made visible here, never hidden again, while the
                // token stays present.
                if (email.isNotEmpty()) dataBinding.userEmail.visible()
                dataBinding.userName.text = name
                dataBinding.userEmail.text = email
            }
        }
    }

    override fun onPause() {
        Log.e(TAG, "onPause: ")
        super.onPause()
    }

    override fun onStop() {
        Log.e(TAG, "onStop: ")
        super.onStop()
    }

    private fun onMenuDataChanged(data: HomeMenuData) {
        menus.clear()
        menus.addAll(data.menus)
        // fragments is cleared before the rebuild; menuIndexMap is not cleared, so old keys stay
        // unless the same key is written again.
        fragments.clear()
        menuAdapter.notifyDataSetChanged()
        UserInfoUtils.saveMenuCache(data)
        preloadMenuIcons(menus)
        // The nav bar gets the new menus and the pager before the pages are rebuilt.
        dataBinding.navigationBar.setData(menus, false, dataBinding.viewPager)
        menus.forEachIndexed { index, menu ->
            Log.e(">>>>>11>>>", "${menu.type}: ")
            // pageIndex counts only the pages added so far. A menu type that matches no branch
            // adds no page, so it and the next menu share an index. For example, menus vod, x,
            // live give indexes 0, 1, 1.
            val pageIndex = fragments.size
            when (menu.type) {
                "vod" -> {
                    fragments.add(
                        if (menu.childMenus.isEmpty()) {
                            VodFragment.newInstance(menu.menuId, menu.categoryId.toString(), false)
                        } else {
                            VodParentFragment.newInstance(menu.menuId)
                        }
                    )
                }

                "live" -> {
                    fragments.add(LiveFragment2.newInstance("live", menu.categoryId))
                }

                "find" -> {
                    fragments.add(FindContainerFragment.createFragment(menu.menuId))
                }

                "special" -> {
                    fragments.add(SpecialListFragment.newInstance(menu.menuId))
                }

                "picture" -> {
                    fragments.add(GraphicContainerFragment.newInstance(menu.menuId))
                }

                "tordaria", "smallvideo", "shortvideo" -> {
                    if (menu.childMenus.isEmpty()) {
                        fragments.add(
                            TordaRiaShortVideoFragment.newInstance(menu.categoryId.toString())
                        )
                    } else {
                        fragments.add(ShortVideoParentFragment.newInstance(menu.menuId))
                    }
                }

                "user" -> {
                    // The "news" and "mgr" skins get PersonCenterFragment for the user page; all
                    // other skins get MeFragment.
                    if (SkinPreference.getInstance().skinName == "news" || SkinPreference.getInstance().skinName == "mgr") {
                        fragments.add(PersonCenterFragment())
                    } else {
                        fragments.add(MeFragment())
                    }
                }
            }
            // The key joins type and menuId, e.g. "vod" and 12 give "vod12". The value is the
            // menu's page index in fragments, which the nav click handler reads.
            menuIndexMap[menu.type + menu.menuId] = pageIndex
        }
        // The pager is told about the change only after all pages are rebuilt.
        homeViewPagerAdapter.notifyDataSetChanged()
    }

    fun preloadMenuIcons(menus: List<HomeMenuData.Menu>) {
        if (menus.isNotEmpty()) {
            menus.forEach { menu ->
                UrlToDrawable().transformDrawable(menu.icon, this)
                UrlToDrawable().transformDrawable(menu.focusIcon, this)
            }
        }
    }

    private fun onCycleTimeReceived(data: CycleTimeData) {
        // Only resultCode 0 is acted on. The cycle time is stored first, then the service is
        // stopped and started again so it runs with the new value, and finally it is bound.
        if (data.resultCode == 0) {
            CycleTimeSource.setCycleTime(data.cycleTime)
            val intent = Intent(this, CollectionService::class.java)
            with(this) {
                stopService(intent)
                startService(intent)
                bindService(intent, collectionConnection, Context.BIND_AUTO_CREATE)
                // The flag is set as soon as bindService is called, before onServiceConnected
                // runs.
                serviceBound = true
            }
        }
    }

    private fun onResultCodeReceived(data: ResultCodeData) {
        // Any result-code update flushes analytics, whatever the code is.
        AnalyticsHub.getInstance().flush()
    }
}
