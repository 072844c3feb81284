/*
 * Lists notification messages in a vertical list with pull-to-refresh and load-more, fetching them
 * in pages through NotificationViewModel.loadNotifications. The observer on getNotificationList
 * appends each response to messages, clearing it when page is 0, and passes messages to the
 * adapter. Tapping a row opens a screen chosen from the message's notificationInfo type, or the
 * plain message screen when that info is null. The click handler indexes messages by adapter
 * position, so messages and the adapter's list must stay in the same order.
 */
package com.zalsaro.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.alnora.network.bean.NotificationData
import com.zalsaro.activity.TabletLiveActivity
import com.zalsaro.activity.TabletMgrNotificationActivity
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.NotificationViewModel
import app.databinding.FragmentWatchHistoryBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class TabletNotificationFragment :
    BaseVMFragment<NotificationViewModel, FragmentWatchHistoryBinding>() {
    private lateinit var notificationAdapter: NotificationAdapter
    /**
     * Zero-based page index, raised only in onLoadMore; onRefresh sends its current value without
     * resetting it.
     */
    private var page = 0
    private var totalCount = 0
    private var pageSize = 15
    /**
     * Accumulated messages across pages, passed whole to setList after every response.
     */
    private var messages = arrayListOf<NotificationData.Message>()

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_watch_history
    }

    override fun initView() {
        initRecyclerView()
        // Starting the refresh fires onRefresh, which performs the first load.
        dataBinding.swipeRefresh.startRefresh()
    }

    private fun initRecyclerView() {
        notificationAdapter =
            NotificationAdapter(R.layout.tablet_item_news_person_center_notification)
        val layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = notificationAdapter
        notificationAdapter.setOnItemClickListener { adapter, view, position ->
            val notificationInfo = messages[position].notificationInfo
            // Messages without notification info open the plain message screen
            if (notificationInfo == null) {
                val args = Bundle()
                // The whole Message goes to TabletMgrNotificationActivity as a Parcelable under
                // the key messageInfo.
                args.putParcelable("messageInfo", messages[position])
                val intent = Intent(requireActivity(), TabletMgrNotificationActivity::class.java)
                intent.putExtras(args)
                requireActivity().startActivity(intent)
                return@setOnItemClickListener
            }
            // Types other than the four handled here do nothing on tap, and a null contentId or
            // sort is passed as an empty string.
            when (notificationInfo.type) {
                "article" -> TabletNewsDetailsActivity.launch(
                    requireContext(),
                    notificationInfo.contentId ?: ""
                )

                "vod" -> TabletVodDetailsActivity.start(
                    this.requireContext(),
                    notificationInfo.contentId ?: "", notificationInfo.sort ?: ""
                )

                "live" -> {
                    // A live notification opens only when scheduleId is present.
                    notificationInfo.scheduleId?.let {
                        TabletLiveActivity.start(
                            this.requireContext(),
                            it,
                            notificationInfo.channelId.toString()
                        )
                    }

                }

                "tordaria" -> {
                    TabletShortVideoDetailsActivity.start(
                        this.requireContext(),
                        notificationInfo.contentId ?: ""
                    )

                }
            }
        }

        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // totalCount holds the size of the most recent response. A response shorter than
                // a full page means no further page is requested.
                if (totalCount < pageSize) {
                    // With pageSize 15, a 15-item response allows another page, but a 9-item
                    // response stops further loading.
                    dataBinding.swipeRefresh.finishLoadmore()
                } else {
                    page++
                    viewModel.loadNotifications(page, pageSize)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                viewModel.loadNotifications(page, pageSize)
            }
        })

    }

    override fun initVM(): NotificationViewModel = NotificationViewModel()

    override fun startObserve() {
        viewModel.getNotificationList()
            .observe(this) { list ->
                totalCount = list.size
                // A first-page response replaces earlier messages instead of adding to them.
                if (page == 0) {
                    messages.clear()
                    dataBinding.swipeRefresh.finishRefreshing()
                }
                messages.addAll(list)
                dataBinding.swipeRefresh.finishRefreshing()
                // The empty view is set only when the latest response is empty; both branches
                // still refresh the list with messages.
                if (list.isEmpty()) {
                    notificationAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                    notificationAdapter.setList(messages)
                } else {
                    notificationAdapter.setList(messages)
                }
            }

    }

    class NotificationAdapter(layoutResId: Int) :
        BaseQuickAdapter<NotificationData.Message, BaseViewHolder>(layoutResId), LoadMoreModule {
        /**
         * Each row shows the title, createTime formatted by TimeUtils.timeAnalysis, and the
         * content text.
         */
        override fun convert(holder: BaseViewHolder, item: NotificationData.Message) {
            holder.apply {
                setText(R.id.user_name, item.title)
                setText(R.id.date, TimeUtils.timeAnalysis(item.createTime, context))
                setText(R.id.desc, item.content)
            }
        }
    }
}
