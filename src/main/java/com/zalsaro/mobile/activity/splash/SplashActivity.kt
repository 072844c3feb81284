/*
 * Runs the launch screen. It starts a guard service, reports the launch, checks for an HEVC
 * decoder, signs in the saved user and asks for storage and camera permissions, and the view model
 * loads splash data once permissions are settled. A splash ad result either downloads an image
 * through Glide or goes straight home. A loaded image triggers a handler that waits until at least
 * two seconds have passed since onCreate, then shows the image with a seconds countdown that
 * leaves when it ends or when the timer is tapped. The template result picks a stored UI layout
 * and skin, and goToHome is guarded so the next screen opens only once.
 */
package com.zalsaro.mobile.activity.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaCodecList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import app.player.AccountManager
import app.ui.binding4.SplashAdBinding
import app.countdown.CountdownTimer
import app.ui.ext.setVisible
import app.firebase.link.DynamicLinkHandler
import app.player.playback.AnalyticsHub
import app.system.guard.service.GuardService
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.PermissionUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.HomeActivity
import com.zalsaro.network.bean.ad.SplashAd
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.network.viewModel.SplashViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import io.reactivex.disposables.Disposable
import me.jessyan.autosize.internal.CancelAdapt
import java.util.concurrent.TimeUnit
import skin.support.SkinCompatManager

/**
 * MessageCallback lets the dynamic-link handling in goToHome report back through onMessageClick.
 * CancelAdapt tells the autosize library to skip its screen adaptation for this activity.
 */
class SplashActivity : BaseVMActivity<SplashViewModel, SplashAdBinding>(),
    DynamicLinkHandler.MessageCallback, CancelAdapt {


    /**
     * Set in the countdown's onSubscribe; disposing it stops the ticks when the user skips.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Launch time in milliseconds; the handler compares it with the clock to keep the splash on
     * screen for at least 2000 ms.
     */
    private var startTime: Long = 0
    /**
     * Becomes true only through setAdLoaded once the image is ready; while it is false,
     * showAdWithCountdown goes home instead.
     */
    private var adLoaded = false
    /**
     * Ad data from the last successful ad result; its url is loaded and its duration drives the
     * countdown.
     */
    private var splashAnimation: SplashAd.Animation? = null
    /**
     * Lets goToHome start the next activity and finish only once, even if a load failure, the
     * countdown end and a skip tap all arrive.
     */
    private var homeStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        GuardService.start(this);
        AnalyticsHub.getInstance().reportLaunchApp()
        startTime = System.currentTimeMillis()
        // Splash data is loaded only from the permission callbacks, so the observers in
        // startObserve get nothing until this check resolves.
        requestPermissions()
        checkH265Support()


        dataBinding.timeText.run {
            setOnClickListener {
                onSkipClick(it)
            }
        }

        // Applies the mgr skin before the template is known; the template observer may switch it
        // later.
        SkinCompatManager.getInstance().loadSkin("mgr", 1)
        val userInfo = UserInfoUtils.userInfo().userInfo
        AccountManager.login(userInfo.chatId, userInfo.userSig)
    }

    /**
     * Property initializers run at construction, before onCreate, so this array is ready when
     * requestPermissions reads it.
     */
    private val permissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

    /** 请求权限  */
    fun requestPermissions() {
        PermissionUtils.checkMorePermissions(
            this, permissions,
            object : PermissionUtils.PermissionCheckCallBack {
                override fun onHasPermission() {
                    // 权限都申请了
                    viewModel.loadSplashData()
                }

                // Both refusal cases ask again with request code 0, the code that
                // onRequestPermissionsResult handles.
                override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                    PermissionUtils.requestMorePermissions(this@SplashActivity, permissions, 0)
                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                    PermissionUtils.requestMorePermissions(this@SplashActivity, permissions, 0)
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Whatever the answer for code 0, splash data is loaded, so a denied permission never
        // blocks the launch.
        when (requestCode) {
            0 -> //多个权限的
                PermissionUtils.onRequestMorePermissionsResult(
                    this,
                    permissions, object : PermissionUtils.PermissionCheckCallBack {
                        override fun onHasPermission() {
                            // 权限都申请了
                            viewModel.loadSplashData()
                        }

                        override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                            viewModel.loadSplashData()
                        }

                        override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                            // 这里不处理理继续下一个页面
                            viewModel.loadSplashData()
                        }
                    })
        }
    }

    @SuppressLint("CheckResult")
    override fun startObserve() {


        // A non-null result with resultCode 0 means an ad to show; anything else goes home at
        // once.
        viewModel.getSplashAd().observe(this) {
            //广告
            if (it != null && it.resultCode == 0) {
                // 显示广告内容
                splashAnimation = it.animation
                val options = RequestOptions()
                // Memory cache is allowed but disk cache is off, so the image is fetched again on
                // each launch unless it is still in memory.
                options.skipMemoryCache(false)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

                try {
                    Glide.with(this)
                        .load(splashAnimation?.url)
                        .apply(options)
                        .into(object : com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                dataBinding.adImage.setImageDrawable(resource)
                                setAdLoaded(true)
                                // Hands off to the handler, which enforces the minimum splash time
                                // before showing the ad; 1298 is the message code the handler
                                // checks and removes.
                                handler.sendEmptyMessage(1298)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                // A failed image load skips the ad and leaves directly.
                                goToHome()
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                goToHome()
            }

        }
        // A failed template goes home only if the splash ad LiveData holds no value yet.
        viewModel.getTemplate().observe(this) {

            if (it.resultCode != 0 && viewModel.getSplashAd().value == null) {
                //跳转主页面
                goToHome()
            }

        }

        // A second observer on the same LiveData, so both run for each template result. Example:
        // mobile_industry stores horizontal and applies the mgr skin, mobile_ott or mobile_tv
        // store vertical and restore the default theme, and any other code with resultCode 0
        // changes nothing.
        viewModel.getTemplate().observe(this) {
            if (it.resultCode == 0) {
                when (it.data.templateCode) {
                    "mobile_ott","mobile_tv" -> {
                        UserInfoUtils.saveUiTemplate("vertical")
                        UserInfoUtils.setSkinChange(true)
                        SkinCompatManager.getInstance().restoreDefaultTheme()
                    }
                    "mobile_industry"->{
                        UserInfoUtils.saveUiTemplate("horizontal")
                        UserInfoUtils.setSkinChange(true)
                        SkinCompatManager.getInstance().loadSkin("mgr", 1)
                    }
                }
            } else {
                // 默认皮肤
                UserInfoUtils.saveUiTemplate("vertical")
                // Unlike the success branches, this default path does not call setSkinChange.
                SkinCompatManager.getInstance().restoreDefaultTheme()
            }
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_splash
    }

    override fun initVM(): SplashViewModel {
        return SplashViewModel()
    }

    /**
     * Immersive sticky flags are set again on every focus gain, so they come back after a dialog
     * such as the permission prompt.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val decorView = getWindow().getDecorView()
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    /**
     * Scans codecs by name. The first one whose name contains both decoder and hevc stores support
     * and ends the scan. With no match, the saved flag is left untouched and the method returns
     * false.
     */
    fun checkH265Support(): Boolean {
        val codecCount = MediaCodecList.getCodecCount()
        for (index in 0 until codecCount) {
            val codecName = MediaCodecList.getCodecInfoAt(index).name
            if (codecName.contains("decoder") && codecName.contains("hevc")) {
                UserInfoUtils.saveSupportH265(true)
                return true
            }
        }

        return false
    }


    fun goToHome() {
        if (homeStarted) return
        homeStarted = true
        // A first launch goes to FirstStarTipsActivity; later launches go to HomeActivity.
        startActivity(Intent(this, if (UserInfoUtils.isFirstOpen()) FirstStarTipsActivity::class.java else HomeActivity::class.java))
        // Passes the launching intent to the dynamic-link handler, with this activity as the
        // callback, after the next screen has been started.
        DynamicLinkHandler.getInstance().resolveDynamicLink(intent, this, true, this, null)
        DynamicLinkHandler.getInstance().handleIntentExtras(intent, this, this)
        // Called right after startActivity so it applies to that transition.
        overridePendingTransition(
            R.anim.dialog_anim_in,  // 新 Activity 的进入动画
            R.anim.dialog_anim_out   // 当前 Activity 的退出动画
        )
        finish()
    }

    private fun onSkipClick(view: View) {
        countDownDisposable!!.dispose()
        goToHome()
    }

    /**
     * Called from the handler once two seconds have passed; without a loaded image it leaves
     * straight away.
     */
    fun showAdWithCountdown() {
        if (!adLoaded) {
            goToHome()
            return
        }
        val dialogAnimIn = AnimationUtils.loadAnimation(this@SplashActivity, R.anim.dialog_anim_in)
        if (dataBinding.adImage != null) {
            dataBinding.adImage.setVisible()
            dataBinding.adImage.startAnimation(dialogAnimIn)
        }

        // The duration is taken as whole seconds. For a duration of 5, onTick writes each
        // remaining value, such as 3s, and onTimeEnd writes 0s, then goes home.
        CountdownTimer.startSecondCountdown(
            splashAnimation!!.duration.toInt(),
            TimeUnit.SECONDS,
            this,
            object : CountdownTimer.OnTimeEndListener {
                override fun onSubscribe(d: Disposable) {
                    if (dataBinding.timeText != null) {
                        dataBinding.timeText.visibility = View.VISIBLE
                    }
                    countDownDisposable = d
                }

                override fun onTick(time: Long) {
                    dataBinding.timeText.text = "${time}s"
                }

                override fun onTimeEnd() {
                    dataBinding.timeText.text = "0s"
                    goToHome()
                }
            })
    }

    /**
     * Polls every 100 ms until 2000 ms have passed since onCreate. Example: if the ad is ready at
     * 700 ms, the message is rechecked about every 100 ms, and the first check at 2000 ms or later
     * runs showAdWithCountdown; if it is ready at 2500 ms, it runs at once. removeMessages drops
     * any pending 1298, so only one poll chain runs.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - startTime >= 2000) {
                removeMessages(1298)
                showAdWithCountdown()
            } else {
                removeMessages(1298)
                sendEmptyMessageDelayed(1298, 100)
            }
        }
    }


    override fun onDestroy() {
        // Clears pending polls so showAdWithCountdown cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onMessageClick(url: String?) {
        if (url != null) {
            // Each clicked url is handled by a new NotificationViewModel; a null url is ignored.
            NotificationViewModel().handleMessageClick(url) // 点击处理
        }
    }

    /**
     * Called only from the Glide target's onResourceReady.
     */
    fun setAdLoaded(adLoaded: Boolean) {
        this.adLoaded = adLoaded
    }


}
