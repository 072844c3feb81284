/*
 * Shows the user's article watch history in a paged pull-to-refresh list and lets them select and
 * delete entries. A refresh loads page 0, and each load-more asks the view model for the next page
 * until the total is reached. Results come back through observed LiveData into handleHistoryData,
 * which replaces the list on page 0 and appends otherwise. Edit mode turns refresh and load-more
 * off, shows the bottom menu and tells the host activity; deleting sends the selected ids to the
 * view model, and onDeleteFinished leaves edit mode. setCallback must run before onResume or the
 * first result, because callback is lateinit.
 */
package app.tablet.history

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.activity.TabletWatchHistoryActivity
import com.zalsaro.adapter.vod.WatchHistoryNewsAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.RefreshFooterView
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.adapterItemDecoration.VerticalItemDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.TordaRiaHistoryData
import com.zalsaro.network.viewModel.HistoryViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.databinding.FragmentWatchHistoryBinding
import kotlinx.android.synthetic.main.tablet_fragment_watch_history.*
import skin.support.utils.SkinPreference

class WatchHistoryFragment4 : BaseVMFragment<HistoryViewModel, FragmentWatchHistoryBinding>() {
    private lateinit var adapter: WatchHistoryNewsAdapter
    private var pageIndex = 0
    private val pageSize = 15
    /**
     * Used as the total number of items, not pages. With 40 and pageSize 15, load-more fetches
     * page 1 (15 < 40) and page 2 (30 < 40), then stops at pageIndex 2 (45 >= 40).
     */
    private var pageCount = 0
    private var isMgrMode = false

    private var selectedCount = 0
    private var isEditMode = false
    /**
     * Receives true when the list is empty. Calling it before setCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: (Boolean) -> Unit

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    /**
     * The host must be a TabletWatchHistoryActivity, or the cast throws.
     */
    fun notifyActivityEditMode(isEdited: Boolean) {
        (activity as TabletWatchHistoryActivity).updateCancelButton(isEdited)
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_watch_history

    override fun initView() {
        // Select all button
        dataBinding.tvAll.clickDelay {
            adapter.toggleSelectAll()
            // Reads the count back from the adapter, so the toggle overrides whatever item clicks
            // had counted.
            selectedCount = adapter.getSelectedItems().size
            updateDeleteText(selectedCount)
        }

        dataBinding.tvDelete.setOnClickListener { onDeleteClick(it) }
        // Skin name "mgr" switches the delete button colours
        isMgrMode = SkinPreference.getInstance().skinName.equals("mgr")

        adapter = WatchHistoryNewsAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }

        recycler_view.addItemDecoration(VerticalItemDecoration(10, true))
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter

        setupRefreshLayout()
        // Starting the refresh fires onRefresh, which loads page 0.
        swipe_refresh.startRefresh()
    }

    /**
     * The adapter returns the ids as one comma-joined string, which is split into a list. With
     * nothing selected, it leaves edit mode locally, sends no request and returns false.
     */
    fun deleteSelected(): Boolean {
        val selectedIds = adapter.getSelectedIds()
        if (selectedIds.isNullOrEmpty()) {
            clearSelection()
            hideBottomMenu()
            isEditMode = false
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            return false
        }
        viewModel.deleteHistory(selectedIds.split(","))
        return true
    }

    fun clearSelection() {
        adapter.exitEditMode()
    }

    override fun onResume() {
        super.onResume()
        // Tells the host again whether the list is empty each time the fragment returns to view.
        callback(adapter.data.isEmpty())
    }

    private fun setupRefreshLayout() {
        swipe_refresh.enableFootView()
        swipe_refresh.setAutoLoadMore(true)
        swipe_refresh.setHeaderView(RefreshHeaderView(context))
        swipe_refresh.setBottomView(RefreshFooterView(context))
        swipe_refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                pageIndex = 0
                viewModel.loadHistory(pageIndex, pageSize, "article")
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Finishes the load-more spinner without a request once the next page would start
                // at or past the total.
                if ((pageIndex + 1) * pageSize >= pageCount) {
                    swipe_refresh?.finishLoadmore()
                } else {
                    pageIndex++
                    viewModel.loadHistory(pageIndex, pageSize, "article")
                }
            }
        })
        swipe_refresh.setEnableOverScroll(false)
    }

    override fun initVM(): HistoryViewModel =
        ViewModelProvider(this).get(HistoryViewModel::class.java)

    override fun startObserve() {
        viewModel.getHistoryData().observe(this) { handleHistoryData(it) }
        viewModel.getDeleteResult().observe(this) { onDeleteFinished(it) }
    }

    private fun handleHistoryData(data: TordaRiaHistoryData) {
        pageCount = data.pageCount
        // A page-0 result replaces the list and ends the refresh animation. Any other page is
        // appended.
        if (pageIndex == 0) {
            adapter.data.clear()
            swipe_refresh.finishRefreshing()
        }
        // Runs for every response, so a pending load-more always stops.
        swipe_refresh.finishLoadmore()

        // The empty view is shown only when the first page is empty. An empty later page appends
        // nothing and still reports non-empty.
        if (data.browseList.isNullOrEmpty() && pageIndex == 0) {
            callback(true)
            adapter.setNewData(null)
            adapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
        } else {
            callback(false)
            data.browseList?.let { adapter.addData(it) }
        }
    }

    fun toggleEditMode() {
        // Each toggle starts again from zero selected, in either direction.
        selectedCount = 0
        updateDeleteText(selectedCount)
        isEditMode = !isEditMode
        dataBinding.swipeRefresh.setEnableRefresh(!isEditMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!isEditMode)
        if (isEditMode) {
            dataBinding.bottomMenu.visible()
            notifyActivityEditMode(true)
            adapter.enterEditMode()
        } else {
            dataBinding.bottomMenu.gone()
            notifyActivityEditMode(false)
            adapter.exitEditMode()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns whether the menu was visible and has now been hidden.
     */
    fun hideBottomMenu(): Boolean {
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            notifyActivityEditMode(false)
            return true
        }
        return false
    }

    private fun onDeleteClick(view: View) {
        deleteSelected()
    }

    private fun onDeleteFinished(success: Boolean) {
        val data = adapter.data
        // Selected items are removed only when the delete succeeded. Edit mode is left either way.
        if (success) data.removeAll(adapter.getSelectedItems())
        // Flips the flag. It is expected to be true here, so it ends false.
        isEditMode = !isEditMode
        dataBinding.swipeRefresh.setEnableRefresh(true)
        dataBinding.swipeRefresh.setEnableLoadmore(true)
        adapter.exitEditMode()
        adapter.notifyDataSetChanged()
        hideBottomMenu()
        callback(adapter.data.isNullOrEmpty())
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.adapter.isEditMode()) {
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            // The count is changed from the checkbox state before performClick toggles it. The new
            // state is then stored in the adapter.
            if (checkBox.isChecked) {
                selectedCount--
            } else {
                selectedCount++
            }
            checkBox.performClick()
            this.adapter.setItemSelected(position, checkBox.isChecked)
            updateDeleteText(selectedCount)
        } else {
            // Outside edit mode, a click opens the details screen for the item's assetId.
            TabletNewsDetailsActivity.launch(requireContext(), (this.adapter.data[position] as TordaRiaHistoryData.Browse).assetId)
        }
    }


    /**
     * With 3 selected, the label reads the delete string followed by "(3)". The colour changes
     * only in "mgr" skin mode.
     */
    fun updateDeleteText(selectedCount: Int) {
        if (selectedCount != 0) {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete) + "(" + selectedCount + ")"
            if (isMgrMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
            }
        } else {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (isMgrMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.menu_unselected_mgr, null))
            }
        }
    }
}
