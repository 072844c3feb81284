/*
 * Shows one member's content as a paged, pull-to-refresh list, with the member id read from the
 * arguments that newInstance stores. initView sets up the adapter and, only for a non-empty id,
 * requests the content, and startObserve sends each response to initListData. pageNumber is shared
 * between the refresh callbacks and initListData: 0 makes a response replace the rows, and a
 * higher value makes it append them. Row taps and video taps open detail screens by content type.
 */
package app.tablet.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.adapter.home.TabletHomePageMainAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.player.model.UserContentItem
import app.databinding.ThirdPartPageMainBinding

class UserHomePageFragment : BaseVMFragment<HomePagerViewModel, ThirdPartPageMainBinding>() {

    /**
     * Set from every response; the load-more check treats it as an item total measured against
     * pageSize.
     */
    private var pageCount = 0
    /**
     * Zero-based page index; the first load and a refresh leave it at 0 so their responses replace
     * the list.
     */
    private var pageNumber = 0
    private val pageSize = 15
    private lateinit var dataList: ArrayList<UserContentItem>
    private lateinit var adapter: TabletHomePageMainAdapter
    private lateinit var memberId: String

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_third_part_page_main

    override fun initView() {
        initAdapter()
        // With no arguments or no "memberId" key the id becomes empty, and no request is made.
        memberId = arguments?.getString("memberId", "")!!
        if (memberId.isNotEmpty()) {
            viewModel.fetchUserHomePage(memberId, type = "all")
        }
    }

    override fun initVM(): HomePagerViewModel = HomePagerViewModel()

    override fun startObserve() {
        viewModel.userHomePage.observe(this) {
            initListData(it)
        }
    }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_SETTER")
    private fun initListData(item: UserHomePage) {
        // Stored before the empty check so that even an empty response updates the load-more
        // limit.
        this.pageCount = item.pageCount

        // Page 0 means a first load or a refresh, so the old rows are cleared and the pull spinner
        // is finished.
        if (this.pageNumber == 0) {
            this.dataList.clear()
            dataBinding?.refreshLayout?.finishRefreshing()
        }
        // Finished on every response so the footer never stays in its loading state.
        dataBinding?.refreshLayout?.finishLoadmore()

        // An empty page-0 response clears the list, shows the empty view and returns before any rows
        // are added. An empty later page keeps the rows already shown.
        if (item.contents.isNullOrEmpty()) {
            if (this.pageNumber > 0) {
                return
            }
            this.dataList.clear()
            this.adapter.data = this.dataList
            this.adapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
            return
        }

        // Item types: 0 single picture article, 1 multiple pictures article, 2 tordaria
        item.contents.forEach {
            // The style is checked first. The "tordaria" type only counts when the style is neither
            // article style, and anything else falls back to type 0.
            val newsItem = when (it.style) {
                "M_SinglePictureArticle" -> UserContentItem(0, it)
                "M_MultiplePicturesArticle" -> UserContentItem(1, it)
                else -> if (it.type == "tordaria") {
                    UserContentItem(2, it)
                } else {
                    UserContentItem(0, it)
                }
            }
            // Appended into the list instance the adapter holds, so notifyDataSetChanged below
            // shows the new rows.
            this.dataList.add(newsItem)
        }
        this.adapter.notifyDataSetChanged()
    }

    private fun initAdapter() {
        this.dataList = arrayListOf()
        this.adapter = TabletHomePageMainAdapter(dataList)
        // The click goes through onItemClick, which checks the position before opening a detail
        // screen.
        this.adapter.setOnItemClickListener { _, view, position ->
            onItemClick(view, position)
        }
        dataBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = this@UserHomePageFragment.adapter
        }
        // A video tap opens the short-video screen directly with the content's asset id under
        // "video_id", separately from the row click path.
        this.adapter.setOnVideoClickListener(object : TabletHomePageMainAdapter.OnVideoClickListener {
            override fun onVideoClick(content: UserHomePage.Content) {
                val bundle = Bundle()
                bundle.putString("video_id", content.assetId)
                context?.run {
                    val intent = Intent(this, TabletShortVideoDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        })

        dataBinding?.refreshLayout?.run {
            enableFootView()
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    this@UserHomePageFragment.pageNumber = 0
                    this@UserHomePageFragment.viewModel.fetchUserHomePage(
                        memberId,
                        type = "all"
                    )
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    // With pageSize 15 and pageCount 40, pageNumber 1 gives 30 < 40 and loads page
                    // 2, and pageNumber 2 gives 45 >= 40 and just closes the footer.
                    if ((this@UserHomePageFragment.pageNumber + 1) * this@UserHomePageFragment.pageSize >=
                        this@UserHomePageFragment.pageCount
                    ) {
                        dataBinding?.refreshLayout?.finishLoadmore()
                    } else {
                        // Raised before the request so initListData appends the response instead
                        // of clearing the list.
                        this@UserHomePageFragment.pageNumber++
                        this@UserHomePageFragment.viewModel.fetchUserHomePage(
                            memberId,
                            this@UserHomePageFragment.pageNumber,
                            type = "all"
                        )
                    }
                }
            })
        }
    }

    private fun onItemClick(view: View, position: Int) {
        val items = dataList
        // Positions past the end of the list are ignored, for example a tap that arrives after a
        // refresh has emptied it.
        if (items.size <= position) {
            return
        }
        openContentDetail(items[position].content)
    }

    private fun openContentDetail(item: UserHomePage.Content?) {
        if (item == null) {
            return
        }
        // Types other than article, graphic and tordaria open nothing.
        when (item.type) {
            "article", "graphic" -> {
                context?.run {
                    TabletNewsDetailsActivity.launch(this, item.assetId)
                }
            }
            "tordaria" -> {
                context?.run {
                    TabletShortVideoDetailsActivity.start(this, item.assetId)
                }
            }
        }
    }

    companion object {
        /**
         * Keeps the member id in the arguments Bundle, where initView reads it back under the same
         * "memberId" key.
         */
        fun newInstance(memberId: String) = UserHomePageFragment().apply {
            arguments = Bundle().apply {
                putString("memberId", memberId)
            }
        }
    }
}
