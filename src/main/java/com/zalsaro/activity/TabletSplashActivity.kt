/*
 * Runs the tablet splash screen, which shows an optional advertisement image with a countdown
 * before opening TabletHomeActivity. onCreate reports the launch, checks storage and camera
 * permissions, loads a skin and logs the stored user in. Once permissions are settled, the view
 * model loads splash data and the observers in startObserve react to it. A bad ad result or a
 * failed image load goes straight home; a loaded image shows the ad and starts the countdown,
 * which ends by going home. The splashAd and countDownTimer fields link the ad result,
 * showSplashAd and the onStop/onRestart handling.
 */
package com.zalsaro.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.player.playback.AnalyticsHub
import app.firebase.link.DynamicLinkHandler
import app.player.AccountManager
import app.tablet.main.databinding.TabletSplashBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.PermissionUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.ad.SplashAd
import com.zalsaro.network.bean.splash.Template
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.network.viewModel.SplashViewModel
import me.jessyan.autosize.internal.CancelAdapt
import skin.support.SkinCompatManager

/**
 * Registered with ARouter, so this screen can be opened by this route string as well as by class.
 */
@Route(path = "/tablet/splash")
class TabletSplashActivity :
    BaseVMActivity<SplashViewModel, TabletSplashBinding>(),
    CancelAdapt,
    DynamicLinkHandler.MessageCallback {
    /**
     * Holds the ad only after it passes both result checks; showSplashAd does nothing while this
     * is null.
     */
    private var splashAd: SplashAd? = null
    /**
     * Stays null until showSplashAd first runs, so onRestart treats a non-null value as "the ad
     * was already shown".
     */
    private var countDownTimer: TimerCountDownUtils? = null

    /**
     * One array serves the check and both request calls, so the request-code-0 result refers to
     * this same set.
     */
    private val requiredPermissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_splash
    }

    override fun initVM(): SplashViewModel {
        return SplashViewModel()
    }

    @SuppressLint("CheckResult")
    override fun startObserve() {
        // Sends the user home when the result is null, has a nonzero resultCode, or has no
        // animation URL, so the splash never waits on an unusable ad.
        viewModel.getSplashAd().observe(this) { result ->
            if (result == null || result.resultCode != 0) {
                navigateToHome()
                return@observe
            }

            if (result.animation == null || result.animation.url.isNullOrEmpty()) {
                navigateToHome()
                return@observe
            }

            // Stored before the image load starts, because onResourceReady calls showSplashAd,
            // which reads this field.
            this.splashAd = result
            // Allows the memory cache but skips the disk cache, so the image is downloaded again
            // unless it is still in memory; IMMEDIATE priority puts it ahead of other Glide loads.
            val options =
                RequestOptions().apply {
                    this.skipMemoryCache(false)
                    this.priority(Priority.IMMEDIATE)
                    this.diskCacheStrategy(DiskCacheStrategy.NONE)
                }
            val requestManager = Glide.with(this)
            // A failed load goes home instead of leaving a blank splash; a successful one puts the
            // drawable into start_ad and then starts the countdown.
            val target =
                object : SimpleTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        navigateToHome()
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        findViewById<ImageView>(R.id.start_ad).setImageDrawable(resource)
                        showSplashAd()
                    }
                }
            requestManager.load(result.animation.url).apply(options).into(target)
        }
        // The template result is handled separately from the ad and does not affect navigation.
        viewModel.getTemplate().observe(this) {
            applyTemplate(it)
        }
    }

    /**
     * Starts home first, then passes the launch intent's extras to DynamicLinkHandler with this
     * activity as context and message callback (see onMessageClick), then sets the transition and
     * finishes.
     */
    private fun navigateToHome() {
        startActivity(Intent(this, TabletHomeActivity::class.java))
        DynamicLinkHandler.getInstance().handleIntentExtras(intent, this, this)
        overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out)
        finish()
    }

    /**
     * If the permissions are already granted, the splash data loads at once; any earlier denial,
     * with or without "don't ask", triggers a request with code 0 that is answered in
     * onRequestPermissionsResult.
     */
    private fun checkPermissions() {
        PermissionUtils.checkMorePermissions(
            this,
            requiredPermissions,
            object : PermissionUtils.PermissionCheckCallBack {
                override fun onHasPermission() {
                    viewModel.loadSplashData()
                }

                override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                    PermissionUtils.requestMorePermissions(
                        this@TabletSplashActivity,
                        requiredPermissions,
                        0
                    )
                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                    PermissionUtils.requestMorePermissions(
                        this@TabletSplashActivity,
                        requiredPermissions,
                        0
                    )
                }
            }
        )
    }

    /**
     * For request code 0, a grant or a plain denial still loads splash data; only a permanent
     * denial skips the ad and goes home. Other request codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                PermissionUtils.onRequestMorePermissionsResult(
                    this,
                    permissions,
                    object : PermissionUtils.PermissionCheckCallBack {
                        override fun onHasPermission() {
                            viewModel.loadSplashData()
                        }

                        override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                            viewModel.loadSplashData()
                        }

                        override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                            navigateToHome()
                        }
                    }
                )
            }

            else -> {
            }
        }
    }

    /**
     * Cancels the countdown so it cannot navigate home while the screen is in the background.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    /**
     * showSplashAd creates a new timer from the ad's full duration, so returning to the screen
     * restarts the countdown rather than resuming it; isFinishing skips this once navigation has
     * begun.
     */
    override fun onRestart() {
        super.onRestart()
        if (countDownTimer != null && !isFinishing) {
            showSplashAd()
        }
    }

    /**
     * Immersive-sticky fullscreen flags are set again on every focus gain.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val decorView = window.decorView
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHub.getInstance().reportLaunchApp()
        // This call starts the chain: permission result, then loadSplashData, then the observer in
        // startObserve.
        checkPermissions()
        // Loads the "mgr" skin at startup; applyTemplate may later replace it with the default
        // theme.
        SkinCompatManager.getInstance().loadSkin("mgr", 1)

        // Logs in with the chatId and userSig from the stored user info.
        val userInfo = UserInfoUtils.userInfo().userInfo
        AccountManager.login(userInfo.chatId, userInfo.userSig)
    }

    /**
     * Fades in start_ad, shows the round time label and starts a timer whose first lambda goes
     * home. Each tick shows whole seconds by integer division, so 4500 ms shows "4s". Tapping the
     * label cancels the timer and goes home early.
     */
    private fun showSplashAd() {
        splashAd?.let {
            val anim = AnimationUtils.loadAnimation(this, R.anim.dialog_anim_in)
            findViewById<ImageView>(R.id.start_ad).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.start_ad).startAnimation(anim)

            findViewById<TextView>(R.id.time).run {
                background = resources.getDrawable(R.drawable.common_button_cancel_oval, null)
                visibility = View.VISIBLE
            }
            countDownTimer = TimerCountDownUtils()
            countDownTimer?.runTimer(it.animation.duration, 1000, { navigateToHome() }) { ms ->
                findViewById<TextView>(R.id.time).text = "${ms / 1000}s"
            }
            findViewById<TextView>(R.id.time).setOnClickListener {
                countDownTimer?.cancel()
                navigateToHome()
            }
        }
    }

    /**
     * A null template is ignored. "mobile_ott" and "mobile_tv" save a vertical UI and restore the
     * default theme; "mobile_industry" saves a horizontal UI and loads the "mgr" skin; other codes
     * leave the UI settings unchanged.
     */
    private fun applyTemplate(template: Template?) {
        template ?: return
        when (template.data?.templateCode) {
            "mobile_ott" -> {
                UserInfoUtils.saveUiTemplate("vertical")
                UserInfoUtils.setSkinChange(true)
                SkinCompatManager.getInstance().restoreDefaultTheme()
            }

            "mobile_tv" -> {
                UserInfoUtils.saveUiTemplate("vertical")
                UserInfoUtils.setSkinChange(true)
                SkinCompatManager.getInstance().restoreDefaultTheme()
            }

            "mobile_industry" -> {
                UserInfoUtils.saveUiTemplate("horizontal")
                UserInfoUtils.setSkinChange(true)
                SkinCompatManager.getInstance().loadSkin("mgr", 1)
            }
        }

        // Any non-null code, including an unrecognised one, is saved in Hawk under "template".
        template.data?.templateCode?.let {
            Hawk.put("template", it)
        }
    }

    /**
     * Called back through DynamicLinkHandler; a null id is ignored, otherwise a new
     * NotificationViewModel marks the message as read.
     */
    override fun onMessageClick(messageId: String?) {
        messageId?.let { NotificationViewModel().markAsRead(messageId) }
    }
}
