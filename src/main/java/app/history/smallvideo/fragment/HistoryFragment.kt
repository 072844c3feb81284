/*
 * Shows the article browse history as a paged, pull-to-refresh list with a multi-select delete
 * mode. Refresh and load more ask the view model for a page, and the observed history data then
 * resets or extends dataList, which is changed in place before the adapter is notified. Edit mode
 * disables refresh and load more, shows the bottom bar with select-all and delete, and passes its
 * state to the host HistoryActivity. A delete result removes the selected rows, leaves edit mode
 * and reports emptiness through the optional callback.
 */
package app.history.smallvideo.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.item.HistoryItem
import app.ui.binding4.NewsFragmentGraphicContentBinding
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.history.HistoryActivity
import com.zalsaro.mobile.news.home.personCenter.history.adapter.HistoryGraphicAdapter
import com.zalsaro.network.bean.TordaRiaHistoryData
import com.zalsaro.network.viewModel.HistoryViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import skin.support.utils.SkinPreference

class HistoryFragment :
    BaseVMFragment<HistoryViewModel, NewsFragmentGraphicContentBinding>() {

    override fun createViewLayoutId(): Int = R.layout.news_fragment_graphic_content

    /**
     * Read once in initView; updateDeleteButton checks it on every count change.
     */
    private var mgrMode = false

    private val type = "article"
    private val pageSize = 20
    /**
     * Zero-based page index; while it is 0, the next loaded data replaces the list instead of
     * extending it.
     */
    private var page = 0
    /**
     * Taken from the last loaded data and compared against (page + 1) * pageSize in onLoadMore.
     */
    private var pageCount = 0

    private lateinit var dataList: ArrayList<HistoryItem>
    private lateinit var graphicAdapter: HistoryGraphicAdapter
    /**
     * Flipped by both toggleEditMode and onEditModeChanged.
     */
    private var editMode = false

    /**
     * Drives the delete button label; recomputed from the adapter on select-all, otherwise
     * adjusted by one per row tap.
     */
    private var selectedCount = 0

    override fun initView() {
        // The mgr colours apply only when the skin name is "mgr".
        mgrMode = SkinPreference.getInstance().skinName == "mgr"
        if (mgrMode) {
            dataBinding.tvDelete.textColor(R.color.news_menu_unselected_mgr)
        }
        initAdapter()
        dataBinding.tvSelectAll.setOnClickListener {
            graphicAdapter.toggleSelectAll()
            selectedCount = graphicAdapter.getSelectedAssetIdList().size
            updateDeleteButton(selectedCount)
        }
        dataBinding.tvDelete.setOnClickListener {
            // The outcome comes back through getDeleteResult, which startObserve routes to
            // onEditModeChanged.
            viewModel.deleteHistory(graphicAdapter.getSelectedAssetIdList())
        }
        // Fires the onRefresh listener that initAdapter installs, so initAdapter has to run before
        // this call.
        dataBinding.refreshLayout.startRefresh()
    }

    fun initAdapter() {
        dataList = ArrayList()
        graphicAdapter = HistoryGraphicAdapter(dataList)
        graphicAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        graphicAdapter.initSelectState()
        graphicAdapter.setOnItemClickListener { adapter, view, position ->
            if (graphicAdapter.isEditMode()) {
                val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
                // The count is adjusted from the state before the click toggles it: a checked box
                // becomes unchecked, so 3 selected drops to 2.
                selectedCount = if (checkBox.isChecked) selectedCount - 1 else selectedCount + 1
                checkBox.performClick()
                updateDeleteButton(selectedCount)
            } else {
                val bundle = Bundle()
                bundle.putString("article_id", dataList[position].getBrowse().assetId)
                context?.let {
                    val intent = Intent(it, ArticleDetailActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    it.startActivity(intent)
                }
            }
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = graphicAdapter
        dataBinding.refreshLayout.enableFootView()
        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // With pageSize 20 and pageCount 45, page 0 gives 20 < 45 and page 1 gives 40 <
                // 45, so both load; page 2 gives 60 < 45, which stops.
                if ((page + 1) * pageSize < pageCount) {
                    page++
                    viewModel.loadHistory(page, type = type)
                } else {
                    // Nothing more to load, so only the footer spinner is stopped.
                    dataBinding.refreshLayout.finishLoadmore()
                }
            }
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Resetting to 0 makes onDataLoaded clear the old rows when the reply arrives.
                page = 0
                viewModel.loadHistory(page, type = type)
            }
        })

    }

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // 返回时刷新数据
        dataBinding.refreshLayout.startRefresh()
    }
    /**
     * Stays null until setEmptyCallback is called; it receives true when no rows remain.
     */
    private var emptyCallback: ((Boolean) -> Unit)? = null

    override fun startObserve() {
        viewModel.getHistoryData().observe(this) { data ->
            onDataLoaded(data)
        }
        viewModel.getDeleteResult().observe(this) { deleted ->
            onEditModeChanged(deleted)
        }
    }

    private fun onDataLoaded(data: TordaRiaHistoryData) {
        pageCount = data.pageCount
        if (page == 0) {
            dataList.clear()
            // The refresh header is closed only for page 0, while the footer is closed on every
            // reply.
            dataBinding.refreshLayout.finishRefreshing()
        }
        dataBinding.refreshLayout.finishLoadmore()
        val browseList = data.browseList
        // Runs before the new rows are added. On page 0 the list was just cleared, so the callback
        // gets true exactly when the reply has no rows.
        emptyCallback?.invoke(browseList.isNullOrEmpty() && dataList.isEmpty())
        // An empty or null list on page 0 clears every row and shows the empty tips view; on a
        // later page the rows already loaded are kept.
        if (browseList.isNullOrEmpty()) {
            if (page == 0) dataList.clear()
            graphicAdapter.setList(dataList)
            graphicAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            return
        }
        browseList.forEach {
            // A record with more than one image uses row type 1; with one or none it uses type 0.
            val itemType = if (it.images.size > 1) 1 else 0
            dataList.add(HistoryItem(itemType, it))
        }
        graphicAdapter.notifyDataSetChanged()
    }

    /**
     * Runs on every delete result, whatever its value; removes the selected rows only when the
     * result is true, and re-enables refresh and load more.
     */
    private fun onEditModeChanged(deleted: Boolean?) {
        if (deleted == true) dataList.removeAll(graphicAdapter.getSelectedItems())
        graphicAdapter.notifyDataSetChanged()
        hideBottomBar()
        // Flips the flag instead of setting it; hideBottomBar above resets the adapter and the bar
        // but not this field.
        editMode = !editMode
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadmore(true)
        emptyCallback?.invoke(graphicAdapter.data.isNullOrEmpty())
    }

    /**
     * Requires the host activity to be a HistoryActivity; the cast throws otherwise, including
     * while the fragment is detached.
     */
    fun setParentEditMode(editMode: Boolean) {
        (activity as HistoryActivity).updateCancelButton(editMode)
    }

    fun toggleEditMode() {
        // Each entry into or exit from edit mode starts from zero selected rows and a plain delete
        // label.
        selectedCount = 0
        updateDeleteButton(selectedCount)
        editMode = !editMode
        // Refresh and load more are off while editing, so rows are not replaced during selection.
        dataBinding.refreshLayout.setEnableRefresh(!editMode)
        dataBinding.refreshLayout.setEnableLoadmore(!editMode)
        if (editMode) {
            dataBinding.bottomLayout.visibility = View.VISIBLE
            setParentEditMode(true)
        } else {
            dataBinding.bottomLayout.visibility = View.GONE
            setParentEditMode(false)
        }
        graphicAdapter.setEditMode(editMode)
        graphicAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true only if the bar was visible and has now been hidden; editMode and the refresh
     * settings are left as they are.
     */
    fun hideBottomBar(): Boolean {
        return if (dataBinding.bottomLayout.visibility == View.VISIBLE) {
            dataBinding.bottomLayout.visibility = View.GONE
            graphicAdapter.setEditMode(false)
            setParentEditMode(false)
            true
        } else {
            false
        }
    }

    fun updateDeleteButton(count: Int) {
        // For a count of 0 the label has no number; for 3 it becomes the delete text followed by
        // "(3)". Colours change only in mgr mode.
        if (count == 0) {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (mgrMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.news_menu_unselected_mgr, null))
            }

        } else {
            val buttonText = "${getString(R.string.watch_history_delete)}($count)"
            dataBinding.tvDelete.text = buttonText
            if (mgrMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
            }

        }

    }

    fun setEmptyCallback(callback: (Boolean) -> Unit) {
        emptyCallback = callback
    }

}
