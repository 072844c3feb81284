/*
 * Shows member search results for the keyword held by the hosting SearchResultActivity in a paged,
 * pull-to-refresh list. A pull-down refresh resets pageIndex to 0 and asks SearchViewModel for the
 * first page, and each pull-up asks for the next page until the pages fetched cover pageCount.
 * Every response arrives through the observed search result: page 0 replaces userList, later pages
 * append to it, and then the adapter built on userList is notified. keyword holds the text of the
 * last issued search, so the fragment refreshes again on becoming visible only when the activity's
 * text has changed.
 */
package app.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.ui.binding4.RefreshListFragmentBinding
import app.ui.ext.requireLogin
import app.vod.loadmore.VodLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SearchResultActivity
import com.zalsaro.mobile.mobile.search.adapter.SearchUserAdapter
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class SearchUserFragment : BaseBindingFragment<SearchViewModel, RefreshListFragmentBinding>() {

    /**
     * Zero-based index of the last requested page; it is reset to 0 by onRefresh and incremented
     * before each load-more request, and onSearchResultChanged uses it to decide whether to
     * replace or extend the list.
     */
    private var pageIndex = 0
    private val pageSize = 15
    /**
     * Taken from the latest response and compared with (pageIndex + 1) * pageSize; with pageSize
     * 15 and pageCount 40, pages 0, 1 and 2 are fetched, and the next pull stops because 45 >= 40.
     */
    private var pageCount = 0

    /**
     * Also given to userAdapter, and changed only by clear and add followed by
     * notifyDataSetChanged.
     */
    private lateinit var userList: ArrayList<SearchResultData.Content.SearchInfo>
    private lateinit var userAdapter: SearchUserAdapter

    /**
     * Sent as the search type to both search and recordSearch.
     */
    private val listType = "member"

    private var keyword = ""

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_search_result_user

    }

    override fun onLazyLoad() {
        dataBinding.swipeRefresh?.startRefresh()
    }

    override fun initView() {
        dataBinding.swipeRefresh.startRefresh()

        setupViews()
    }

    override fun initVM(): SearchViewModel{
        return SearchViewModel()

    }

    override fun startObserve() {

        viewModel.getSearchResult().observe(this){
            onSearchResultChanged(it)

        }
    }

    /**
     * Throws if the fragment is not attached to a SearchResultActivity.
     */
    private fun getSearchKeyword(): String {
        return (activity as SearchResultActivity).getSearchText()

    }

    private fun setupViews() {

        userList = ArrayList<SearchResultData.Content.SearchInfo>()
        userAdapter = SearchUserAdapter(R.layout.item_news_person_center_follower, userList)
        userAdapter.setOnItemClickListener {
                adapter, view, position ->
            onUserItemClick(adapter, view, position)
        }

        // position indexes userList; isFollow true sends "Y" and false sends "N", through a new
        // TordaRiaViewModel on every tap.
        userAdapter.onFollowClickListener = object :SearchUserAdapter.OnFollowClickListener{
            override fun onFollowClick(position: Int, isFollow:Boolean) {
                //点击关注
                val tordaRiaViewModel= TordaRiaViewModel()
                tordaRiaViewModel.followUser(userList[position].memberId, if (isFollow) "Y" else "N")
            }

            override fun onLoginRequired() {
                requireLogin(this@SearchUserFragment)
            }
        }

        userAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()

        val linearLayoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.adapter = userAdapter
        dataBinding.swipeRefresh.enableFootView()

        dataBinding.swipeRefresh.setOnRefreshListener(
            object : RefreshListenerAdapter() {
                // Example with pageSize 15 and pageCount 20: at pageIndex 0, 15 < 20 loads page 1;
                // at pageIndex 1, 30 >= 20 only closes the footer.
                override fun onLoadMore(tkRefreshLayout: TwinklingRefreshLayout) {
                    // stop when every page has been loaded
                    if ((pageIndex + 1) * pageSize >= pageCount)
                        dataBinding.swipeRefresh.finishLoadmore()
                    else {
                        pageIndex++
                        viewModel.search(getSearchKeyword(), listType, pageIndex)
                    }
                }

                // An empty keyword just closes the spinner; otherwise the first page is requested
                // and keyword is updated for onVisibleChange.
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    if (getSearchKeyword().isEmpty()) {
                        dataBinding.swipeRefresh.finishRefreshing()
                    } else {
                        pageIndex = 0
                        viewModel.search(getSearchKeyword(), listType, pageIndex)
                        keyword = getSearchKeyword()
                    }
                }

            }

        )


    }

    /**
     * Ends both spinners, records the search with the page count, and treats the response as empty
     * when contents is null or empty or its first group has no items.
     */
    private fun onSearchResultChanged(SearchResultData: SearchResultData) {
        pageCount = SearchResultData.pageCount

        viewModel.recordSearch(getSearchKeyword(), listType, pageCount)

        if (pageIndex == 0) {
            userList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        dataBinding.swipeRefresh.finishLoadmore()
        if (SearchResultData.contents == null || SearchResultData.contents!!.isEmpty() ||
            SearchResultData.contents!![0].content == null || SearchResultData.contents!![0].content?.isEmpty() == true) {
            userAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            userAdapter.notifyDataSetChanged()
        } else {
            // Flattens every group, in order, onto the end of userList, so a later page extends
            // the rows already shown.
            for (i in 0 until SearchResultData.contents!!.size) {
                for (j in 0 until SearchResultData.contents!![i].content.size)
                    userList.add(SearchResultData.contents!![i].content[j])
            }
            userAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens HomePageActivity when the tapped member id equals the logged-in user's memberId,
     * otherwise ThirdPartPageActivity; both get the id under "member_id".
     */
    private fun onUserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle =Bundle()
        bundle.putString("member_id",userList[position].memberId)

        if(userList.get(position).memberId==UserInfoUtils.userInfo()?.userInfo?.memberId){
            context?.let {
                val intent=Intent(it,HomePageActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }

        }else{
            context?.let {
                val intent=Intent(it,ThirdPartPageActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)

            }
        }
    }

    // refresh when the search keyword changed since the last search
    override fun onVisibleChange(visible:Boolean) {
        // startRefresh leads to onRefresh, which sets keyword, so showing the fragment again with
        // the same text does not search again.
        if (visible&&keyword!=getSearchKeyword()&&getSearchKeyword().isNotEmpty()){
            dataBinding.swipeRefresh.startRefresh()

        }
    }

}
