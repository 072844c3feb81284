/*
 * Shows the "article" favourites from HistoryViewModel as a paged pull-to-refresh list, with an
 * edit mode for picking and deleting entries. initView builds the adapter and starts a refresh;
 * the refresh and load-more listeners request pages through getFavorites, and the observers in
 * startObserve either replace or append list data depending on the shared page counter. Deletion
 * is a two-step flow: deleteChecked sends the request, and the delete-result observer then prunes
 * the list and leaves edit mode. setEmptyCallback must be called before onResume or any result
 * arrives, and the host must be a TabletFavouritesActivity.
 */
package app.tablet.history

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletFavouritesActivity
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.adapter.vod.FavouritesNewsAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.RefreshFooterView
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.VerticalItemDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HistoryViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.databinding.FragmentWatchHistoryBinding
import skin.support.utils.SkinPreference

class TabletWatchHistoryFragment :
    BaseVMFragment<HistoryViewModel, FragmentWatchHistoryBinding>() {
    private lateinit var adapter: FavouritesNewsAdapter
    /**
     * Zero-based page index; when it is 0, the next result replaces the list instead of being
     * appended.
     */
    private var page = 0
    /**
     * Set from each response; the load-more check compares it with (page + 1) * pageSize, so it is
     * used as a total item count.
     */
    private var pageCount = 0
    private val pageSize = 15
    private var isManager = false
    /**
     * Counted apart from the adapter's own selection; it only drives the delete button label.
     */
    private var selectedCount = 0
    private var editMode = false
    /**
     * Invoked from onResume and both observers, so it throws UninitializedPropertyAccessException
     * if setEmptyCallback was never called.
     */
    private lateinit var emptyCallback: (Boolean?) -> Unit

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    fun notifyActivityEditMode(enterEdit: Boolean) {
        (activity as TabletFavouritesActivity).updateCancelButton(enterEdit)
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_watch_history

    override fun initView() {
        // Selects every item, then resyncs the counter from the adapter so the label matches.
        dataBinding.tvAll.clickDelay {
            adapter.selectAll()
            selectedCount = adapter.selectedItems.size
            updateDeleteButton(selectedCount)
        }
        dataBinding.tvDelete.setOnClickListener {
            deleteChecked()
        }
        // This flag only changes the delete button's text colours.
        isManager = SkinPreference.getInstance().skinName == "mgr"
        adapter = FavouritesNewsAdapter()
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.isEditMode()) {
                val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
                if (checkbox.isChecked) {
                    selectedCount--
                } else {
                    selectedCount++
                }
                checkbox.performClick()
                adapter.setItemChecked(position, checkbox.isChecked)
                updateDeleteButton(selectedCount)
            } else {
                val data = adapter.data[position]
                TabletNewsDetailsActivity.launch(requireContext(), data.assetId)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(VerticalItemDecoration(10, true))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        setupRefresh()
        // Triggers onRefresh, which loads page 0 as the first content.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    fun clearSelection() {
        adapter.clearSelection()
    }

    /**
     * Deletes the checked items; with nothing checked, leaves edit mode instead.
     * @return true if a delete request was sent
     */
    private fun deleteChecked(): Boolean {
        val selectedItems = adapter.getSelectedIds()
        if (selectedItems.isNullOrEmpty()) {
            clearSelection()
            hideBottomMenu()
            editMode = false
            // Re-enables the gestures that toggleEditMode turned off while editing.
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            return false
        } else {
            // Only sends the request; the list is pruned in the delete-result observer.
            viewModel.deleteFavorites(selectedItems, "article")
        }
        return true
    }

    private fun setupRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).enableFootView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setAutoLoadMore(true)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setHeaderView(RefreshHeaderView(context))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setBottomView(RefreshFooterView(context))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Resetting to 0 makes the observer clear the old list before adding the new one.
                page = 0
                viewModel.getFavorites("article", page, pageSize)
            }

            // With pageSize 15 and pageCount 40, pages 1 and 2 load (15 < 40, 30 < 40), then 45 >=
            // 40 stops further loading.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // nothing more to load once the next page would start past the total
                if ((page + 1) * pageSize >= pageCount) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
                    return
                }
                page++
                viewModel.getFavorites("article", page, pageSize)
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setEnableOverScroll(false)
    }

    override fun initVM(): HistoryViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

    override fun onResume() {
        super.onResume()
        // Passes null when the adapter has no data list.
        emptyCallback.invoke(adapter.data?.isEmpty())
    }

    override fun startObserve() {
        viewModel.favoritesData.observe(this) {
            pageCount = it.pageCount
            // A first-page result ends the pull-down refresh; finishLoadmore runs for every
            // result.
            if (page == 0) {
                adapter.data.clear()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
            // Empty is reported only for an empty first page; an empty later page reports false.
            emptyCallback.invoke(page == 0 && it.contents.isNullOrEmpty())
            if (page == 0 && it.contents.isNullOrEmpty()) {
                // Clears the data and shows the empty-tips layout instead.
                adapter.setNewData(null)
                adapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
            } else {
                it.contents?.apply {
                    adapter.addData(this)
                }
            }
        }
        // Removes the adapter's selected items whatever the result value is. Flipping editMode
        // returns it to false when the delete was sent from edit mode.
        viewModel.getDeleteResult().observe(this) {
            val datas = adapter.data
            datas.removeAll(adapter.selectedItems)
            editMode = !editMode
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            adapter.clearSelection()
            adapter.notifyDataSetChanged()
            hideBottomMenu()
            emptyCallback.invoke(adapter.data.isNullOrEmpty())
        }
    }

    /**
     * Resets the counter and label on every switch; refresh and load-more are disabled while
     * editing so that paging cannot change the list under the selection.
     */
    fun toggleEditMode() {
        selectedCount = 0
        updateDeleteButton(0)
        editMode = !editMode
        dataBinding.swipeRefresh.setEnableRefresh(!editMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!editMode)
        if (editMode) {
            dataBinding.bottomMenu.visible()
            notifyActivityEditMode(true)
            adapter.enterEditMode()
        } else {
            dataBinding.bottomMenu.gone()
            notifyActivityEditMode(false)
            adapter.clearSelection()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 隐藏底部删除、全选按钮栏
     * @return 若底部栏本就是因藏状态,则返回false,否则返回true
     */
    fun hideBottomMenu(): Boolean {
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            // Tells the activity that edit mode ended, so its cancel button matches the hidden
            // bar.
            notifyActivityEditMode(false)
            return true
        } else {
            return false
        }
    }

    /**
     * With 3 selected, the label is the delete string followed by "(3)". Colours change only under
     * the manager skin.
     */
    fun updateDeleteButton(selected: Int) {
        if (selected == 0) {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (isManager) dataBinding.tvDelete.setTextColor(resources.getColor(R.color.menu_unselected_mgr, null))
        } else {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete) + "($selected)"
            if (isManager) dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
        }
    }

    /**
     * Receives true when the list is empty, false otherwise, or null if the adapter has no data
     * list.
     */
    fun setEmptyCallback(callback: (Boolean?) -> Unit) {
        emptyCallback = callback
    }
}
