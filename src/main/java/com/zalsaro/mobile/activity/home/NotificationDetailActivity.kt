/*
 * Shows one notification passed in by NotificationActivity. Its kind, title, body and creation
 * date fill the four text views, and the kind also becomes the toolbar title.
 */
package com.zalsaro.mobile.activity.home

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.NotificationViewModel
import app.ui.binding4.FourTextBinding
import com.zalsaro.common.util.DateUtils
import java.util.Date

class NotificationDetailActivity : BaseVMActivity<NotificationViewModel, FourTextBinding>() {
    override fun provideContentViewId() = R.layout.activity_notification_detail

    override fun initVM() =
        ViewModelProvider(this)[NotificationViewModel::class.java]

    override fun startObserve() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the message from the "messageInfo" extra; if it is absent, none of the views or
        // the toolbar title are set here.
        val messageInfo =
            intent.getParcelableExtra<NotificationData.Message>("messageInfo")
        messageInfo?.let {
            // Type 0 is labelled as a system message; any other value as a news push.
            val typeName = if (it.type == 0) {
                getString(R.string.notification_system_messages)
            } else {
                getString(R.string.notification_news_push)
            }
            setToolbar(typeName)
            dataBinding.fourthText.text = typeName
            dataBinding.thirdText.text = it.title
            dataBinding.firstText.text = it.content
            val createTime = it.createTime
            // The pattern keeps spaces around the dashes between year, month and day.
            val dateString =
                DateUtils.convertLongToTime(createTime, "yyyy - MM - dd")
            dataBinding.secondText.text = dateString
        }
    }
}
