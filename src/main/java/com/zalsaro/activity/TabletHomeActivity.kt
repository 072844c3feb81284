/*
 * Hosts the tablet home screen: a bottom navigation bar and a non-swiping pager with one fragment
 * per menu, plus an end-side drawer of account actions. Menu data reaches onMenusLoaded through
 * HomeViewModel.menuData, first from the saved cache and then from the network. onMenusLoaded
 * filters the menus, hands them to the navigation bar and builds the fragments. setupNavigation
 * must run first, because it creates the lateinit navigation bar, fragment list and adapter that
 * onMenusLoaded relies on. When the network is up, onCreate also starts the collection service,
 * replays cached Google purchases and registers for Firebase messaging; onDestroy unbinds and
 * stops those services.
 */
package com.zalsaro.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.messaging.FirebaseMessaging
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import com.zalsaro.collection.CollectionService
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.service.TestService
import com.zalsaro.common.util.AppLanguageUtils
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.HandleBackUtil
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UrlToDrawable
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.Utils
import com.zalsaro.common.views.NavigationBarView
import com.zalsaro.common.views.NoScrollViewPager
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.inVisible
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.event.TabletEventListActivity
import com.zalsaro.fragment.LiveFragment
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventExistNew
import com.zalsaro.network.bean.playerCollection.CycleTimeData
import com.zalsaro.network.viewModel.AdViewModel
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.EventModel
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.network.viewModel.PlayerModel
import com.zalsaro.tablet_login.LoginActivity

import app.api.DeviceInfo2
import app.player.playback.AnalyticsHub
import app.firebase.link.DynamicLinkHandler
import app.billing.GooglePayCache
import app.tordaria.shown.PlayerManager
import collection.cycle.config.CycleTimeSource
import app.player.AccountManager
import app.api.ToastUtils
import app.databinding.MainHomeBinding
import app.ui.dialog.NotificationDialog
import app.ui.dialog.PortraitChooseDialog
import app.tablet.history.MeFragment
import app.tablet.history.GraphicFragment
import app.tablet.history.TabletMeFragment
import app.tablet.history.ShortVideoFragment
import app.tablet.history.VodParentFragment
import app.tablet.history.TabletVodFragment
import app.tablet.history.VodParentFragment2
import app.account.dialog.email.EditInfoDialog
import app.account.dialog.RedemptionCodeDialog
import app.login.forgetpw.ChangePasswordDialog
import app.login.parentlock.ParentLockNewPinDialog
import app.tablet.settings.SettingsDialog
import home.tabs.FragmentOnlyPagerAdapter

import java.io.File
import skin.support.utils.SkinPreference

@Route(path = "/tablet/home_activity")
class TabletHomeActivity : BaseVMActivity<HomeViewModel, MainHomeBinding>(),
    DynamicLinkHandler.MessageCallback {
    companion object {
        /**
         * Folder where camera captures are written: the external storage root followed by
         * /DCIM/ExampleApp/IMG. onTakePhoto creates it on first use.
         */
        private val imageDirectory = Environment.getExternalStorageDirectory()
            .toString() + "/DCIM/ExampleApp/IMG"
    }

    /**
     * Maps menu type plus menuId to the menu's index in the list given to addFragments. For
     * example, a "vod" menu with id 12 at index 0 is stored as "vod12" → 0.
     */
    private val menuIndexMap = HashMap<String, Int>()

    /**
     * Filtered menu list shown in the navigation bar. It is replaced on every onMenusLoaded call
     * and read by schedule selection, logo updates and click reports.
     */
    private var menus: List<HomeMenuData.Menu> = mutableListOf()

    private val notificationViewModel by lazy {
        ViewModelProvider(this)[NotificationViewModel::class.java]
    }
    private val configViewModel by lazy { ViewModelProvider(this)[ConfigViewModel::class.java] }
    private val playerModel by lazy { ViewModelProvider(this)[PlayerModel::class.java] }
    private val adViewModel by lazy { ViewModelProvider(this)[AdViewModel::class.java] }
    private val payViewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }
    private val eventModel by lazy { ViewModelProvider(this)[EventModel::class.java] }

    /**
     * Posted true when the user taps the navigation item that is already selected.
     */
    val resumeLiveData = MutableLiveData<Boolean>()

    /**
     * Carries "menuId,childMenuId" strings. The observer set up in initHomeScreen passes them to
     * selectMenuFromSchedule.
     */
    val scheduleLiveData = MutableLiveData<String>()

    /**
     * Target file for the camera capture. It is assigned in onTakePhoto just before the capture
     * intent is sent.
     */
    private lateinit var captureFile: File

    override fun initVM(): HomeViewModel {
        return ViewModelProvider(this)[HomeViewModel::class.java]
    }

    private lateinit var homeViewPagerAdapter: FragmentOnlyPagerAdapter
    private lateinit var fragmentList: MutableList<Fragment>
    /**
     * Set only after onCycleTimeLoaded binds the collection service, so onDestroy unbinds only a
     * connection that was actually made.
     */
    private var serviceBound = false
    /**
     * True unless the stored "template" value is "mobile_ott". filterMenus uses it to decide
     * whether to add a default user tab.
     */
    private var showMeTab = false
    private lateinit var curNavigationBarView: NavigationBarView
    /**
     * Binder of the bound CollectionService. It is null until onServiceConnected runs and again
     * after the service disconnects.
     */
    private var collectionBinder: CollectionService.LocalBinder? = null

    private val collectionConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtil.e(TAG, "onServiceConnected")
            collectionBinder = service as CollectionService.LocalBinder
            // Hands this activity to the service's binder as soon as the connection is
            // established.
            collectionBinder?.attach(this@TabletHomeActivity)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogUtil.e(TAG, "onServiceDisconnected")
            collectionBinder = null
        }
    }

    /**
     * Connection for TestService. It is bound only on Android S and later, and onDestroy unbinds
     * it under the same version check.
     */
    private val testConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private fun addFragments(menuBeans: List<HomeMenuData.Menu>) {
        // Every menu passed here adds exactly one fragment, because filterMenus drops each type
        // that has no branch below. The index is the menu's position in menuBeans, and it is
        // passed to each fragment that takes a pager position.
        Log.e(TAG, "addFragments: ${menuBeans.size}")
        if (menuBeans.isNotEmpty()) {
            menuBeans.forEachIndexed { index, menuInfo ->
                Log.e(TAG, "addFragments: menuInfo.type = ${menuInfo.type}")
                // vod and tordaria build a parent fragment when the menu has child menus, otherwise
                // a single-list fragment. user picks TabletMeFragment for "mgr" or "news" and
                // MeFragment otherwise.
                when (menuInfo.type) {
                    "picture" -> {
                        val pictureFragment = GraphicFragment()
                        pictureFragment.setViewpagerPosition(index)
                        pictureFragment.selectedMenuId.value = menuInfo.menuId
                        fragmentList.add(pictureFragment)
                    }

                    "vod" -> {
                        if (menuInfo.childMenus.isNullOrEmpty()) {
                            val vod = TabletVodFragment()
                            vod.menuIdLiveData.value = menuInfo.menuId
                            vod.keywordLiveData.value = menuInfo.categoryId.toString()
                            vod.setViewpagerPosition(index)
                            fragmentList.add(vod)
                        } else {
                            val vod = VodParentFragment2()
                            vod.setViewpagerPosition(index)
                            vod.getMenuIdLive().value = menuInfo.menuId
                            fragmentList.add(vod)
                        }

                    }

                    "live" -> {
                        val live = LiveFragment()
                        live.setViewpagerPosition(index)
                        fragmentList.add(live)
                    }

                    "user" -> {
                        if (SkinPreference.getInstance().skinName == "mgr" || SkinPreference.getInstance().skinName == "news") {
                            val meFragment = TabletMeFragment()
                            fragmentList.add(meFragment)
                        } else {
                            val me = MeFragment()
                            fragmentList.add(me)
                        }
                    }

                    "tordaria" -> {
                        //查看当前是否有二级菜单
                        if (menuInfo.childMenus.isNullOrEmpty()) {
                            val shortVideo = ShortVideoFragment.newInstance(menuInfo.categoryId.toString())
                            fragmentList.add(shortVideo)
                        } else {
                            val vod = VodParentFragment()
                            vod.selectedTabLiveData.value = menuInfo.menuId
                            vod.setViewpagerPosition(index)
                            fragmentList.add(vod)
                        }
                    }

                    else -> {

                    }
                }
                // Recorded even when the else branch adds no fragment, so the map reflects menu
                // positions rather than fragment count.
                menuIndexMap["${menuInfo.type}${menuInfo.menuId}"] = index
            }
        }
        // The adapter wraps the same fragmentList instance created in setupNavigation, so the
        // pager only picks up the new pages after this call.
        homeViewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps only vod, live, picture, tordaria and user menus, in their original order. A null list
     * gives an empty result, except that a "user" menu titled home_me is appended at the end when
     * none came in and showMeTab is set.
     */
    private fun filterMenus(list: List<HomeMenuData.Menu>?): List<HomeMenuData.Menu> {
        // Tracks whether any incoming menu is a user menu. A default user tab is appended only
        // when none was found.
        var isMe = false
        return mutableListOf<HomeMenuData.Menu>().apply {
            list?.forEach {
                if (it.type == "vod" || it.type == "live" || it.type == "picture" || it.type == "tordaria") this.add(
                    it
                )
                if (it.type == "user") {
                    isMe = true
                    this.add(it)
                }
            }
            // For example, incoming [vod, live] with showMeTab set becomes [vod, live, user titled
            // home_me]. Incoming [vod, user] stays [vod, user].
            if (!isMe && showMeTab) add(
                HomeMenuData.Menu(getString(R.string.home_me), "user")
            )
        }
    }


    fun onMenusLoaded(data: HomeMenuData) {
        // The raw, unfiltered data is cached, so the next onCreate can show menus before the
        // network answers.
        UserInfoUtils.saveMenuCache(data)
        menus = filterMenus(data.menus)
        // Each menu's icon and focus icon are converted before the navigation bar receives the
        // list.
        preloadMenuIcons(menus)
        curNavigationBarView.setIsBottomNavigationBar(true)
        curNavigationBarView.setData(menus)
        addFragments(menus)
    }

    fun onDrawerCloseResult(data: ResultCodeData) {
        // Runs when the logout request returns. It signals "event_resume" on the bus and then
        // closes the end drawer.
        LiveDataBus.get().with("event_resume").value = ""
        val rootLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        rootLayout.closeDrawer(GravityCompat.END)
    }

    fun onGoodsConsumed(data: ResultCodeData) {
        // A result code of 0 or 2010 is logged as a successful consume; any other code is ignored.
        if (data.resultCode == 0 || data.resultCode == 2010) {
            LogUtil.e(TAG, "服务器消耗商品成功")
        }
    }

    fun onCycleTimeLoaded(data: CycleTimeData) {
        if (data.resultCode == 0) {
            // The new cycle time is stored before the service restarts, so the restarted service
            // starts with it.
            CycleTimeSource.setCycleTime(data.cycleTime)
            val intent = Intent(this, CollectionService::class.java)
            // Stopping first forces a fresh start of the collection service with the new cycle
            // time, even if it was already running.
            stopService(intent)
            this.startService(intent)
            this.bindService(intent, collectionConnection, Context.BIND_AUTO_CREATE)
            serviceBound = true
        }
    }

    fun updateMessageBadge(count: Int) {
        // The badge is hidden at zero and shown for any positive count.
        findViewById<TextView>(R.id.message_count).visibility =
            if (count > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped, so 150 displays as "99" while 42 displays as "42".
        if (count > 99) {
            findViewById<TextView>(R.id.message_count).setText("99")
        } else {
            findViewById<TextView>(R.id.message_count).setText(count.toString())
        }
    }

    fun handleGraphicIntent(data: Intent?) {
        val assetId = data?.getStringExtra("assetId")

        // Moves the pager and the navigation bar to the first "picture" menu, if the bar holds
        // one.
        curNavigationBarView.getData()?.let { navMenus ->
            for (index in navMenus.indices) {
                if (navMenus[index].type == "picture") {
                    Log.e(">>>>>>>>>", "index:$index ")
                    dataBinding.viewPager.currentItem = index
                    curNavigationBarView.refreshCurrentPosition(index)
                    break
                }
            }
        }

        // Waits 1000 ms so the pager switch can settle. It then calls filterMenu with the asset id
        // on the fragment at the current page. The cast expects that page to be the picture tab
        // chosen above.
        Handler().postDelayed(
            {
                Log.e(
                    ">>>>>>>>>",
                    "view_pager.currentItem:${dataBinding.viewPager.currentItem} "
                )
                (fragmentList[dataBinding.viewPager.currentItem] as GraphicFragment).filterMenu(
                    assetId
                )
            }, 1000
        )
    }

    private fun launchIfLoggedIn(target: Class<*>) {
        // A missing user and an empty token both count as logged out.
        val token = UserInfoUtils.userInfo()?.token
        if (token.isNullOrEmpty()) {
            // Logged-out users get the login screen, started with request code 1009 and no
            // transition animation.
            startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
            overridePendingTransition(0, 0)
        } else {
            startActivity(Intent(this, target))
        }
    }

    private fun showPhotoChooser(activity: TabletHomeActivity, view: View) {
        val dialog = PortraitChooseDialog(activity)
        dialog.setonButtonClickListener(object : PortraitChooseDialog.OnButtonClickListener {
            override fun onTakePhoto() {
                // Creates the capture folder if it is missing, then names the file IMG_ plus the
                // DateUtils.getImgTime() value and .jpg.
                val file = File(imageDirectory)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val imgPath = file.path + "/IMG_" + DateUtils.getImgTime() + ".jpg"
                captureFile = File(imgPath)
                // The capture and pick intents are stored in the activity's own intent property.
                // Later reads of intent, such as the dynamic-link check in onResume, therefore see
                // them.
                activity.intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                //判断版本
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    activity.intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(captureFile)
                    )
                    activity.startActivityForResult(activity.intent, 4675)
                } else {
                    val out = activity.applicationContext.packageName + ".provider"
                    val imageUri = FileProvider.getUriForFile(activity, out, captureFile)
                    activity.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    activity.startActivityForResult(
                        activity.intent,
                        4675
                    )
                }
            }

            override fun onChoosePhoto() {
                activity.intent = Intent(Intent.ACTION_PICK)
                activity.intent.type = "image/*"
                // The gallery pick is started with request code 34118, and the capture above with
                // 4675.
                activity.startActivityForResult(activity.intent, 34118)
            }
        })
        dialog.show()
    }

    private fun clearSdkCache(data: ResultCodeData) {
        // Any emission of playerModel.resultCodeData clears the AnalyticsHub cache, whatever its
        // content.
        AnalyticsHub.getInstance().clearCache()
    }

    fun handleLiveIntent(data: Intent?) {
        val channelId = data?.getStringExtra("channelId")
        val scheduleId = data?.getStringExtra("scheduleId")
        // Reads the channel and schedule ids from the intent extras and opens TabletLiveActivity
        // with them.
        TabletLiveActivity.start(this, scheduleId!!, channelId!!)
    }

    fun setupSearchClicks() {
        // Wires the header actions: the search container, notifications, search, watch history
        // (login required) and the settings dialog.
        dataBinding.searchContainer.setOnClickListener { view ->
            openMgrSearch(view)
        }
        findViewById<ImageView>(R.id.notify).setOnClickListener { view ->
            onNotifyClicked(view)
        }
        findViewById<ImageView>(R.id.search).clickDelay {
            startActivity(Intent(this@TabletHomeActivity, TabletSearchActivity::class.java))
            overridePendingTransition(0, 0)
        }
        findViewById<ImageView>(R.id.watch_history).clickDelay {
            launchIfLoggedIn(TabletWatchHistoryActivity::class.java)
        }
        findViewById<ImageView>(R.id.settings).clickDelay {
            SettingsDialog(this).show()
        }
    }

    private fun openMgrSearch(view: View) {
        startActivity(Intent(this, TabletMgrSearchActivity::class.java))
        overridePendingTransition(0, 0)
    }

    private fun onNotifyClicked(view: View) {
        // Notifications need a login token; without one the login screen opens instead.
        val token = UserInfoUtils.getToken()
        if (token.isNullOrEmpty()) {//未登录的情况下，跳转到登录页面
            startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out)   //添加Activity切换动画
            return
        }
        val dialog = NotificationDialog(this)
        // On dismiss, the unread count is reloaded. Its LiveData feeds updateMessageBadge through
        // startObserve.
        dialog.setOnDisMissListener(object : NotificationDialog.OnDismissListener {
            override fun onDismiss() {
                notificationViewModel.loadUnreadCount()
            }
        })
        dialog.show()
    }

    fun setupPersonClicks() {
        findViewById<ImageView>(R.id.person).clickDelay {
            // With no stored user the person icon opens login; otherwise it opens the end drawer.
            // Opening it from code works even though onResume locks the drawer against gestures.
            if (UserInfoUtils.userInfo() == null) {
                startActivity(Intent(this, LoginActivity::class.java))
                overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out)   //添加Activity切换动画
            } else {
                val rootLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
                rootLayout.openDrawer(GravityCompat.END)
            }
        }
        // Tapping the name opens the edit dialog and closes the drawer behind it.
        findViewById<View>(R.id.user_info).findViewById<TextView>(R.id.info_name).clickDelay {
            EditInfoDialog(this).show()
            val rootLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            rootLayout.closeDrawer(GravityCompat.END)
        }
        findViewById<View>(R.id.user_info).findViewById<RoundedImageView>(R.id.avatar).setOnClickListener { view ->
            showPhotoChooser(this, view)
        }
        playerModel.resultCodeData.observe(this) { data ->
            clearSdkCache(data)
        }
    }

    private fun setupNavigation() {
        // Any template other than "mobile_ott", including none stored, turns the default user tab
        // on.
        showMeTab = Hawk.get<String>("template") != "mobile_ott"
        // The "mgr" skin shows the main view and search container and hides the settings, frame,
        // search and history views.
        if (SkinPreference.getInstance().skinName == "mgr") {
            dataBinding.mainView.visible()
            dataBinding.searchContainer.visible()
            dataBinding.settingsIcon.gone()
            dataBinding.tabletFrame.gone()
            dataBinding.search.gone()
            dataBinding.watchHistory.gone()
        }
        findViewById<Group>(R.id.bottom_nav_group).visible()
        findViewById<HorizontalScrollView>(R.id.navigation_scroll_view).inVisible()
        findViewById<ImageView>(R.id.person).gone()
        curNavigationBarView = findViewById(R.id.bottom_navigation)
        // The list is created empty and the adapter holds this same instance, so addFragments can
        // append to it in place.
        fragmentList = ArrayList<Fragment>()
        homeViewPagerAdapter = FragmentOnlyPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<NoScrollViewPager>(R.id.view_pager).adapter = homeViewPagerAdapter

        Log.e("offscreenPageLimit", findViewById<NoScrollViewPager>(R.id.view_pager).offscreenPageLimit.toString())
        // Keeps up to five pages on each side of the current page alive, so switching tabs does
        // not rebuild those fragments.
        findViewById<NoScrollViewPager>(R.id.view_pager).offscreenPageLimit = 5
        curNavigationBarView.setOnNavigationItemClickListener(object :
            NavigationBarView.OnNavigationItemClickListener {
            override fun onNavigationItemClick(menuInfo: HomeMenuData.Menu, index: Int, reselect: Boolean) {
                // A tap on the current item also emits resumeLiveData, in addition to the normal
                // handling below.
                if (reselect) {
                    resumeLiveData.postValue(true)
                }
                reportMenuClick(index, menuInfo)
                // Only the live tab keeps the screen on. The picture, vod, user and tordaria tabs
                // clear that flag, and any other type leaves the flag and the page unchanged.
                when (menuInfo.type) {
                    "live" -> {
                        this@TabletHomeActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = index
                    }

                    "picture" -> {
                        this@TabletHomeActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = index
                    }

                    "vod" -> {
                        findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = index
                        this@TabletHomeActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }

                    "user" -> {
                        this@TabletHomeActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = index
                    }

                    "tordaria" -> {
                        findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = index
                        this@TabletHomeActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }

                    else -> {}
                }
            }
        })

        findViewById<NoScrollViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the logo and the navigation bar's highlight in step with whichever page the
            // pager shows.
            override fun onPageSelected(position: Int) {
                updateBottomLogo(position)
                curNavigationBarView.refreshCurrentPosition(position) //底导位置
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

    }

    private fun initHomeScreen() {
        // TestService is started and bound only on Android S and later, which matches the unbind
        // in onDestroy.
        if (androidx.core.os.BuildCompat.isAtLeastS()) {
            val intent = Intent(this, TestService::class.java)
            startService(intent)
            bindService(intent, testConnection, Context.BIND_AUTO_CREATE)
        }
        // setupNavigation has to come before any menu data is delivered, because onMenusLoaded
        // uses the objects it creates.
        setupNavigation()
        initDrawer()
        scheduleLiveData.observe(this@TabletHomeActivity) { str ->
            selectMenuFromSchedule(str)
        }
    }

    // str is "menuId,childMenuId"; an empty part counts as -1
    private fun selectMenuFromSchedule(str: String) {
        LogUtil.e(TAG, "str = $str")
        // "12,34" gives menu 12 and child 34, and "12," gives child -1. A bare "12" gives menu 12
        // and child 12, because first and last are the same part. Any non-numeric part makes toInt
        // throw NumberFormatException.
        val first = str.split(",").first()
        val menuId = if (first.isNotEmpty()) first.toInt() else -1
        val last = str.split(",").last()
        val childId = if (last.isNotEmpty()) last.toInt() else -1
        if (menuId == -1) return
        menus.forEach { menu ->
            if (menu.menuId == menuId) {
                dataBinding.viewPager.currentItem = menus.indexOf(menu)
                // forEach is inline, so this return exits selectMenuFromSchedule entirely, not
                // just the loop.
                if (childId == -1) return
                menu.childMenus.forEach { child ->
                    if (child.menuId == childId) {
                        // The child's position within childMenus is passed to whichever parent or
                        // picture fragment sits on the selected page. Other fragment types are
                        // left alone.
                        val vod = homeViewPagerAdapter.getItem(dataBinding.viewPager.currentItem)
                        LogUtil.e(TAG, "menu = $menu   child = $child ")
                        if (vod is VodParentFragment2) {
                            vod.setSelectedIndex(menu.childMenus.indexOf(child))
                        } else if (vod is VodParentFragment) {
                            vod.setSelectedIndex(menu.childMenus.indexOf(child))
                        } else if (vod is GraphicFragment) {
                            vod.selectTab(menu.childMenus.indexOf(child))
                        }
                    }
                }
            }
        }
    }


    fun initDrawer() {
        // Only opening the drawer does work: it refreshes the user name, email and avatar.
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                refreshUserInfo()
            }

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        })
        setupSearchClicks()
        setupPersonClicks()
        bindAccountMenuClicks()
    }

    fun fetchFcmToken() {
        // A failed token fetch is logged and nothing else happens.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtil.e(TAG, "fireBase token failed" + task.exception)
                return@addOnCompleteListener
            }

            // When notices are turned off, the token is neither subscribed to the topic nor sent
            // to the server.
            if (!UserInfoUtils.isNoticeOpen) {
                return@addOnCompleteListener
            }

            // The token is sent to the server only after the "EXAMPLE_NEWS" topic subscription
            // succeeds. It is read from the outer token task.
            FirebaseMessaging.getInstance().subscribeToTopic("EXAMPLE_NEWS")
                .addOnCompleteListener { completedTask ->
                    if (!completedTask.isSuccessful) {
                        LogUtil.e(TAG, "fireBase token failed" + task.exception)
                    } else {
                        LogUtil.e(TAG, "fireBase token success")
                        val token = task.result!!
                        LogUtil.e(TAG, token)
                        notificationViewModel.sendToken(token)
                    }
                }
        }
    }

    private fun replenishGooglePurchases() {
        // Re-sends each locally cached Google purchase for server verification. DOWNGRADE
        // purchases are sent with type "2" and all others with "1".
        for (localData in GooglePayCache.getCachedPurchases()) {
            payViewModel.verifyPurchase(
                localData.orderId,
                localData.purchase.signature,
                localData.purchase.originalJson,
                if (localData.subscribeType == ProductType.DOWNGRADE) "2" else "1"
            )
            LogUtil.e(
                TAG,
                "googleReplenish info:" + localData.purchase.originalJson + " >>>>> productType: " + localData.subscribeType
            )
        }
    }

    private fun bindAccountMenuClicks() {
        // Favourites, downloads, the redemption code, the password change and logout open without
        // a login check. Subscription, purchase history and the event list go through
        // launchIfLoggedIn.
        findViewById<TextView>(R.id.fav_item).clickDelay {
            startActivity(Intent(this, TabletFavouritesActivity::class.java))
        }
        findViewById<TextView>(R.id.my_download).clickDelay {
            startActivity(Intent(this, TabletDownloadActivity::class.java))
        }
        findViewById<TextView>(R.id.subscription_item).clickDelay {
            launchIfLoggedIn(TabletSubscriptionActivity::class.java)
        }
        findViewById<TextView>(R.id.purchase_history_item).clickDelay {
            launchIfLoggedIn(TabletPurchaseHistoryActivity::class.java)
        }
        findViewById<TextView>(R.id.redemption_code).clickDelay {
            RedemptionCodeDialog(this).show()
        }
        findViewById<LinearLayout>(R.id.event_list).clickDelay {
            launchIfLoggedIn(TabletEventListActivity::class.java)
        }
        findViewById<TextView>(R.id.parental_control).clickDelay {
            // The parental lock needs a bound phone number; without one only a toast is shown.
            val phone = UserInfoUtils.userInfo()?.userInfo?.phone
            if (phone.isNullOrEmpty()) {
                ToastUtils.showToast(R.string.parent_lock_bind_mobile, this)
            } else {
                ParentLockNewPinDialog(this).show()
            }
        }
        findViewById<TextView>(R.id.change_pw).clickDelay {
            ChangePasswordDialog(this).show()
        }
        findViewById<TextView>(R.id.logout).clickDelay {
            PopTipsDialog.Builder(this).setMessage(getString(R.string.sign_out_message))
                .setOkClickListener {
                    AccountManager.logout()
                    viewModel.logout()
                }.create().show()
        }
    }


    override fun finish() {
        // Finishing this screen also removes its task, so the app leaves recents.
        this.finishAndRemoveTask()
    }

    override fun onMessageClick(data: String?) {
        data?.let {
            // Callback from DynamicLinkHandler. A non-null message id is marked as read.
            notificationViewModel.markAsRead(it)
        }
    }

    private fun updateBottomLogo(i: Int) {
        // Pages at or beyond the menu count are ignored.
        if (i < menus.size) {
            if (SkinPreference.getInstance().skinName == "mgr") {
                // In the "mgr" skin, the last navigation slot (maxCount - 1) hides the logo, the
                // main view and the search container, and every other slot shows them. In other
                // skins the logo shows only on page 0.
                if (i == dataBinding.navigationBar.maxCount - 1) {
                    dataBinding.bottomNavLogo.gone()
                    dataBinding.mainView.gone()
                    dataBinding.searchContainer.gone()
                } else {
                    dataBinding.bottomNavLogo.visible()
                    dataBinding.mainView.visible()
                    dataBinding.searchContainer.visible()
                }
            } else {
                if (i == 0) findViewById<ImageView>(R.id.bottom_nav_logo).visible() else findViewById<ImageView>(
                    R.id.bottom_nav_logo
                ).gone()
            }
        }
    }

    fun reportMenuClick(index: Int, menu: HomeMenuData.Menu) {
        // Reports the tapped index, the menu id and name, and the total menu count to analytics.
        AnalyticsHub.getInstance().trackMenuClick(index, menu.menuId, menu.menuName, menus.size, "")
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        // A visible, non-PiP active video is closed first, and that press goes no further.
        if (PlayerManager.getInstance().getActiveVideoView() != null && PlayerManager.getInstance().getActiveVideoView().isShown() && !PlayerManager.getInstance().getActiveVideoView()
                .getIsPipModel()
        ) {
            PlayerManager.getInstance().getActiveVideoView().closeVideo()
            return
        }

        if (HandleBackUtil.handleBackPress(this)) {
            return
        }
        // Exiting takes two presses within 2000 ms. A press at time t shows the toast; a second
        // press at t+1500 finishes, while one at t+2500 shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(applicationContext, getString(R.string.back), Toast.LENGTH_LONG)
                .show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player manager and analytics are set up before any UI. A missing member id is
        // reported as an empty string.
        PlayerManager.getInstance().init(this)
        AnalyticsHub.getInstance().start()
        val memberId = UserInfoUtils.userInfo()?.userInfo?.memberId
        AnalyticsHub.getInstance().setUserInfo(memberId ?: "", "androidtablet", UserInfoUtils.getUserLanguage())
        // Connectivity is checked once here. When offline, only the cached menu is shown and no
        // network loads start.
        val netConnected = Utils.isNetConnected(this)
        initHomeScreen()
        val cached = UserInfoUtils.getMenuCache()
        if (cached != null) {
            // The cached menu is posted into the same LiveData the network load fills, so both
            // take the onMenusLoaded path.
            viewModel.menuData.value = cached
        }
        if (netConnected) {
            viewModel.loadMenuData(true)
            adViewModel.loadAds()
            configViewModel.fetchConfig()
            playerModel.startCollection(DeviceInfo2.getMacAddress())
            playerModel.fetchCycleTime()
            replenishGooglePurchases()
            fetchFcmToken()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.e(TAG, "onDestroy")
        // The service timer is stopped before unbinding. The service is then stopped whether or
        // not it was ever bound.
        collectionBinder?.stopTimer()
        if (serviceBound) {
            this.unbindService(collectionConnection)
            serviceBound = false
        }
        val intent = Intent(this, CollectionService::class.java)
        this.stopService(intent)
        if (androidx.core.os.BuildCompat.isAtLeastS()) {
            this.unbindService(testConnection)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The "type" extra routes the intent: "live" and "graphic" have their own handlers, and
        // anything else goes to the dynamic-link handler.
        if (intent?.getStringExtra("type") == "live") {
            handleLiveIntent(intent)
        } else if (intent?.getStringExtra("type") == "graphic") {
            handleGraphicIntent(intent)
        } else {
            DynamicLinkHandler.getInstance().handleIntentExtras(intent, this, this)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        findViewById<NoScrollViewPager>(R.id.view_pager)?.let {
            // After state restore, the pager always returns to the first page.
            findViewById<NoScrollViewPager>(R.id.view_pager)!!.currentItem = 0
        }
    }

    override fun onResume() {
        super.onResume()
        DynamicLinkHandler.getInstance().resolveDynamicLink(this.intent, this, false, null) {
        }
        // The stored user language is applied on every resume.
        AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.getUserLanguage())
        // Both branches lock the drawer closed against gestures; the logged-out branch also resets
        // the drawer header to the default avatar and the sign-in title.
        if (UserInfoUtils.userInfo().token.isNotEmpty()) {
            LiveDataBus.get().with("event_resume").value = ""
            refreshUserInfo()
            notificationViewModel.loadUnreadCount()
            findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            findViewById<View>(R.id.user_info).findViewById<RoundedImageView>(R.id.avatar).loadImage(
                this,
                R.drawable.tablet_vod_comments_user_avatar,
                R.drawable.tablet_vod_comments_user_avatar
            )
            findViewById<View>(R.id.user_info).findViewById<TextView>(R.id.info_name).setText(getString(R.string.sign_in_title))
            findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            findViewById<View>(R.id.user_info).findViewById<TextView>(R.id.info_email).visibility = View.GONE
        }
    }

    private fun preloadMenuIcons(menus: List<HomeMenuData.Menu>?) {
        // Converting each URL here lets the navigation bar show its icons without waiting on a
        // later load.
        menus?.let {
            for (menu in menus) {
                UrlToDrawable().transformDrawable(menu.icon, this)
                UrlToDrawable().transformDrawable(menu.focusIcon, this)
            }
        }
    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_home

    override fun startObserve() {
        // Each ViewModel result is routed to its handler here: menus, logout, purchase
        // consumption, cycle time, unread count and event existence.
        viewModel.menuData.observe(this) { data ->
            onMenusLoaded(data)
        }
        viewModel.logoutResult.observe(this) { data ->
            onDrawerCloseResult(data)
        }
        payViewModel.consumeResult.observe(this) { data ->
            onGoodsConsumed(data)
        }
        playerModel.cycleTimeData.observe(this) { data ->
            onCycleTimeLoaded(data)
        }
        notificationViewModel.unreadCount?.observe(this) { count ->
            updateMessageBadge(count)
        }
        eventModel.eventExistData.observe(this) { een ->
            onEventExistReceived(een)
        }
    }

    fun onEventExistReceived(een: EventExistNew) {

    }

    fun refreshUserInfo() {

        // With no stored user this does nothing, leaving the header as onResume set it.
        val userInfo = UserInfoUtils.userInfo() ?: return

        findViewById<View>(R.id.user_info).findViewById<TextView>(R.id.info_name).setText(userInfo.userInfo.nickName)
        findViewById<View>(R.id.user_info).findViewById<TextView>(R.id.info_email).setText(userInfo.userInfo.email)

        findViewById<View>(R.id.user_info).findViewById<RoundedImageView>(R.id.avatar).loadImage(this, userInfo.userInfo.avatar)
        // The email line is hidden when the email is null or empty and shown otherwise.
        if (userInfo.userInfo.email.isNullOrEmpty()) {
            findViewById<View>(R.id.user_info).findViewById<TextView>(R.id.info_email).visibility = View.GONE
        } else {
            findViewById<View>(R.id.user_info).findViewById<TextView>(R.id.info_email).visibility = View.VISIBLE
        }
    }

}
