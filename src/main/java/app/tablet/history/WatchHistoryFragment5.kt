/*
 * Shows a three-column, paged grid of watch-history items and lets the user multi-select and
 * delete them. The refresh layout's listener asks HistoryViewModel for pages, and startObserve
 * sends each page to handleHistoryData, which replaces or appends rows. A delete request goes out
 * from handleSearch, and its result comes back through handleSelectionChanged, which prunes the
 * list and leaves edit mode. editMode, selectedCount and the paging fields are shared by item
 * clicks, toggleEditMode and these handlers. The host is told whether the list is empty through a
 * callback that must be set first.
 */
package app.tablet.history

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.activity.TabletWatchHistoryActivity
import com.zalsaro.adapter.vod.WatchHistoryVideosAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.RefreshFooterView
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.TordaRiaHistoryData
import com.zalsaro.network.viewModel.HistoryViewModel
import app.databinding.FragmentWatchHistoryBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import skin.support.utils.SkinPreference

class WatchHistoryFragment5 : BaseVMFragment<HistoryViewModel, FragmentWatchHistoryBinding>() {

    private lateinit var adapter: WatchHistoryVideosAdapter
    /**
     * Zero-based page index; while it is 0, the next response replaces the list instead of
     * appending to it.
     */
    private var pageIndex = 0
    private val pageSize = 15
    /**
     * Taken from the latest response and compared in onLoadMore against (pageIndex + 1) * pageSize
     * to decide whether another page exists.
     */
    private var pageCount = 0
    private var isManager = false
    /**
     * Counted here apart from the adapter's own selection; it only drives the delete button label.
     */
    private var selectedCount = 0
    private var editMode = false
    /**
     * Being lateinit, it must be set through setCallback before onResume or the first data
     * arrives, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: (Boolean?) -> Unit

    // Public method to set callback
    fun setCallback(callback: (Boolean?) -> Unit) {
        this.callback = callback
    }

    override fun createViewLayoutId() = R.layout.tablet_fragment_watch_history
    override fun initVM() =
        ViewModelProvider(this).get(HistoryViewModel::class.java)

    override fun initView() {
        // After toggling select-all, the count is re-read from the adapter so the label matches
        // the real selection.
        dataBinding.tvAll.clickDelay {
            adapter.toggleSelectAll()
            selectedCount = adapter.getSelectedItems().size
            updateDeleteButton(selectedCount)
        }
        dataBinding.tvDelete.setOnClickListener {
            handleSearch()
        }
        // The "mgr" variant recolours the delete button
        isManager = SkinPreference.getInstance().skinName == "mgr"

        adapter = WatchHistoryVideosAdapter()
        adapter.setOnItemClickListener { _, view, i ->
            if (adapter.getEditMode()) {
                val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
                // The count is adjusted from the state before the click: a checked box is about to
                // become unchecked, so it drops by one.
                selectedCount = if (checkBox.isChecked) {
                    selectedCount - 1
                } else {
                    selectedCount + 1
                }

                // performClick flips the box, and the new checked state is then written into the
                // adapter's selection.
                checkBox.performClick()
                adapter.setItemSelected(i, checkBox.isChecked)
                updateDeleteButton(selectedCount)
            } else {
                // Items are assumed to be TordaRiaHistoryData.Browse; the cast below throws for any
                // other type.
                adapter.data[i].let { item ->
                    TabletShortVideoDetailsActivity.start(
                        requireContext(),
                        (item as TordaRiaHistoryData.Browse).assetId
                    )
                }
            }
        }

        // Three columns, with the decoration given the same span count so spacing lines up with
        // the grid.
        dataBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        dataBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        initRefreshLayout()
        // initRefreshLayout runs before this so the refresh listener is in place when the first
        // load starts.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    /**
     * Returns false and leaves edit mode locally when nothing is selected. Otherwise it only sends
     * the delete request and returns true; the UI is reset later in handleSelectionChanged.
     */
    fun handleSearch(): Boolean {
        val selectedIds = adapter.getSelectedIds()
        if (selectedIds.isNullOrEmpty()) {
            resetSelection()
            hideBottomMenu()
            editMode = false
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            return false
        } else {
            // The adapter returns the ids as one comma-joined string, so "a,b" becomes the list
            // ["a", "b"].
            viewModel.deleteHistory(selectedIds.split(","))
            return true
        }
    }

    fun resetSelection() {
        adapter.exitEditMode()
    }

    override fun onResume() {
        super.onResume()
        // The safe call means the callback may receive null instead of a boolean.
        callback.invoke(adapter.data?.isEmpty())
    }

    override fun startObserve() {
        viewModel.getHistoryData().observe(this) { data ->
            handleHistoryData(data)
        }
        viewModel.getDeleteResult().observe(this) { ok ->
            handleSelectionChanged(ok)
        }
    }

    fun initRefreshLayout() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).enableFootView()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setAutoLoadMore(true)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setHeaderView(
            RefreshHeaderView(
                context
            )
        )
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setBottomView(
            RefreshFooterView(
                context
            )
        )
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    // Resetting to 0 makes handleHistoryData clear the old rows when the response
                    // arrives.
                    pageIndex = 0
                    viewModel.loadHistory(pageIndex, pageSize, "tordaria")
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // Nothing more to load
                    if ((pageIndex + 1) * pageSize >= pageCount) {
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
                    } else {
                        // The pre-increment keeps pageIndex equal to the page just requested, so
                        // the next check uses it.
                        viewModel.loadHistory(++pageIndex, pageSize, "tordaria")
                    }
                }
            })
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setEnableOverScroll(false)
    }

    private fun handleHistoryData(data: TordaRiaHistoryData) {
        pageCount = data.pageCount
        // Only a first-page response clears the rows and ends the pull-to-refresh; later pages are
        // appended.
        if (pageIndex == 0) {
            adapter.data.clear()
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
        }
        // Load-more is finished on every response, so the footer never stays spinning after data
        // arrives.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
        data.browseList.let {
            // The callback gets true when this response's list is empty and no rows are loaded.
            callback.invoke((it == null || it.isEmpty()) && adapter.data.isEmpty())
            if (it == null || it.isEmpty()) {
                if (adapter.data.isEmpty()) {
                    // The rows are cleared before the empty-state layout is shown, and only when
                    // nothing was loaded before.
                    adapter.setNewData(null)
                    adapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                }
                return
            }
            // A non-empty page is appended after any rows already shown.
            data.browseList?.let { it1 -> adapter.addData(it1) }
        }
    }

    private fun handleSelectionChanged(ok: Boolean?) {
        // On success, the selected items are dropped from the local list before exitEditMode runs.
        if (ok == true) {
            adapter.data.removeAll(adapter.getSelectedItems())
        }
        // Flips editMode back, undoing the flip toggleEditMode made on entry.
        editMode = !editMode
        // Refresh and load-more were switched off while editing, so they are switched back on here
        // whatever the result.
        dataBinding.swipeRefresh.setEnableRefresh(true)
        dataBinding.swipeRefresh.setEnableLoadmore(true)
        adapter.exitEditMode()
        adapter.notifyDataSetChanged()
        hideBottomMenu()
        // The host is told true once no rows remain after the delete.
        callback.invoke(adapter.data.isNullOrEmpty())
    }

    // Public method to toggle edit mode
    fun toggleEditMode() {
        // Every toggle, in either direction, starts from zero selected and a plain delete label.
        selectedCount = 0
        updateDeleteButton(0)
        editMode = !editMode
        // Paging is switched off while editing so new pages cannot change the rows under the
        // current selection.
        dataBinding.swipeRefresh.setEnableRefresh(!editMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!editMode)
        if (editMode) {
            dataBinding.bottomMenu.visible()
            updateActivityEditMode(true)
            adapter.enterEditMode()
        } else {
            dataBinding.bottomMenu.gone()
            updateActivityEditMode(false)
            adapter.exitEditMode()
        }
        adapter.notifyDataSetChanged()
    }

    // Public method to update activity edit mode
    fun updateActivityEditMode(isEditMode: Boolean) {
        (activity as TabletWatchHistoryActivity).updateCancelButton(isEditMode) // Cast to TabletWatchHistoryActivity
    }

    // Public method to hide bottom menu
    fun hideBottomMenu(): Boolean {
        // Returns true only when it actually hid the menu, which also clears the host's edit-mode
        // button.
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            updateActivityEditMode(false)
            return true
        }
        return false
    }

    // Public method to update delete button
    fun updateDeleteButton(selectedCount: Int) {
        // For example, 3 selected gives the delete string followed by "(3)".
        if (selectedCount != 0) {
            dataBinding.tvDelete.text =
                getString(R.string.watch_history_delete) + "($selectedCount)"
            // The colour is changed only under the "mgr" skin; other skins keep their default
            // colour.
            if (isManager) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
            }
        } else {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (isManager) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.menu_unselected_mgr, null))
            }
        }
    }
}
