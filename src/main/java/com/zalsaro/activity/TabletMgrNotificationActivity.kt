/*
 * Shows one system notification that arrives as the "messageInfo" parcelable extra. onCreate sets
 * the toolbar title, binds the message to the layout and writes its creation time as a dd/MM/yyyy
 * date. The view model is created, but nothing is observed.
 */
package com.zalsaro.activity

import android.os.Bundle
import app.databinding.NotificationBindingBase
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.DateUtils
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.NotificationViewModel

class TabletMgrNotificationActivity : BaseVMActivity<NotificationViewModel, NotificationBindingBase>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageInfo = intent.getParcelableExtra<NotificationData.Message>("messageInfo")
        setToolbar(R.string.notification_system_messages)
        dataBinding.setMessage(messageInfo)
        // The !! throws if the extra is missing or has no createTime, so the caller must always
        // pass a message with a time.
        dataBinding.dateText.text = DateUtils.convertLongToTime(messageInfo?.createTime!!, "dd/MM/yyyy")
    }
    override fun startObserve() {
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_mgr_notification
    }

    override fun initVM(): NotificationViewModel {
        return NotificationViewModel()
    }

}
