/*
 * Lists general notifications for the signed-in user and routes a tap to the screen its attached
 * action names. initView sets up the adapter and requests the list once when a token exists, and
 * pull-to-refresh requests it again. Every result arrives through getNotificationList into
 * onNotificationsLoaded, which replaces the adapter's data. openNotification reads the tapped item
 * back from the adapter's data.
 */
package app.personcenter.notify

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.notify.activity.NotificationDetailActivity
import com.zalsaro.mobile.news.home.personCenter.notify.adapter.NotificationAdapter
import com.zalsaro.network.viewModel.NotificationViewModel

import app.ui.binding4.NewsPersonCenterFragmentNotifcationBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class NotificationListFragment : BaseVMFragment<NotificationViewModel, NewsPersonCenterFragmentNotifcationBinding>() {

    lateinit var notificationAdapter: NotificationAdapter
    override fun createViewLayoutId() = R.layout.news_person_center_fragment_notifcation

    override fun initView() {
        initAdapter()
        if (UserInfoUtils.getToken().isNotEmpty()) viewModel.loadNotifications()
    }

    private fun initAdapter() {
        notificationAdapter = NotificationAdapter(R.layout.item_news_person_center_notification)
        val manager = LinearLayoutManager(context)
        dataBinding.recyclerView?.layoutManager = manager
        dataBinding.recyclerView?.adapter = notificationAdapter

        notificationAdapter.run {
            setOnItemClickListener { _, _, position ->
                openNotification(position)
            }
        }
        dataBinding.refreshLayout.apply {

            enableFootView()
            // loadNotifications is called without a page, and setList replaces the list on each
            // result, so loading more has nothing to add and ends at once.
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    if(UserInfoUtils.getToken().isNotEmpty()){
                        viewModel.loadNotifications()
                    }else{
                        finishRefreshing()
                    }
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    finishLoadmore()
                }
            })
        }
    }

    private fun onNotificationsLoaded(notifications: List<NotificationData.Message>?) {
        // Ending the refresh here covers both the first load and a pull-to-refresh.
        dataBinding.refreshLayout?.finishRefreshing()
        if(notifications.isNullOrEmpty()){
            notificationAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        }else{
            // setList swaps in the whole new list, so a refresh does not duplicate earlier items.
            notificationAdapter.setList(notifications)
        }
    }

    private fun openNotification(position: Int) {
        // notificationInfo holds where the message points; the cast expects the adapter to hold
        // NotificationData.Message items.
        val action = (notificationAdapter.data?.get(position) as NotificationData.Message)?.notificationInfo
        // Without an action the whole message is passed to NotificationDetailActivity as the
        // parcelable extra "messageInfo", and the method returns before the type dispatch.
        if (action==null){
            val bundle = Bundle()
            bundle.putParcelable("messageInfo", (notificationAdapter.data?.get(position) ))
            requireActivity().run {
                val intent = Intent(this, NotificationDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            return
        }

        // Types other than these four open nothing.
        when (action?.type) {
            "article" -> {
                // A null contentId is passed as an empty string, here and for tordaria and vod.
                ArticleDetailActivity.start(requireContext(), action.contentId ?: "")
            }

            "tordaria" -> {
                SmallVideoDetailActivity.launch(requireContext(), action.contentId ?: "")
            }

            "live" -> {
                LiveActivity.start(
                    requireContext(),
                    action.channelId.toString(),
                    action.scheduleId
                )
            }
            "vod" -> {
                // sort is parsed as a number: "3" gives 3, while null or a non-numeric value such
                // as "abc" gives 0.
                VodActivity2.start(
                    requireContext(),
                    action.contentId ?: "",
                    action.sort?.toIntOrNull() ?: 0
                )
            }
        }
    }

    override fun initVM(): NotificationViewModel =
        ViewModelProvider(requireActivity()).get(NotificationViewModel::class.java)

    override fun startObserve() {
        // Using the fragment as lifecycle owner stops updates once the fragment is destroyed.
        viewModel.getNotificationList().observe(this) { notifications ->
            onNotificationsLoaded(notifications)
        }
    }
}
