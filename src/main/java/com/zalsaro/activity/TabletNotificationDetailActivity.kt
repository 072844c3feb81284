/*
 * Shows a single notification message passed in the intent under "messageInfo" through data
 * binding, with the message title in the toolbar. When the message type is "1" and it carries
 * notification info, the screen instead opens the video or live screen it points to and finishes
 * at once. If that info is missing, it returns early and the detail view stays on screen.
 */
package com.zalsaro.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.NotificationViewModel
import app.databinding.NotificationDetailActivityBinding

class TabletNotificationDetailActivity : BaseVMActivity<NotificationViewModel, NotificationDetailActivityBinding>() {

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_notification_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.notification_title)
        val messageInfo = intent.getParcelableExtra<NotificationData.Message>("messageInfo")
        // This runs after the resource title, so a message title replaces it; a null message
        // passes null.
        setToolbar(messageInfo?.title )
        dataBinding.setMessageInfo(messageInfo)

        // 如果是跳转到详情页
        if (messageInfo?.msgType=="1") {
            val notificationInfo = messageInfo.notificationInfo ?: return
            when (notificationInfo.type) {
                "vod" -> {
                    // A "vod" notification must carry a contentId, and the !! throws if it is
                    // missing. A null or empty sort falls back to "0".
                    val contentId = notificationInfo.contentId!!
                    val sort = notificationInfo.sort
                    TabletVodDetailsActivity.start(this, contentId, if (sort.isNullOrEmpty()) "0" else notificationInfo.sort!!)
                }
                "live" -> {
                    // The live screen opens only when there is a scheduleId; otherwise nothing
                    // opens, but the screen still finishes below.
                    notificationInfo.scheduleId?.let{
                        TabletLiveActivity.start(this,
                            it, notificationInfo.channelId.toString() )
                    }
                }
                else->{}
            }
            // This is reached for every type, including unknown ones, so a type-1 message with
            // notification info never stays on this screen.
            finish()
        }

    }

    override fun startObserve() {
    }

    override fun initVM(): NotificationViewModel {
        // Unlike the other screens, this view model comes from ViewModelProvider, so it is scoped
        // to this activity and survives configuration changes.
        return ViewModelProvider(this).get(NotificationViewModel::class.java)
    }


}
