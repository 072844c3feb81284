/*
 * Shows a category's videos in a six-column grid, filtered by a label picked in a filter panel and
 * fetched 21 items at a time through CategoryViewModel. onCreate reads the category and title from
 * the intent, builds the views and requests the filter conditions. Refresh, a condition click and
 * load-more all call loadCategoryVideos with the current categoryId, labelId and page. showVideos
 * then handles each answer from the observed LiveData. The page field is shared between requests
 * and answers, so it must be set before each request.
 */
package com.zalsaro.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.category.view.FilterConditionView
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.category.CategoryVideoInfo
import com.zalsaro.network.bean.category.ConditionInfo
import com.zalsaro.network.viewModel.CategoryViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class TabletCategoryFilterActivity : BaseVMActivity<CategoryViewModel, ActivityBinding>() {


    /**
     * Zero-based index of the last requested page; showVideos reads it to choose between replacing
     * the list and appending to it.
     */
    private var page = 0
    /**
     * Copied from each answer and compared against (page + 1) * 21 in onLoadMore, so it is used
     * there as an item total.
     */
    private var pageCount = 0

    /**
     * Empty until a condition is clicked; onConditionChanged then overwrites both fields,
     * including the category taken from the intent.
     */
    private var labelId = ""
    private var categoryId = ""

    var title = ""

    /**
     * Backing list handed to CategoryAdapter; onItemClick indexes it by adapter position, so it
     * must hold the items in the order shown.
     */
    private val contents = ArrayList<CategoryVideoInfo.Content>()
    private lateinit var adapter: CategoryAdapter

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    companion object Launcher {
        fun start(
            context: Context?,
            title: String,
            categoryId: String,
        ) {
            val intent = Intent(context, TabletCategoryFilterActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("category_id", categoryId)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = intent.getStringExtra("category_id") ?: ""
        title = intent.getStringExtra("title") ?: ""

        setToolbar(title)

        initViews()
        // Only the conditions are requested here; videos are requested from the refresh listener
        // or from a condition click.
        viewModel.loadConditions()
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_category_filter
    }

    /**
     * Both observers are bound to this activity's lifecycle, so answers are not delivered after it
     * is destroyed.
     */
    override fun startObserve() {
        viewModel.conditionLiveData().observe(this) { categoryViewModelConditionInfo ->
            applyConditions(categoryViewModelConditionInfo)
        }
        viewModel.categoryVideoLiveData().observe(this) { categoryViewModelCategoryVideoInfo ->
            showVideos(categoryViewModelCategoryVideoInfo)
        }
    }

    override fun initVM(): CategoryViewModel {
        return ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    private fun applyConditions(info: ConditionInfo) {
        val filters = findViewById<FilterConditionView>(R.id.filter_condition_view)
        filters.setConditions(info.groups, title) // update filter items with data

        // start a refresh on filter data
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The list is refreshed only once the panel holds its conditions; onRefresh in initViews
        // resets page to 0 and requests the first page when the layout reports a refresh.
        swipeRefreshLayout.startRefresh()
    }

    private fun showVideos(info: CategoryVideoInfo) {
        // Page 0 always replaces the list; a later page appends, and one with no contents keeps it.
        if (page != 0) {
            // shown items stay in place for later pages
        } else {
            contents.clear()
        }

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Load-more is finished for every answer, whatever the page.
        swipeRefreshLayout.finishLoadmore()

        // sync page count from server
        pageCount = info.pageCount

        // only add contents when they are not empty
        if (!info.contents.isNullOrEmpty()) contents.addAll(info.contents)
        // submit list to adapter
        adapter.setList(contents)

        // Example: a refresh sets page to 0, so the list is rebuilt and the header closes. An
        // answer for page 2 only appends and closes the footer.
        if (page == 0) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()  // stop refreshing on the first page
        }
    }

    private fun initViews() {
        setupRecyclerView()
        bindFilterViews()

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefreshLayout.enableFootView()
        swipeRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Resetting page first makes showVideos clear the list when this answer arrives.
                page = 0
                viewModel.loadCategoryVideos(categoryId, labelId, page, 21)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Example with pageCount 50: from page 0, 21 < 50, so page 1 loads. From page 1,
                // 42 < 50, so page 2 loads. From page 2, 63 >= 50, so nothing is requested and
                // only the footer closes.
                if ((page + 1) * 21 >= pageCount) {
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
                    return
                }
                // Incremented before the request so the answer is appended as the next page.
                page++
                viewModel.loadCategoryVideos(categoryId, labelId, page, 21)
            }
        })
    }

    private fun bindFilterViews() {
        // connect filter to activity
        findViewById<FilterConditionView>(R.id.filter_condition_view)
            .setConditionClickListener { condition, id ->
                onConditionChanged(condition, id)
            }

        // Checking the box hides the filter panel and unchecking shows it; the scroll listener
        // also checks it on drag.
        findViewById<CheckBox>(R.id.filter)
            .setOnCheckedChangeListener { view, isChecked ->  onFilterToggled(view, isChecked) }
    }

    /**
     * The parameters shadow the fields; both fields are overwritten so later refreshes and
     * load-more requests use the new filter.
     */
    private fun onConditionChanged(labelId: String, categoryId: String) {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Shows the header unless it is already refreshing; the request below is sent either way
        // for the first page.
        if (swipeRefreshLayout.headIsRefreshing().not()) {
            swipeRefreshLayout.startRefresh()
        }
        this.labelId = labelId
        this.categoryId = categoryId
        page = 0
        // Page is reset to 0 so the answer replaces the old filter's results instead of appending
        // to them.
        viewModel.loadCategoryVideos(categoryId, this.labelId, page, 21)
    }

    private fun onFilterToggled(buttonView: CompoundButton, isChecked: Boolean) {
        val conditionView = findViewById<FilterConditionView>(R.id.filter_condition_view)
        // GONE frees the panel's space, so the grid moves up while the filter is collapsed.
        conditionView.visibility = if (isChecked) View.GONE else View.VISIBLE
    }

    private fun setupRecyclerView() {
        adapter = CategoryAdapter(contents)
        findViewById<RecyclerView>(R.id.recycler_view)
            .layoutManager = GridLayoutManager(this, 6)
        findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(GridSpacingItemDecoration(6, 6f.getDpInt(), false))
        findViewById<RecyclerView>(R.id.recycler_view)
            .adapter = adapter

        // item click listener
        adapter.setOnItemClickListener { adapter, v, position ->
            onItemClick(adapter, v, position)
        }

        // adds scroll callback, to hide the filter condition view once the list is dragged
        findViewById<RecyclerView>(R.id.recycler_view)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val conditionView = findViewById<FilterConditionView>(R.id.filter_condition_view)
                    // Only a user drag on a visible panel collapses it; setting isChecked fires
                    // the checkbox listener, which calls onFilterToggled to hide the panel.
                    if (conditionView.visibility == View.VISIBLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        val filterCheckBox = findViewById<CheckBox>(R.id.filter)
                        filterCheckBox.isChecked = true
                    }
                }
            })
    }

    private fun onItemClick(
        adapter1: BaseQuickAdapter<*, *>,
        v: View,
        position: Int,
    ) {
        // The item is taken from contents at the clicked position, which relies on contents
        // matching the adapter's data.
        TabletVodDetailsActivity.start(this, contents[position].contentId, "0")
    }
}
