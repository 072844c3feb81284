/*
 * Shows a paged three-column grid of watch-history entries loaded through HistoryViewModel, with
 * pull-to-refresh, automatic load-more and an edit mode for deleting several entries at once.
 * initView builds the adapter and refresh layout, then starts a refresh whose listener requests
 * page 0; startObserve routes each loaded page to onDataLoaded, which replaces or appends adapter
 * rows. toggleEditMode shows the bottom menu, tells the hosting TabletFavouritesActivity, and
 * locks refresh and load-more; deleteSelected sends the request and onItemsDeleted removes the
 * rows when it succeeds. setEmptyCallback must be called before onResume or the first page
 * arrives, because emptyCallback is lateinit.
 */
package app.tablet.history

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentWatchHistoryBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletFavouritesActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.adapter.vod.FavouritesVideosAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.RefreshFooterView
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.viewModel.HistoryViewModel
import skin.support.utils.SkinPreference

class WatchHistoryFragment : BaseVMFragment<HistoryViewModel, FragmentWatchHistoryBinding>() {

    private lateinit var adapter: FavouritesVideosAdapter
    /**
     * Zero-based index of the last requested page; onRefresh resets it to 0.
     */
    private var page = 0
    private val pageSize = 15
    /**
     * Copied from each response and compared in onLoadMore against (page + 1) * pageSize, so it is
     * used as a total item count.
     */
    private var pageCount = 0

    /**
     * Only affects the delete button's text colour in updateDeleteButton.
     */
    private var managerMode: Boolean = false
    private var selectedCount = 0

    private var editMode = false
    /**
     * Receives true when the list is empty; calling it before setEmptyCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyCallback: (Boolean) -> Unit

    /**
     * Casts the host activity, so this fragment only works inside TabletFavouritesActivity; any
     * other host throws ClassCastException.
     */
    fun setParentEditMode(isEdit: Boolean) {
        (requireActivity() as TabletFavouritesActivity).updateCancelButton(isEdit)
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_watch_history
    }

    override fun initView() {
        dataBinding.tvAll.clickDelay {
            adapter.selectAll()
            // The count is read back from the adapter after selecting all rather than computed
            // here, so it matches the adapter's own selection.
            selectedCount = adapter.getSelectedItems().size
            updateDeleteButton(selectedCount)
        }

        dataBinding.tvDelete.setOnClickListener(this::onDeleteClick)
        managerMode =
            SkinPreference.getInstance().skinName == "mgr"
        adapter = FavouritesVideosAdapter().apply {
            setOnItemClickListener(this@WatchHistoryFragment::onItemClick)
        }
        dataBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@WatchHistoryFragment.context, 3)
            addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        setupRefresh()
        // Must come after setupRefresh, so the header, footer and listener are in place when the
        // first refresh starts.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    private fun onDeleteClick(view: View) {
        deleteSelected()
    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (adapter.getEditMode()) { // 检查是否处于编辑模式
            val checkBox = v.findViewById<CheckBox>(R.id.checkbox)
            // The count is adjusted from the state before performClick flips it: an unchecked box
            // with count 2 gives 3, then the click checks it.
            selectedCount = if (checkBox.isChecked) selectedCount - 1 else selectedCount + 1
            checkBox.performClick()

            // 更新适配器中的选中状态
            adapter.setItemChecked(position, checkBox.isChecked)
            updateDeleteButton(selectedCount)
        } else {

            // Outside edit mode a tap opens the details screen; the cast assumes every adapter row
            // is a FavoritesData.Content.
            val data = adapter.data[position] as FavoritesData.Content
            TabletShortVideoDetailsActivity.start(context, data.assetId)
        }
    }


    /**
     * Returns false when nothing is selected, after leaving edit mode and re-enabling refresh and
     * load-more; returns true once a delete request is sent, and the rows are removed only later
     * in onItemsDeleted.
     */
    fun deleteSelected(): Boolean {
        val selectedIds = adapter.getSelectedIds()
        return if (selectedIds.isNullOrEmpty()) {
            // 如果没有选择项，清除选中状态并隐藏底部菜单
            clearSelection()
            hideBottomMenu()
            editMode = false
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            adapter.notifyDataSetChanged()
            false
        } else {
            // The selection is left in the adapter because onItemsDeleted reads it to know which
            // rows to drop.
            viewModel.deleteFavorites(
                selectedIds,
                "tordaria"
            )
            true
        }
    }

    fun clearSelection() {
        adapter.clearSelection()
    }


    /**
     * Uses requireView, so it only works after the fragment's view exists.
     */
    fun setupRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).enableFootView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setAutoLoadMore(true)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setHeaderView(RefreshHeaderView(context))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .setBottomView(RefreshFooterView(context))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    // With pageSize 15 and pageCount 40: page 0 gives 15 < 40 and loads page 1,
                    // page 1 gives 30 < 40 and loads page 2, page 2 gives 45 and stops.
                    if ((page + 1) * pageSize < pageCount) {
                        page++
                        viewModel.getFavorites("tordaria", page, pageSize)
                    } else {
                        // When nothing is left to load, the footer is closed without sending a
                        // request.
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
                    }
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    // Resetting to 0 makes onDataLoaded clear the existing rows instead of
                    // appending to them.
                    page = 0
                    viewModel.getFavorites("tordaria", page, pageSize)
                }
            })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setEnableOverScroll(false)

    }

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Reports emptiness again on every resume, based on the rows currently held.
        emptyCallback(adapter.data.isEmpty())
    }
    override fun startObserve() {
        viewModel.favoritesData.observe(this, this::onDataLoaded)
        viewModel.getDeleteResult().observe(this, this::onItemsDeleted)
    }

    private fun onDataLoaded(data: FavoritesData) {
        pageCount = data.pageCount
        // Page 0 means a refresh, so old rows are cleared and the header is closed; the load-more
        // footer is closed for every page.
        if (page == 0) {
            adapter.data.clear()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
        // True only when the first page comes back empty; an empty later page reports false.
        emptyCallback(page == 0 && (data.contents == null || data.contents!!.isEmpty()))
        if (page == 0 && (data.contents == null || data.contents!!.isEmpty())) {
            // Null or empty contents on page 0 clear the adapter so the empty-tips layout shows
            // instead of stale rows.
            adapter.setNewData(null)
            adapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
        } else {
            // The first page with content and any later page are appended, so refreshed data is
            // not duplicated because page 0 cleared the list above.
            data.contents?.let { adapter.addData(it) }
        }
    }

    fun toggleEditMode() {
        // 重置选中项
        selectedCount = 0
        updateDeleteButton(selectedCount)
        editMode = !editMode
        // 设置保持布局内下拉刷新与上拉加载的状态
        dataBinding.swipeRefresh.setEnableRefresh(!editMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!editMode)
        if (editMode) {
            dataBinding.bottomMenu.visible()
            setParentEditMode(true)
            adapter.enterEditMode()
        } else {
            dataBinding.bottomMenu.gone()
            setParentEditMode(false)
            adapter.clearSelection()
        }
        // A full rebind lets every visible row pick up the new edit or selection state.
        adapter.notifyDataSetChanged()
    }

    private fun onItemsDeleted(success: Boolean) {
        // On failure the rows, selection and menu are left as they are.
        if (!success) return
            // 使用 adapter.selectedItems 获取数据
        val data = adapter.data
        // Rows are removed before clearSelection, since clearing first would leave nothing to
        // remove.
        data.removeAll(adapter.getSelectedItems())
        editMode = !editMode
        // 重新启用下拉刷新与上拉加载
        dataBinding.swipeRefresh.setEnableRefresh(true)
        dataBinding.swipeRefresh.setEnableLoadmore(true)
        adapter.clearSelection()
        adapter.notifyDataSetChanged()
        hideBottomMenu()
        emptyCallback(data.isEmpty())
    }

    /**
     * Returns whether the menu was visible, so callers can tell whether anything was closed.
     */
    fun hideBottomMenu(): Boolean {
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            setParentEditMode(false)
            return true
        }
        return false

    }


    fun updateDeleteButton(count: Int) {
        if (count != 0) {
            // For count 3 this gives the delete string followed by "(3)"; text colours change only
            // when managerMode is on.
            dataBinding.tvDelete.text = "${getString(R.string.watch_history_delete)}($count)"
            if (managerMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
            }
        } else {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (managerMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.menu_unselected_mgr, null))
            }
        }
    }

    fun setEmptyCallback(callback: (Boolean) -> Unit) {
        emptyCallback = callback
    }

}
