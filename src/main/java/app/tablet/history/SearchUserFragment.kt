/*
 * Lists members matching the hosting TabletMgrSearchResultActivity's keyword in a two-column grid
 * with pull-to-refresh, load-more and follow buttons. setupList builds the adapter from dataList,
 * wires the item, follow and login callbacks, and attaches the refresh listeners. onRefresh
 * requests page 0 and onLoadMore requests the next page, both with the "member" type.
 * onSearchResult receives data from the observer set in startObserve, fills dataList (clearing it
 * first on page 0) and calls notifyDataSetChanged. Tapping a member opens the signed-in user's own
 * home page or another member's page.
 */
package app.tablet.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletHomePageActivity
import com.zalsaro.activity.TabletMgrSearchResultActivity
import com.zalsaro.activity.TabletThirdPartPageActivity
import com.zalsaro.adapter.follow.SearchUserFollowAdapter
import com.zalsaro.common.util.UserInfoUtils
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.zalsaro.tablet_login.LoginActivity
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.databinding.TabletFragmentSearchMgrNewsBinding

class SearchUserFragment : BaseSearchFragment<SearchViewModel, TabletFragmentSearchMgrNewsBinding>() {

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_search_mgr_news
    }

    override fun refresh() {
        dataBinding.swipeRefresh?.startRefresh()
    }


    override fun initView() {
        dataBinding.swipeRefresh.startRefresh()
        setupList()
    }

    /**
     * No new search starts when the keyword equals the one last searched, and none starts for an
     * empty keyword.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            if (lastKeyword == getActivityKeyword()) {
                return
            }

            val keyword = getActivityKeyword()
            if (keyword.isNotEmpty()) {
                dataBinding.swipeRefresh.startRefresh()
            }
        }
    }

    /**
     * Filled and cleared in onSearchResult and indexed by the click and follow callbacks; because
     * it is lateinit, any access before setupList throws.
     */
    private lateinit var dataList: ArrayList<SearchResultData.Content.SearchInfo>

    private val memberType: String = "member"

    private fun setupList() {
        dataList = ArrayList()
        userAdapter = SearchUserFollowAdapter(R.layout.tablet_item_news_person_center_follower, dataList!!)
        userAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        userAdapter.setOnFollowClickListener(object :
            SearchUserFollowAdapter.OnFollowClickListener {
            override fun onFollowClick(followedId: Int, isFollower: Boolean) {
                // followedId is used as an index into dataList; an isFollower of true sends "Y"
                // and false sends "N".
                TordaRiaViewModel().followUser(dataList[followedId].memberId, if (isFollower) "Y" else "N")
            }

            override fun onLoginRequired() {
                // Open the login screen when no user with a token is signed in
                if (UserInfoUtils.userInfo() == null || UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                    // Uses request code 1009; the two zero arguments turn off the transition
                    // animation.
                    activity?.let { it.startActivityForResult(Intent(it, LoginActivity::class.java), 1009) }
                    activity?.overridePendingTransition(0, 0)
                }
            }
        })

        userAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()

        dataBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The decoration is given the same span count of 2 as the layout manager.
        dataBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 10, true))
        dataBinding.recyclerView.adapter = userAdapter

        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(tkRefreshLayout: TwinklingRefreshLayout) {
                // With pageCount 40: after page 0, 15 < 40; after page 1, 30 < 40; after page 2,
                // 45 >= 40 ends load-more.
                if ((page + 1) * pageSize >= pageCount) {
                    dataBinding.swipeRefresh.finishLoadmore()
                    return
                }
                // Unlike onRefresh, there is no keyword check here; the request uses the
                // activity's current keyword.
                page++
                viewModel.search(getActivityKeyword(), memberType, page)
            }

            override fun onRefresh(tkRefreshLayout: TwinklingRefreshLayout) {
                val keyword = getActivityKeyword()
                // The keyword is not trimmed, so a keyword made of spaces still searches.
                if (keyword.isEmpty()) {
                    dataBinding.swipeRefresh.finishRefreshing()
                    return
                }

                // page is reset only when a search is sent, so onSearchResult clears dataList for
                // that result.
                page = 0
                viewModel.search(getActivityKeyword(), memberType, page)
                lastKeyword = getActivityKeyword()
            }

        })
    }

    /**
     * pageSize only feeds the load-more cutoff; it is not sent with the search request.
     */
    private val pageSize = 15
    private var pageCount = 0
    private var page = 0
    private lateinit var userAdapter: SearchUserFollowAdapter
    private var lastKeyword = ""

    override fun initVM(): SearchViewModel {
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun startObserve() {
        // The observer is tied to the fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        viewModel.getSearchResult().observe(this) {
            onSearchResult(it)
        }
    }

    /**
     * Only a zero result code is handled; any other code leaves the list, the page, the loading
     * view and the indicators as they are.
     */
    private fun onSearchResult(data: SearchResultData) {
        if (data.resultCode == 0) {
            (activity as TabletMgrSearchResultActivity).hideLoading()

            pageCount = data.pageCount
            // Runs for every successful page, not only the first.
            viewModel.recordSearch(getActivityKeyword(), memberType, data.pageCount)
            if (page == 0) {
                dataList.clear()
                dataBinding.swipeRefresh.finishRefreshing()
            }

            dataBinding.swipeRefresh.finishLoadmore()
            val contents = data?.contents
            // Only the first group is checked for content. If it is empty, the list is cleared and
            // the empty view shown, on the first page only.
            if (null != contents && contents.isNotEmpty() && contents[0].content?.isNotEmpty() == true) {
                // The items of every group are appended in order, not only the first group's.
                for (i in contents.indices) {
                    val list = contents[i].content
                    for (j in list.indices) {
                        dataList.add(contents[i].content[j])
                    }
                }
                userAdapter.notifyDataSetChanged()
            } else if (page == 0) {
                dataList.clear()
                userAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                userAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Any host other than TabletMgrSearchResultActivity makes this cast throw ClassCastException.
     */
    private fun getActivityKeyword(): String{
        return (activity as TabletMgrSearchResultActivity).getKeyword()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        bundle.putString("member_id", dataList[position].memberId)
        // With no signed-in user the right side is null, so a member with a non-null id opens the
        // third-party page.
        if (dataList[position].memberId ==
            UserInfoUtils.userInfo()?.userInfo?.memberId) {
            context?.startActivity(
                Intent(context, TabletHomePageActivity::class.java).apply {
                    putExtras(bundle)
                }
            )
        } else {
            context?.startActivity(
                Intent(context, TabletThirdPartPageActivity::class.java).apply {
                    putExtras(bundle)
                }
            )
        }
    }
}
