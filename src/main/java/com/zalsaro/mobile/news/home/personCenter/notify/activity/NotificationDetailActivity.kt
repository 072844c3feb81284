/*
 * Displays one system notification passed in through the launching intent. A
 * NotificationData.Message parcelable is read under "messageInfo", and its title, content and
 * creation date are copied into the bound views. The date is formatted as dd/MM/yyyy.
 */
package com.zalsaro.mobile.news.home.personCenter.notify.activity

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.NotificationDetailBinding
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.DateUtils
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.NotificationViewModel

class NotificationDetailActivity :
    BaseVMActivity<NotificationViewModel, NotificationDetailBinding>() {

    override fun provideContentViewId(): Int  = R.layout.new_person_center_activity_notification_detail

    override fun startObserve() {

    }

    override fun initVM(): NotificationViewModel =
        ViewModelProvider(this)[NotificationViewModel::class.java]


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar title is set by finding tv_title inside the bound toolbar view directly.
        val title: TextView = dataBinding.toolbar.findViewById(R.id.tv_title)
        title.text = getString(R.string.notification_system_messages)
        val data = intent.getParcelableExtra<NotificationData.Message?>("messageInfo")
        dataBinding.messageTitle.text = data?.title
        dataBinding.messageContent.text = data?.content
        // Title and content tolerate a missing extra, but the date does not: a null message or
        // createTime throws here.
        dataBinding.messageDate.text = DateUtils.convertLongToTime(data?.createTime!!,"dd/MM/yyyy")
    }
}
