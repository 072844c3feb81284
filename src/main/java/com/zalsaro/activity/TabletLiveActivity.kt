/*
 * Hosts a LiveFragment for one asset and channel. LiveLauncher.start closes any picture-in-picture
 * activity, then launches this screen with assetId and channelId extras. onCreate reads those
 * extras back and passes them to a newly added LiveFragment. finish is replaced by
 * finishAndRemoveTask, and onStop sets ChatKit's background flag.
 */
package com.zalsaro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import app.player.ChatKit
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.fragment.LiveFragment
import com.zalsaro.home.R

class TabletLiveActivity : BaseActivity() {
    lateinit var fragment: LiveFragment
    /**
     * The search bar opens the search screen through clickDelay, not a plain click listener.
     */
    fun setupSearchClick() {
        findViewById<RelativeLayout>(R.id.search_container).clickDelay {
            startActivity(Intent(this, TabletMgrSearchActivity::class.java))
        }
    }
    override fun finish() {
        // 将栈底的Activity也一并finish掉
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tablet_activity_live)
        setupSearchClick()
        val args = intent.extras
        // Casting a missing extra or null extras to String throws, so the activity must be started
        // with both ids, as start does.
        var assetId = args?.get("assetId") as String
        var channelId = args?.get("channelId") as String
        fragment = LiveFragment()
        fragment.arguments = Bundle().apply {
            putString("assetId", assetId)
            putString("channelId", channelId)
        }
        // The fragment goes into fragment_container, which comes from the layout set just above.
        var transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onStop() {
        super.onStop()
        // Marks chat as in the background whenever this screen stops being visible; this class
        // only ever sets the flag to true.
        ChatKit.isInBackground = true
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_live
    }
    companion object LiveLauncher {
        /**
         * Callers should launch through this: it closes the picture-in-picture activity first and
         * writes the extras under the exact keys onCreate reads.
         */
        fun start(context: Context, assetId: String, channelId: String) {
            ActivityStackManager.getInstance().finishPIPActivity()
            val args = Bundle()
            args.putString("assetId",assetId)
            args.putString("channelId",channelId)
            val intent = Intent(context, TabletLiveActivity::class.java)
            intent.putExtras(args)
            context.startActivity(intent);
        }
    }
}
