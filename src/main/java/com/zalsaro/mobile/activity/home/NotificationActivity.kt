/*
 * Lists the user's notifications and sends a tapped message to the screen its payload points at.
 * initRecyclerView binds an adapter to listData, and onResume asks the view model to load
 * notifications. The observed result then replaces listData's contents. A tap opens a VOD, live
 * channel, event or plain detail screen, then marks that message read through the same view model.
 */
package com.zalsaro.mobile.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.toIntNotEmpty
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.me.EventDetailsActivity
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.mobile.adapter.NotificationAdapter
import com.zalsaro.network.viewModel.NotificationViewModel
import app.ui.binding4.RecyclerListBinding

class NotificationActivity : BaseVMActivity<NotificationViewModel, RecyclerListBinding>(),
    OnItemClickListener {
    /**
     * Created in initRecyclerView and handed to the adapter, so refreshList refills this same
     * instance rather than assigning a new list.
     */
    lateinit var listData: ArrayList<NotificationData.Message>
    lateinit var adapter: NotificationAdapter

    override fun provideContentViewId() = R.layout.activity_notification

    override fun initVM() =
        ViewModelProvider(this)[NotificationViewModel::class.java]

    override fun startObserve() {
        viewModel.getNotificationList().observe(this) {
            refreshList(it)
        }
    }

    /**
     * Clears and refills listData, then redraws every row with notifyDataSetChanged; expects a
     * non-null list.
     */
    private fun refreshList(list: List<NotificationData.Message>?) {
        listData.clear()
        listData.addAll(list!!)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.notification_title))
        initRecyclerView()
    }

    /**
     * Checks the payload in a fixed order: a non-empty contentId wins, then a non-zero channelId,
     * then a non-zero activityId. Otherwise the whole message goes under the "messageInfo" extra
     * that NotificationDetailActivity reads. For example, an empty contentId with channelId 12
     * opens LiveActivity with "12". Every branch marks the message read.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val message = listData[position]
        val ni = message.notificationInfo
        if (ni != null && !ni.contentId.isNullOrEmpty()) {
            VodActivity2.start(this, ni.contentId ?: "", ni.sort.toIntNotEmpty())
            viewModel.markAsRead(message.id)
            return
        }
        if (ni != null && ni.channelId != 0) {
            LiveActivity.start(this, ni.channelId.toString(), ni.scheduleId)
            viewModel.markAsRead(message.id)
            return
        }
        if (ni != null && ni.activityId != 0) {
            EventDetailsActivity.launcher.start(this, ni.activityId)
        } else {
            val intent = Intent(this, NotificationDetailActivity::class.java)
            intent.putExtra("messageInfo", listData[position])
            startActivity(intent)
        }
        viewModel.markAsRead(message.id)
    }

    /**
     * Reloads on every resume, so the list is fetched again when the user comes back from a screen
     * opened by a tap.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadNotifications()
    }

    fun initRecyclerView() {
        listData = ArrayList()
        adapter = NotificationAdapter(R.layout.item_notification_msg, listData)
        adapter.setOnItemClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = adapter
    }
}
