/*
 * Shows a member's home-page content as a paged, pull-to-refresh list. initView builds the adapter
 * and requests the first page for the memberId taken from the arguments. Refresh and load-more
 * gestures request pages again through the same HomePagerViewModel. Each userHomePage result
 * arrives in startObserve, which stores pageCount, clears dataList when page is 0, picks a layout
 * type for each content item and redraws. page is shared state: the gesture listeners set it
 * before fetching, and the observer reads it to decide between replacing and appending.
 */
package news.personcenter.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.RefreshListBinding3
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.adapter.HomePageMainAdapter
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.viewModel.HomePagerViewModel
import news.personcenter.entity.ContentItem

class HomePageFragment : BaseVMFragment<HomePagerViewModel, RefreshListBinding3>() {

    /**
     * Zero-based index of the last requested page; while it is 0, the next result replaces the
     * list instead of extending it.
     */
    private var page = 0
    /**
     * Taken from the latest response; load-more compares it with (page + 1) * pageSize.
     */
    private var pageCount = 0
    private var pageSize = 15
    private lateinit var adapter : HomePageMainAdapter
    private lateinit var dataList : ArrayList<ContentItem>
    private lateinit var memberId : String

    companion object{
        /**
         * Stores memberId in the arguments bundle so that it survives fragment recreation;
         * initView reads it back under the same key.
         */
        fun newInstance(memberId: String): HomePageFragment {
            val fragment = HomePageFragment()
            val args = Bundle()
            args.putString("memberId", memberId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.news_person_center_fragment_homepager;
    }

    override fun initView() {
        initAdapter()
        // Needs the arguments set by newInstance: with no arguments the !! throws
        // NullPointerException, while a missing key gives an empty string and skips the fetch
        // below.
        memberId = arguments?.getString("memberId","")!!
        if (memberId.isNotEmpty()) {
            // page and page size keep their default values
            viewModel.fetchUserHomePage(memberId, type = "all");
        }
    }

    private fun openContent(content: UserHomePage.Content?) {
        if(content != null) {
            // "tordaria" content opens the video detail screen; every other type opens as an
            // article.
            if ("tordaria" == content.type) {
                context?.let {
                    SmallVideoDetailActivity.launch(it, content.assetId)
                }
            } else {
                context?.let { ArticleDetailActivity.start(it, content.assetId) }
            }
        }
    }

    private fun initAdapter() {
        dataList = ArrayList()
        adapter = HomePageMainAdapter(dataList)
        // Taps at a position past the end of dataList are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            if(dataList.size > position){
                openContent(dataList[position].contentInfo)
            }
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context);
        dataBinding.recyclerView.adapter = adapter;
        // The video callback passes the asset id as a "video_id" extra on a plain Intent rather
        // than going through SmallVideoDetailActivity.launch.
        adapter.setOnVideoClickListener(object : HomePageMainAdapter.OnVideoClickListener {
            override fun onVideoClick(info: UserHomePage.Content) {
                val bundle = Bundle()
                bundle.putString("video_id", info.assetId)
                context?.let {
                    val intent = Intent(it, SmallVideoDetailActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        })
        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Resetting page before the fetch makes the observer clear the list and finish the
                // refresh animation.
                page = 0
                viewModel.fetchUserHomePage(memberId, type = "all");
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Stops once the items through the next page would reach pageCount. For example,
                // with pageSize 15 and pageCount 30, page 0 gives 15 < 30, so page 1 is fetched;
                // after that, 30 >= 30 ends loading.
                if ((page + 1) * pageSize >= pageCount) {
                    dataBinding.swipeRefresh.finishLoadmore();
                    return
                }
                page++
                viewModel.fetchUserHomePage(memberId, page, type = "all");
            }
        })
    }

    override fun initVM(): HomePagerViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment instance.
        return ViewModelProvider(this).get(HomePagerViewModel::class.java)
    }

    override fun startObserve() {
        // With the fragment as lifecycle owner, results are delivered only while it is at least
        // started.
        viewModel.userHomePage.observe(this) {
            pageCount = it.pageCount
            if (page == 0) {
                dataList.clear()
                dataBinding.swipeRefresh.finishRefreshing();
            }
            // Called for every result, including the empty cases below, so the footer never stays
            // in its loading state.
            dataBinding.swipeRefresh.finishLoadmore();
            val contents = it.contents
            // A null or empty first page clears the list and shows the empty-state layout; a null or
            // empty later page leaves the loaded items as they are.
            if (contents.isNullOrEmpty()){
                if (page > 0) return@observe
                dataList.clear()
                adapter.setList(dataList);
                adapter.setEmptyView(R.layout.empty_recycler_view_tips);
                return@observe
            }
            // Layout 0 is single-picture, 1 multi-picture, 2 a "tordaria" item of any other style;
            // anything else falls back to 0.
            for (i in contents.indices) {
                val data = contents[i]
                val type = data.style
                // Style is checked before type, so a "tordaria" item whose style is
                // M_MultiplePicturesArticle still gets layout 1.
                if ("M_SinglePictureArticle" == type) {
                    dataList.add(ContentItem(0, data))
                } else if ("M_MultiplePicturesArticle" == type) {
                    dataList.add(ContentItem(1, data))
                } else {
                    if ("tordaria" == data.type) {
                        dataList.add(ContentItem(2, data))
                    } else {
                        dataList.add(ContentItem(0, data))
                    }
                }
            }
            // All rows are redrawn because items were appended directly to dataList.
            adapter.notifyDataSetChanged()
        }
    }
}
