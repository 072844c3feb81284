/*
 * Shows trend news as a paged, pull-to-refresh list in one of two modes, chosen at construction
 * and kept in the fragment arguments. Every fetch passes "dynamic" or "comment", together with
 * page and pageSize, to HomePagerViewModel.fetchTrends. Results arrive in startObserve, which
 * records pageCount, replaces the list on page 0 or appends to it otherwise, and then redraws.
 * page is shared: refresh and load-more set it before fetching, and the observer reads it
 * afterwards. Row taps open the news item; avatar taps open either the signed-in user's own home
 * page or another member's page.
 */
package news.personcenter.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.TrendsFragmentBinding
import app.ui.ext.requireLogin
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.adapter.HomePageTrendsAdapter
import com.zalsaro.network.bean.tordaria.TrendsData
import com.zalsaro.network.viewModel.HomePagerViewModel
import news.personcenter.entity.NewsItem

class TrendsFragment(//true:动态   false:评论
    isDynamic: Boolean
) : BaseVMFragment<HomePagerViewModel, TrendsFragmentBinding>() {
    /** The system recreates a fragment with no arguments, then restores the saved ones. */
    constructor() : this(true)

    /**
     * The constructor parameter is not stored in a field; copying it into arguments is what lets
     * the mode outlive recreation.
     */
    init {
        arguments = Bundle().apply { putBoolean("isDynamic", isDynamic) }
    }

    /**
     * Reads the bundle on each access instead of caching it, so the value always matches the
     * arguments the fragment currently holds.
     */
    val isDynamic: Boolean get() = requireArguments().getBoolean("isDynamic")

    private var page = 0
    private var pageCount = 0
    /**
     * Six items per request; the same value feeds the load-more end check.
     */
    private var pageSize = 6
    private lateinit var trendsAdapter : HomePageTrendsAdapter
    private lateinit var dataList : ArrayList<NewsItem>

    override fun createViewLayoutId(): Int {
        return R.layout.news_person_center_fragment_trends
    }

    override fun initView() {
        initAdapter()
        if(isDynamic) {
            // The first request uses page 0, so its result replaces the list.
            viewModel.fetchTrends("dynamic", page, pageSize);
        }else{
            viewModel.fetchTrends("comment", page, pageSize);
        }
    }

    private fun openNews(news: TrendsData.News?) {
        if(news != null) {
            // "tordaria" news opens the video detail screen; every other type opens as an article.
            if ("tordaria" == news.type) {
                context?.let {
                    SmallVideoDetailActivity.launch(it, news.assetId)
                }
            } else {
                context?.let { ArticleDetailActivity.start(it, news.assetId) }
            }
        }
    }

    private fun initAdapter() {
        dataList = ArrayList<NewsItem>();
        trendsAdapter = HomePageTrendsAdapter(dataList)
        // Taps at a position past the end of dataList are ignored.
        trendsAdapter.setOnItemClickListener { _, _, position ->
            if(dataList.size > position){
                openNews(dataList[position].wmNewInfo)
            }
        }
        trendsAdapter.setOnAvatarListener(object : HomePageTrendsAdapter.OnAvatarClickListener {
            override fun onAvatarClick(position: Int) {
                // When requireLogin returns true, the tap is dropped.
                if (requireLogin(this@TrendsFragment)) return
                val bundle = Bundle()
                val news = dataList[position].wmNewInfo
                bundle.putString("member_id", news.memberId.toString())
                // The member id is compared as a string with the signed-in user's id. If
                // userInfo() or any of its nested values is null, the comparison is false and the
                // other-member page opens.
                if (news.memberId.toString() == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                    context?.let {
                        val intent = Intent(it, HomePageActivity::class.java)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                } else {
                    context?.let {
                        val intent = Intent(it, ThirdPartPageActivity::class.java)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        })

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context);
        dataBinding.recyclerView.adapter = trendsAdapter;
        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Setting page to 0 makes the observer clear the list and stop the refresh
                // animation.
                page = 0
                if(isDynamic) {
                    viewModel.fetchTrends("dynamic", page, pageSize);
                }else{
                    viewModel.fetchTrends("comment", page, pageSize);
                }
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // For example, with pageSize 6 and pageCount 10, page 0 gives 6 < 10, so page 1 is
                // fetched; after that, 12 >= 10 ends loading without a request.
                if ((page + 1) * pageSize >= pageCount) {
                    dataBinding.swipeRefresh.finishLoadmore();
                    return
                }
                if(isDynamic) {
                    // page is advanced before the fetch, so the observer sees a non-zero page and
                    // appends.
                    page++
                    viewModel.fetchTrends("dynamic", page, pageSize);
                }else{
                    page++
                    viewModel.fetchTrends("comment", page, pageSize);
                }
            }
        })
    }


    override fun initVM(): HomePagerViewModel {
        return ViewModelProvider(this).get(HomePagerViewModel::class.java)
    }

    override fun startObserve() {
        // With the fragment as lifecycle owner, results are delivered only while it is at least
        // started.
        viewModel.trends.observe(this) {
            // pageCount is stored even when the list comes back empty, so later load-more checks
            // use the latest value.
            pageCount = it.pageCount
            if(page == 0){
                dataList.clear()
                dataBinding.swipeRefresh.finishRefreshing();
            }

            val newsList = it.newsList
            // A null or empty first page clears the list and shows the empty-state layout; a null or
            // empty later page keeps the loaded items.
            if (newsList.isNullOrEmpty()){
                dataBinding.swipeRefresh.finishLoadmore();
                if (page > 0) return@observe
                dataList.clear()
                trendsAdapter.setList(dataList);
                trendsAdapter.setEmptyView(R.layout.empty_recycler_view_tips);
                return@observe
            }
            dataBinding.swipeRefresh.finishLoadmore();
            for (news in newsList) {
                val type = news.newsType
                // Only "praiseComment" gets layout 1; "comment", "praise" and any other value,
                // including null, use layout 0.
                val item = when (type) {
                    "comment" -> {
                        NewsItem(0)
                    }
                    "praise" -> {
                        NewsItem(0)
                    }
                    "praiseComment" -> {
                        NewsItem(1)
                    }
                    else -> {
                        NewsItem(0)
                    }
                }
                // wmNewInfo is lateinit, so it is set before the item joins the list that the
                // adapter renders.
                item.wmNewInfo = news;
                dataList.add(item);
            }
            // All rows are redrawn after the direct appends to dataList.
            trendsAdapter.notifyDataSetChanged()
        }
    }

}
