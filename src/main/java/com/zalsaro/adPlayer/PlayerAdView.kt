/*
 * Holds one ad ExoPlayer at a time. playAd releases any previous player, builds a new one and
 * starts a tick that redraws the countdown every 500 ms. finish is reached from the player's ended
 * state or from a tap on the countdown once skipping is allowed. It computes the watched percent,
 * releases the player, hides the view, and only then calls the callback. Lifecycle events pause,
 * resume and release the player when this view is registered as an observer.
 */
package com.zalsaro.adPlayer

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zalsaro.player.R

/**
 * Plays a video ad over the title's player before (or after) the content: a countdown of the ad's
 * seconds, a skip button once the ad allows it, and a full-screen toggle kept in step with the
 * player's. When the ad ends or is skipped, the callback gets how much of it was watched (percent).
 */
class PlayerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LifecycleObserver {

    private val videoView = com.google.android.exoplayer2.ui.PlayerView(context)
    private val countdownView = TextView(context)
    private val fullScreenView = TextView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var player: SimpleExoPlayer? = null
    private var activity: FragmentActivity? = null
    private var isTablet = false
    /**
     * 1 means inline, 0 full screen; the full-screen button toggles between just these two.
     */
    private var fullScreenMode = 1
    private var durationMs = 0L
    /**
     * Position in ms after which the ad can be skipped. -1 keeps skipping off, since it never
     * falls in 0..position.
     */
    private var skipAfterMs = -1L
    /**
     * stopPlay clears it, so each playAd yields at most one callback.
     */
    private var onEnd: ((Long) -> Unit)? = null
    private var tabletFullChange: ((Int) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            // Once the player is gone the tick returns without rescheduling, so the loop ends even
            // if it raced stopPlay.
            val position = player?.currentPosition ?: return
            // Example: durationMs 15000 at position 9400 gives 5600 / 1000 = 5 seconds left. Past
            // the end it stays at 0.
            val left = ((durationMs - position) / 1000).coerceAtLeast(0)
            // The label switches to the skip text once position reaches skipAfterMs; a skipAfterMs
            // of 0 shows it from the start.
            countdownView.text = if (skipAfterMs in 0..position) context.getString(R.string.ad_skip, left)
            else context.getString(R.string.ad_countdown, left)
            handler.postDelayed(this, 500)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        videoView.useController = false
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // 8 dp in pixels for this screen's density.
        val padding = (8 * resources.displayMetrics.density).toInt()
        countdownView.setTextColor(Color.WHITE)
        countdownView.setBackgroundColor(0x99000000.toInt())
        countdownView.setPadding(padding, padding / 2, padding, padding / 2)
        // A tap ends the ad only when skipping is on and the position has reached skipAfterMs.
        // With no player the position is -1, which never qualifies.
        countdownView.setOnClickListener { if (skipAfterMs in 0..(player?.currentPosition ?: -1)) finish() }
        addView(countdownView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        fullScreenView.setTextColor(Color.WHITE)
        fullScreenView.setPadding(padding, padding, padding, padding)
        fullScreenView.setText(R.string.ad_full_screen)
        fullScreenView.setOnClickListener {
            // Flips the local mode and reports it. setTabletFull changes the mode without calling
            // back, so a switch made by the player is not echoed.
            fullScreenMode = if (fullScreenMode == 1) 0 else 1
            tabletFullChange?.invoke(fullScreenMode)
        }
        addView(fullScreenView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setup(activity: FragmentActivity, isTablet: Boolean) {
        this.activity = activity
        this.isTablet = isTablet
    }

    fun setIsTablet(isTablet: Boolean) {
        this.isTablet = isTablet
    }

    /**
     * Plays the ad at [url] ([durationMs] long); with [allowJump] "Y" it can be skipped after
     * [allowSecondsJump] seconds.
     */
    fun playAd(url: String, durationMs: Long, allowJump: String, allowSecondsJump: Int, onEnd: (Long) -> Unit) {
        // Releases any ad still playing. This also drops that ad's callback, so its onEnd never
        // fires.
        stopPlay()
        this.durationMs = durationMs
        // Example: allowJump "Y" with 5 gives 5000 ms; any other allowJump turns skipping off.
        this.skipAfterMs = if (allowJump == "Y") allowSecondsJump * 1000L else -1L
        this.onEnd = onEnd
        visibility = VISIBLE
        val adPlayer = SimpleExoPlayer.Builder(context).build()
        adPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // A natural end finishes the ad and counts it as watched in full.
                if (state == Player.STATE_ENDED) finish()
            }
        })
        videoView.player = adPlayer
        adPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        adPlayer.playWhenReady = true
        adPlayer.prepare()
        player = adPlayer
        // Starts the countdown right away; tick then reschedules itself every 500 ms.
        handler.post(tick)
    }

    private fun finish() {
        val position = player?.currentPosition ?: 0L
        // Example: skipped at 6000 ms of a 15000 ms ad gives 6000 * 100 / 15000 = 40. A natural
        // end counts as 100, and so does a duration of 0 or less, which also avoids dividing by
        // zero.
        val watched = if (player?.playbackState == Player.STATE_ENDED || durationMs <= 0) 100L
        else (position * 100 / durationMs).coerceAtMost(100)
        // Read before stopPlay clears it, and invoked only after release and hiding. The callback
        // can therefore call playAd again without this method undoing it.
        val callback = onEnd
        stopPlay()
        visibility = GONE
        callback?.invoke(watched)
    }

    /**
     * True from playAd until finish or stopPlay releases the player.
     */
    fun isAdPlaying(): Boolean = player != null

    /**
     * Releases the player and drops the callback without calling it. Runs on ON_DESTROY when
     * observed, and from playAd and finish.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopPlay() {
        handler.removeCallbacks(tick)
        onEnd = null
        videoView.player = null
        player?.release()
        player = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseAd() {
        // Only the play flag changes. The tick keeps running, and the countdown holds where the
        // position stopped.
        player?.playWhenReady = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeAd() {
        player?.playWhenReady = true
    }

    /** Full screen (any mode but 1) or inline (1), as the player switched; does not report back. */
    fun setTabletFull(mode: Int) {
        fullScreenMode = mode
    }

    /** The activity turned to this requested orientation (landscape is full screen). */
    fun onOrientationChanged(orientation: Int) {
        // Any requested orientation other than portrait counts as full screen.
        setTabletFull(if (orientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) 1 else 0)
    }

    fun setOnTabletFullChange(listener: (Int) -> Unit) {
        tabletFullChange = listener
    }
}
