/*
 * Shows a paged list of watch-history entries for one content type that the user can edit, loaded
 * through HistoryViewModel. Pull-to-refresh resets pageIndex to 0 and load-more advances it, and
 * each observed watchHistoryData result either replaces or extends dataList, which the adapter was
 * built with. Edit mode turns off refresh and load-more, shows the bottom menu and keeps
 * selectedCount in step with checkbox clicks. Delete sends the adapter's selected ids to the view
 * model and, on success, removes those items locally and leaves edit mode.
 */
package app.history.smallvideo.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.news.home.personCenter.history.HistoryActivity
import com.zalsaro.mobile.news.home.personCenter.history.adapter.HistoryVodLiveAdapter
import com.zalsaro.network.bean.WatchHistoryData
import com.zalsaro.network.viewModel.HistoryViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.ui.binding4.BaseEditableListBinding
import app.ui.ext.setGone
import app.ui.ext.setVisible
import skin.support.utils.SkinPreference

class WatchHistoryFragment : BaseVMFragment<HistoryViewModel, BaseEditableListBinding>() {

    /**
     * Replaced by the "type" argument in initView before initAdapter runs, so the adapter gets the
     * final value.
     */
    private var type = "vod"
    private val pageSize = 20
    /**
     * Zero-based page number; 0 means the next result replaces the list instead of appending to
     * it.
     */
    private var pageIndex = 0
    /**
     * Taken from each response and compared against item offsets in onLoadMore.
     */
    private var pageCount = 0
    private lateinit var dataList: ArrayList<WatchHistoryData.Content>
    private lateinit var videoAdapter: HistoryVodLiveAdapter
    private var editMode = false
    private var isManager = false
    /**
     * Kept by the fragment apart from the adapter's selectedIdList; reset by toggleEditMode and
     * overwritten by selectAll.
     */
    private var selectedCount = 0
    private var onEmptyChanged: ((isEmpty: Boolean) -> Unit)? = null

    companion object {
        /**
         * Stores the type under the "type" key that initView reads back.
         */
        fun newInstance(type: String): WatchHistoryFragment {
            val fragment = WatchHistoryFragment()
            fragment.arguments = Bundle().apply {
                putString("type", type)
            }
            return fragment
        }
    }

    override fun createViewLayoutId(): Int = R.layout.fragment_search_result_video

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    override fun initView() {
        // Only the "mgr" skin gets the alternate delete-button colours.
        isManager = SkinPreference.getInstance().skinName == "mgr"
        if (isManager) {
            dataBinding.tvDelete.textColor(R.color.news_menu_unselected_mgr)
        }

        // Must run before initAdapter, because the adapter takes the type when it is constructed.
        arguments?.getString("type")?.let { type = it }
        initAdapter()

        dataBinding.tvAll.setOnClickListener {
            selectAll(it)
        }
        dataBinding.tvDelete.setOnClickListener {
            deleteSelected(it)
        }

        // Starting a refresh fires onRefresh, which loads page 0.
        dataBinding.swipeRefresh.startRefresh()
    }

    fun initAdapter() {
        dataList = ArrayList()
        // The fragment later changes dataList in place and then calls notifyDataSetChanged,
        // without handing the adapter a new list.
        videoAdapter = HistoryVodLiveAdapter(R.layout.item_search_result_video, dataList, type)
        videoAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        videoAdapter.resetSelectState()
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = videoAdapter

        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                pageIndex = 0
                viewModel.loadHistory(pageIndex, type = type)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // With pageSize 20 and pageCount 45: at pageIndex 1, 40 < 45, so page 2 is
                // requested; at pageIndex 2, 60 >= 45, so load-more just finishes with no request.
                if ((pageIndex + 1) * pageSize >= pageCount) {
                    dataBinding.swipeRefresh.finishLoadmore()
                } else {
                    pageIndex++
                    viewModel.loadHistory(pageIndex, type = type)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 0 and drops any pages appended earlier.
        dataBinding.swipeRefresh.startRefresh()
    }

    override fun startObserve() {
        viewModel.getDeleteResult().observe(this) { onDataDeleted(it) }
        viewModel.watchHistoryData.observe(this) { onDataLoaded(it) }
    }

    fun toggleEditMode() {
        // The count and label are cleared before the mode flips, so both entering and leaving
        // start from zero selected.
        selectedCount = 0
        updateDeleteText(selectedCount)
        editMode = !editMode
        dataBinding.swipeRefresh.setEnableRefresh(!editMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!editMode)
        if (editMode) {
            dataBinding.bottomMenu.setVisible()
            setMenuVisible(true)
        } else {
            dataBinding.bottomMenu.setGone()
            setMenuVisible(false)
        }
        videoAdapter.setEditMode(editMode)
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * Returns whether it closed an open menu. Unlike toggleEditMode, it leaves selectedCount and
     * the label as they are and does not notify the adapter.
     */
    fun hideBottomMenu(): Boolean {
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            editMode = false
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            videoAdapter.setEditMode(false)
            setMenuVisible(false)
            return true
        }
        return false
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (videoAdapter.isEditMode()) {
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            // The count is adjusted from the state before performClick flips the box, so a checked
            // box means this click deselects it.
            if (checkBox.isChecked) {
                selectedCount--
            } else {
                selectedCount++
            }
            checkBox.performClick()
            updateDeleteText(selectedCount)
        } else {
            if (type == "vod") {
                // "vod" entries open by contentId; any other type opens live playback by channel
                // id and schedule id.
                VodActivity2.start(context, dataList[position].contentId)
            } else {
                LiveActivity.start(
                    requireContext(),
                    dataList[position].channelId.toString(),
                    dataList[position].scheduleId
                )
            }
        }
    }

    private fun updateDeleteText(selectedCount: Int) {
        // Zero shows the bare label; three selected shows the label followed by "(3)". Only the
        // manager skin also switches colour.
        if (selectedCount == 0) {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (isManager) {
                dataBinding.tvDelete.setTextColor(
                    resources.getColor(
                        R.color.news_menu_unselected_mgr,
                        null
                    )
                )
            }
        } else {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete) + "(" + selectedCount + ")"
            if (isManager) {
                dataBinding.tvDelete.setTextColor(
                    resources.getColor(
                        R.color.skin_person_btn_normal_bg,
                        null
                    )
                )
            }
        }
    }

    private fun selectAll(view: View) {
        videoAdapter.setAllSelect()
        // The count is read back from the adapter after setAllSelect, not counted here.
        selectedCount = videoAdapter.selectedIdList.size
        updateDeleteText(selectedCount)
    }

    private fun deleteSelected(view: View) {
        viewModel.deleteHistory(videoAdapter.selectedIdList, type)
    }


    private fun onDataDeleted(isSucceeded: Boolean?) {
        // A null or false result changes nothing; the list and edit mode stay as they were.
        if (isSucceeded != true) return
        dataList.removeAll(videoAdapter.getSelectedItems())
        videoAdapter.notifyDataSetChanged()
        editMode = false

        dataBinding.swipeRefresh.setEnableRefresh(true)
        dataBinding.swipeRefresh.setEnableLoadmore(true)
        onEmptyChanged?.invoke(videoAdapter.data.isEmpty())
        // editMode is already false, but this still hides the menu, turns off the adapter's edit
        // mode and updates the host's cancel button.
        hideBottomMenu()
    }

    private fun onDataLoaded(data: WatchHistoryData) {
        pageCount = data.pageCount
        // On page 0 the old list is cleared first, so a refresh replaces the data instead of
        // adding to it.
        if (pageIndex == 0) {
            dataList.clear()
            dataBinding.swipeRefresh?.finishRefreshing()
        }
        dataBinding.swipeRefresh?.finishLoadmore()
        // An empty page after the first leaves the list unchanged. An empty first page resets the
        // adapter to an empty list with the empty-view tip.
        if (!data.contents.isNullOrEmpty()) {
            dataList.addAll(data.contents)
            videoAdapter.notifyDataSetChanged()
            onEmptyChanged?.invoke(videoAdapter.data.isEmpty())
        } else if (pageIndex == 0) {
            dataList.clear()
            videoAdapter.setList(dataList)
            videoAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            onEmptyChanged?.invoke(true)
        }
    }

    private fun setMenuVisible(visible: Boolean) {
        (activity as HistoryActivity).updateCancelButton(visible)
    }

    /**
     * The listener receives true when the list is empty after a load or a successful delete.
     */
    fun setOnEmptyChangedListener(listener: (isEmpty: Boolean) -> Unit) {
        onEmptyChanged = listener
    }
}
