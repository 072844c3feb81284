/*
 * Shows a vertical, pull-to-refresh list of live channels for one category, and opens the player
 * when a row is tapped. initView reads the category arguments, wires the refresh layout and the
 * adapter, then starts a refresh. The refresh listener resets pageNumber to 0 and asks
 * HomeViewModel for the category content. The observer in startObserve replaces the list when
 * pageNumber is 0 and appends otherwise, then ends the matching refresh or load-more animation.
 */
package app.login.register

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.mobile.adapter.LiveChannelAdapter
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.network.viewModel.HomeViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.ui.binding4.AdListBinding

class LiveFragment2 : BaseVMFragment<HomeViewModel, AdListBinding>(), OnItemClickListener {
    private lateinit var headerView: RefreshHeaderView
    private lateinit var channelAdapter: LiveChannelAdapter


    private var type: String = ""
    private var categoryId: Int = 0
    /**
     * Page index sent with each request; the refresh listener resets it to 0, which makes the
     * observer replace the list instead of appending.
     */
    private var pageNumber: Int = 0
    /**
     * Starts at -1 and is passed unchanged to every loadCategoryContent call, since nothing in
     * this class reassigns it.
     */
    private var filterId: Int = -1
    private var pageCount: Int = 0

    companion object {
        /**
         * The keys "type" and "categoryId" must match the ones initView reads; a LiveFragment2
         * built without this factory has no arguments, and requireArguments() then throws in
         * initView.
         */
        fun newInstance(type: String, categoryId: Int): LiveFragment2 {
            val fragment = LiveFragment2()
            val bundle = Bundle().apply {
                putString("type", type)
                putInt("categoryId", categoryId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_live
    }

    override fun initView() {
        // A missing key falls back to category 0 and an empty type.
        categoryId = requireArguments().getInt("categoryId", 0)
        type = requireArguments().getString("type", "")
        // The refresh listener and the adapter are set up before startRefresh, so the triggered
        // onRefresh can issue the request and the result has an adapter to land in.
        initRefresh()
        initAdapter()

        dataBinding.refreshLayout.startRefresh()
    }


    private fun initAdapter(){
        channelAdapter = LiveChannelAdapter()
        val layoutManager = LinearLayoutManager(activity)
        dataBinding.listView.layoutManager = layoutManager
        dataBinding.listView.adapter = channelAdapter
        channelAdapter.setOnItemClickListener(this)
    }

    private fun initRefresh() {
        headerView = RefreshHeaderView(context)

        dataBinding.refreshLayout.setHeaderView(headerView)
        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                pageNumber = 0
                // The request takes the category id as a string, so categoryId 12 is sent as "12".
                viewModel.loadCategoryContent(categoryId.toString(), type, pageNumber, filterId)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // filterId (-1) goes in as the page size, so page 0 already holds every channel.
                refreshLayout.finishLoadmore()
            }
        })
        dataBinding.refreshLayout.setEnableOverScroll(false)
    }

    override fun initVM(): HomeViewModel = HomeViewModel()

    override fun startObserve() {

        // Each emission carries one page; whether it replaces or extends the list depends only on
        // pageNumber at the time it arrives.
        viewModel.categoryContent.observe(this) {
            if (pageNumber == 0) {
                dataBinding.refreshLayout.finishRefreshing()
                channelAdapter.setList(it.contents)
            } else {
                channelAdapter.addData(it.contents)
                dataBinding.refreshLayout.finishLoadmore()
            }

            pageCount = it.pageCount
        }


    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's own data list, and the cast assumes every item is a
        // CategoryContentData.Content.
        val content = channelAdapter.data[position] as CategoryContentData.Content
        LiveActivity.start(requireContext(), content.channelId, content.scheduleId)
    }
}
