/*
 * Shows the current member's interactive messages in a paged pull-to-refresh list and opens a
 * detail screen when a row is tapped. initView builds the list and starts a refresh. The refresh
 * and load-more callbacks request a page from the view model, and the observer set in startObserve
 * hands each result to onInteractiveData. dataList is shared with the adapter, so it is changed in
 * place and each change is followed by notifyDataSetChanged.
 */
package app.tablet.history

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.adapter.comment.TabletInteractiveAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.InteractiveData
import com.zalsaro.network.viewModel.HomePagerViewModel
import app.player.model.MessageItem
import app.databinding.FragmentWatchHistoryBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class WatchHistoryFragment2: BaseVMFragment<HomePagerViewModel, FragmentWatchHistoryBinding>()  {

    private lateinit var dataList: ArrayList<MessageItem>
    private lateinit var notificationAdapter: TabletInteractiveAdapter
    /**
     * Zero-based page being loaded; while it is 0, the next result replaces the list instead of
     * appending.
     */
    private var pageIndex = 0
    /**
     * Compared against item offsets in onLoadMore, so it is used as a total item count.
     */
    private var pageCount = 0
    private var pageSize = 15


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        // Skips positions past the end of the list, so a click never indexes out of range.
        if (dataList.size > i) {
            openMessage(dataList[i].message)
        }
    }

    private fun onInteractiveData(data: InteractiveData) {
        pageCount = data.pageCount
        // Only a first-page result clears old rows and ends the pull-down spinner.
        if(pageIndex == 0){
            dataList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        dataBinding.swipeRefresh.finishLoadmore()
        // A null or empty page shows the empty view; on a later page the rows already loaded stay.
        if (data.massages.isNullOrEmpty()) {
            notificationAdapter.notifyDataSetChanged()
            notificationAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
            return
        }
        for (i in data.massages) {
            // action "1" and "2" swap to item types 2 and 1; everything else is type 0
            val itemType = when (i.action) {
                "0", "3" -> 0
                "1" -> 2
                "2" -> 1
                else -> 0
            }
            // The item type chosen above lets the adapter pick a row layout for each message.
            val item = MessageItem(itemType)
            item.message = i
            dataList.add(item)
        }
        notificationAdapter.notifyDataSetChanged()

    }


    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_watch_history
    }

    override fun initView() {
        setupRecyclerView()
        dataBinding.swipeRefresh.startRefresh()
    }

    private fun openMessage(message: InteractiveData.Message?) {
        if (message != null) {
            // Null messages and types not listed here open nothing.
            when (message.type) {
                "article",
                "graphic",
                -> {
                    TabletNewsDetailsActivity.launch(requireActivity(), message.assetId)
                }
                "tordaria",
                -> {
                    TabletShortVideoDetailsActivity.start(getContext(), message.assetId)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Must run before any result arrives, because onInteractiveData uses these lateinit
        // fields.
        dataList = ArrayList()
        notificationAdapter = TabletInteractiveAdapter(dataList)
        val layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = notificationAdapter
        notificationAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }

        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                pageIndex = 0
                viewModel.fetchInteractive(
                    UserInfoUtils.userInfo()?.userInfo?.memberId.toString(),
                    pageIndex, pageSize
                )
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // With pageSize 15 and pageCount 30, page 0 gives 15 < 30, so page 1 is fetched;
                // then 30 >= 30 stops loading.
                if((pageIndex + 1) * pageSize >= pageCount){
                    dataBinding.swipeRefresh.finishLoadmore()
                }else{
                    // The pre-increment makes the request ask for the next page and keeps
                    // pageIndex at that page.
                    viewModel.fetchInteractive(
                        UserInfoUtils.userInfo()?.userInfo?.memberId.toString(),
                        ++pageIndex, pageSize
                    )
                }
            }

        })

    }


    override fun initVM(): HomePagerViewModel {
        return HomePagerViewModel()
    }

    override fun startObserve() {
        // Passing the fragment as the owner ties delivery of results to the fragment's lifecycle.
        viewModel.interactive.observe(this) {
            onInteractiveData(it)
        }
    }
}
