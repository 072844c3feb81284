/*
 * Shows a paged, four-column watch history list of one type, where "vod" opens a VOD details
 * screen and any other type opens the live screen. An edit mode lets the user select entries and
 * delete them. Factory stores the type in the arguments, and initView reads it, builds the adapter
 * and starts a refresh. The refresh listener calls loadHistory, and the watchHistoryData observer
 * clears the list for page 0 or appends to it. The delete button goes through searchHistory to
 * deleteHistory, and the delete-result observer removes the selected items. The host must be a
 * TabletWatchHistoryActivity and must set the empty-state callback before onResume or the first
 * data arrives.
 */
package app.tablet.history

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletLiveActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.activity.TabletWatchHistoryActivity
import com.zalsaro.adapter.vod.WatchHistoryVodLiveAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.RefreshFooterView
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.WatchHistoryData
import com.zalsaro.network.viewModel.HistoryViewModel
import app.databinding.FragmentWatchHistoryBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import skin.support.utils.SkinPreference

class WatchHistoryFragment3 : BaseVMFragment<HistoryViewModel, FragmentWatchHistoryBinding>() {
    //每页加载的条数，默认是15条
    private val pageSize = 15
    /**
     * Zero-based page number; onRefresh resets it to 0, and the observer uses 0 to decide whether
     * to replace the list rather than append to it.
     */
    private var pageIndex = 0
    /**
     * Taken from each response and compared with (pageIndex + 1) * pageSize, so it acts as a total
     * item count. With a value of 40 and pages of 15, the checks are 15 < 40 (load page 1), then
     * 30 < 40 (load page 2), then 45 ≥ 40 (stop).
     */
    private var pageCount = 0
    private var type = "vod" // 默认值为 "vod"
    /**
     * Only affects the delete label colour, when the active skin is "mgr".
     */
    private var isManager = false
    /**
     * Kept beside the adapter's own selection: toggleEditMode resets it to 0, and select-all
     * re-reads it from the adapter.
     */
    private var selectedCount = 0
    private lateinit var adapter: WatchHistoryVodLiveAdapter
    private var editMode = false

    // 回调函数，用于检查历史记录是否为空

    private lateinit var emptyStateCallback: (Boolean) -> Unit
    companion object {
        /**
         * Shared factory; newInstance puts the type into the arguments bundle.
         */
        val factory = Factory()
    }
    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_watch_history

    /**
     * With 3 selected, the label becomes the delete string followed by "(3)"; with 0 it is the
     * plain string.
     */
    fun setDeleteLabel(selectedCount: Int) {
        if(selectedCount ==0){
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (isManager){
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.menu_unselected_mgr,null))
            }
        }else{
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete) + "(" + selectedCount + ")"
            if (isManager){
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg,null))
            }
        }
    }

    /**
     * Must be called before onResume or the first data emission, because calling an uninitialised
     * lateinit property throws UninitializedPropertyAccessException.
     */
    fun setEmptyStateCallback(callback: (Boolean) -> Unit) {
        emptyStateCallback = callback
    }
    /**
     * The cast throws ClassCastException if the host is any other activity.
     */
    fun notifyEditMode(editMode: Boolean) {
        (activity as TabletWatchHistoryActivity).updateCancelButton(editMode)
    }

    override fun initView() {
        dataBinding.tvAll.clickDelay {
            adapter.toggleSelectAll()
            // The count is re-read from the adapter because the toggle may either select or clear
            // all entries.
            selectedCount = adapter.getSelectedItems().size
            setDeleteLabel(selectedCount)
        }

        dataBinding.tvDelete.setOnClickListener {
            // With entries selected, this sends the delete request; with none selected, it just
            // leaves edit mode.
            searchHistory()
        }

        isManager = SkinPreference.getInstance().skinName == "mgr"

        // Set by Factory.newInstance; it decides both the loadHistory type and which screen an
        // item opens.
        type = arguments?.getString("type")!!


        adapter = WatchHistoryVodLiveAdapter()
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.getEditMode()) {
                // 在编辑模式下，更新选中数量
                val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
                // The count is computed from the state before performClick flips the box: a
                // checked box becomes unchecked, so the count drops by one.
                selectedCount = if (checkBox.isChecked) selectedCount - 1 else selectedCount + 1
                // 触发 checkBox 的点击事件
                checkBox.performClick()
                // 更新 adapter 中的选中状态
                adapter.setItemSelected(position, checkBox.isChecked)
                // 更新 UI 显示选中数量
                setDeleteLabel(selectedCount)
            } else {
                val data: WatchHistoryData.Content =
                    adapter.data[position] as WatchHistoryData.Content
                if (type == "vod") {
                    val intent = Intent(activity, TabletVodDetailsActivity::class.java)
                    intent.putExtra("contentId", data.contentId)
                    // A null or empty playSort falls back to episode sort 1.
                    intent.putExtra("sort", data.playSort?.takeIf { it.isNotEmpty() }?.toInt() ?: 1)
                    startActivity(intent)
                } else {
                    TabletLiveActivity.start(
                        requireContext(),
                        data.scheduleId,
                        data.channelId.toString()
                    )
                }
            }
        }

        // Four columns, spaced 20 with edges included, so each row holds four history items.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(GridSpacingItemDecoration(4, 20, true))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // The listener must be installed before startRefresh, so that the automatic refresh
        // triggers the first page load.
        setupRefresh()
        //手动调用自动刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    /**
     * getSelectedIds gives a comma-joined string that is split back into a list for deleteHistory.
     * Returns true when a delete request is sent. Returns false when nothing is selected, and then
     * leaves edit mode and re-enables refresh and load-more.
     */
    fun searchHistory():Boolean {
        val selectedIds = adapter.getSelectedIds()
        if (!selectedIds.isNullOrEmpty()) {
            getViewModel().deleteHistory(selectedIds.split(","), type)
            return true
        } else {
            clearSelection()
            hideBottomMenu()
            editMode = false
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次显示 Fragment 时都检查数据是否为空
        emptyStateCallback(adapter.data.isEmpty())
    }

    fun clearSelection() {
        adapter.exitEditMode()
    }

    private fun setupRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).enableFootView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setAutoLoadMore(true)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setHeaderView(RefreshHeaderView(context))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setBottomView(RefreshFooterView(context))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // 清空列表，准备加载第一页的数据
                pageIndex = 0
                // Page 0 makes the observer clear the existing items before adding the response.
                getViewModel().loadHistory(pageIndex, pageSize, type)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // 判断是否已经加载到最后一页，如果还有数据未加载，则进行加载
                if ((pageIndex + 1) * pageSize < pageCount) {
                    pageIndex += 1
                    getViewModel().loadHistory(pageIndex, pageSize, type)
                } else {
                    // No further pages remain, so the footer is just stopped.
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
                }
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setEnableOverScroll(false)
    }

    override fun initVM(): HistoryViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

    override fun startObserve() {
        getViewModel().watchHistoryData.observe(this) { data ->
            pageCount = data.pageCount

            // A page-0 response replaces the list and ends the pull-refresh animation; later pages
            // are appended.
            if (pageIndex == 0) {
                adapter.data.clear()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()

            // Empty only when both the response and the current list have no items, so an empty
            // later page keeps the rows already loaded.
            val isEmpty = data.contents.isNullOrEmpty() && adapter.data.isEmpty()
            emptyStateCallback(isEmpty) // 通过回调通知 Activity 更新按钮状态

            if (isEmpty) {
                adapter?.setNewData(null)
                adapter?.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
            } else {
                data.contents?.let { adapter?.addData(it) }
            }
        }

        // The selected items are removed locally instead of reloading, so paging state stays as it
        // was.
        getViewModel().getDeleteResult().observe(this) {
            val data = adapter.data
            data.removeAll(adapter.getSelectedItems())
            // 退出编辑模式
            editMode = !editMode
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            adapter.exitEditMode()
            adapter.notifyDataSetChanged()
            hideBottomMenu()
            emptyStateCallback(adapter.data.isNullOrEmpty())
        }
    }


    /**
     * Refresh and load-more are disabled while editing, so paging cannot change the list under the
     * current selection.
     */
    fun toggleEditMode() {
        selectedCount = 0
        setDeleteLabel(selectedCount)
        editMode = !editMode
        dataBinding.swipeRefresh.setEnableRefresh(!editMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!editMode)

        if (editMode) {
            dataBinding.bottomMenu.visible()
            notifyEditMode(true)
            adapter.enterEditMode()
        } else {
            dataBinding.bottomMenu.gone()
            notifyEditMode(false)
            adapter.exitEditMode()
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Returns whether the menu was visible and has now been hidden.
     */
    fun hideBottomMenu() : Boolean{
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            notifyEditMode(false)
            return true
        }
        return  false
    }

    class Factory {
        /**
         * Keeping the type in the arguments lets it be restored when the system recreates the
         * fragment.
         */
        fun newInstance(type: String): WatchHistoryFragment3 {
            return WatchHistoryFragment3().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

}
