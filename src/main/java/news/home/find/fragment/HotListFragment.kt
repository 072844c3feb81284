/*
 * Shows a refreshable vertical list of hot search results. initView builds the list and then
 * starts a refresh; the refresh listener asks the view model for hot searches of type "article",
 * and startObserve pushes each result into the adapter and stops the refresh animation. Tapping a
 * row opens the matching detail screen through openContent.
 */
package news.home.find.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.main.databinding.FragmentHotListBinding
import app.vod.loadmore.DividerItemDecoration
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.find.adapter.HotListAdapter
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.network.bean.search.SearchHostData
import com.zalsaro.network.viewModel.SearchViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class HotListFragment : BaseVMFragment<SearchViewModel, FragmentHotListBinding>() {

    companion object {
        fun createFragment(): Fragment {
            return HotListFragment()
        }
    }

    private lateinit var findListAdapter: HotListAdapter
    /**
     * Passed to the adapter as its initial data; the click handler looks items up here by
     * position.
     */
    private lateinit var dataList: ArrayList<SearchHostData.Content>

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_hot_list
    }

    override fun initVM(): SearchViewModel {
        // Scoped to this fragment, so the view model outlives configuration changes while the
        // fragment lives.
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun initView() {
        // initList runs first because it registers the refresh listener, so the refresh started
        // next reaches it and issues the first load.
        initList()
        refreshList()
    }

    override fun startObserve() {
        // Each emission replaces the whole adapter list, so a refresh never appends, and the
        // refresh animation ends whether or not the list changed.
        viewModel.hotList.observe(this, Observer {
            findListAdapter.setList(it)
            dataBinding.refreshLayout.finishRefreshing()
        })
    }

    private fun refreshList() {
        dataBinding.refreshLayout.startRefresh()
    }

    private fun initList() {
        dataList = arrayListOf()
        findListAdapter = HotListAdapter(R.layout.item_news_hot_list, dataList)

        findListAdapter.setOnItemClickListener { _, _, position: Int ->
            openContent(dataList[position])
        }

        dataBinding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), R.color.line_f7, 5.0f, true))

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        dataBinding.recyclerView.adapter = findListAdapter

        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Every pull-to-refresh reloads the same "article" hot search; the result arrives
                // through hotList in startObserve.
                viewModel.loadHotSearch(type = "article")
            }
        })
    }

    /**
     * A null item is ignored. "tordaria" items open small-video detail, and every other type opens
     * article detail.
     */
    private fun openContent(item: SearchHostData.Content?) {
        item ?: return
        if (item.type == "tordaria") {
            SmallVideoDetailActivity.launch(context, item.assetId)
        } else {
            // The article path does nothing when the fragment is detached.
            val context = context ?: return
            ArticleDetailActivity.start(context, item.assetId)
        }
    }
}
