/*
 * Shows one category's contents in a six-column grid with pull-to-refresh and load-more paging.
 * The category id and title come from the intent. A refresh requests page 0 from HomeViewModel,
 * and each load-more raises page and requests the next one. Results come back through the observed
 * categoryContent LiveData into handleContentData, which clears the list for page 0 and appends to
 * it otherwise.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.databinding.ActivityBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.adapter.vod.TabletCategoryAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.network.viewModel.HomeViewModel

/**
 * Table 分类内容Grid列表
 */
class TabletCategoryActivity : BaseVMActivity<HomeViewModel, ActivityBinding>() {
    private var adapter: TabletCategoryAdapter? = null
    private var page = 0
    /**
     * Set from each response; onLoadMore compares it with (page + 1) * pageSize, so it acts as a
     * total item count.
     */
    private var pageCount = 0

    /**
     * Kept in step with the adapter's data, because onItemClicked reads it by grid position.
     */
    private var contents: MutableList<CategoryContentData.Content> = mutableListOf()
    private val pageSize = 20
    /**
     * Stays empty unless the intent gives a non-empty id; requests are then sent with the empty
     * id.
     */
    private var categoryId = ""

    private fun handleContentData(data: CategoryContentData) {
        pageCount = data.pageCount

        // First page: drop the previously loaded items
        if (this.page == 0) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            contents.clear()
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
        }

        // Ended on every response, because a later page arrives only through load-more.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
        val contentList = data.contents
        contents.addAll(contentList)

        adapter?.addData(contentList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        readIntentExtras()
        // Turns on the footer that drives onLoadMore.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).enableFootView()
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object :
            RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Example with pageCount 45 and pageSize 20: page 0 gives 20 < 45 and loads page
                // 1, page 1 gives 40 < 45 and loads page 2, and page 2 gives 60 >= 45, so loading
                // stops with no request.
                if ((page + 1) * pageSize >= pageCount) {
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
                } else {
                    page++
                    this@TabletCategoryActivity.viewModel.loadCategoryContent(
                        categoryId, page = page, pageSize = pageSize
                    )
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Reset first, so handleContentData treats the reply as a first page and clears
                // the old items.
                this@TabletCategoryActivity.page = 0
                this@TabletCategoryActivity.viewModel.loadCategoryContent(
                    categoryId, page = page, pageSize = pageSize
                )
            }

        })
        // Starts the first load as a refresh, after readIntentExtras has set categoryId and the
        // listener is in place.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    override fun provideContentViewId() = R.layout.tablet_activity_category

    override fun startObserve() {
        viewModel.categoryContent.observe(this, Observer {
            handleContentData(it)
        })
    }

    private fun readIntentExtras() {
        val id = intent.getStringExtra("category_id")
        if (id != null && id.isNotEmpty()) {
            categoryId = id
        }

        val title = intent.getStringExtra("category_title")
        if (title != null) {
            setToolbar(title)
        }
    }

    private fun initRecyclerView() {
        adapter = TabletCategoryAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(this, 6)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            GridSpacingItemDecoration(
                6,
                16f.getDpInt(), true
            )
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClicked(
                adapter,
                view,
                position
            )
        }
    }

    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        TabletVodDetailsActivity.start(this,contents[position].contentId,"0")

    }

    override fun initVM() =
        ViewModelProvider(this).get(HomeViewModel::class.java)
}
