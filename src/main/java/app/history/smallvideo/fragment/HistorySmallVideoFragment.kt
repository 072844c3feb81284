/*
 * Shows a paged, editable list of small-video history entries. Loads come from the activity-scoped
 * HistoryViewModel: a refresh requests page 0 and load-more advances pageIndex, and the observed
 * results either replace or extend dataList before the adapter is told to redraw. In edit mode,
 * taps toggle checkboxes and the delete button sends the selected asset ids to the view model; a
 * successful delete removes those items and closes the edit bar. The host HistoryActivity is told
 * about edit mode changes, and the updateStatus callback is told whether the list ended up empty.
 */
package app.history.smallvideo.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.personCenter.history.HistoryActivity
import com.zalsaro.mobile.news.home.personCenter.history.adapter.HistorySmallVideoAdapter
import com.zalsaro.network.bean.TordaRiaHistoryData
import com.zalsaro.network.viewModel.HistoryViewModel
import app.ui.binding4.BaseEditableListBinding
import app.vod.loadmore.VodLoadMoreView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import skin.support.utils.SkinPreference

class HistorySmallVideoFragment : BaseVMFragment<HistoryViewModel, BaseEditableListBinding>() {
    /**
     * Zero-based page of the latest request; handleHistoryData reads it to tell a first page,
     * which replaces the list, from a later page, which is appended.
     */
    private var pageIndex = 0
    private lateinit var videoAdapter: HistorySmallVideoAdapter
    /**
     * Taken from the last response and compared with (pageIndex + 1) * pageSize, so it is treated
     * as a total item count.
     */
    private var pageCount = 0
    private val pageSize = 20
    private lateinit var dataList: MutableList<TordaRiaHistoryData.Browse>
    private var isMgr: Boolean = false
    /**
     * Used only for the delete button label; it is kept in step by item taps and select-all, and
     * reset by triggerEditMode.
     */
    private var totalSelectedCount = 0
    private var isEditMode = false
    private var updateStatus: ((empty: Boolean) -> Unit)? = null
    private val mediaType = "tordaria"

    fun setCallback(callback: (empty: Boolean) -> Unit) {
        this.updateStatus = callback
    }

    override fun createViewLayoutId(): Int = R.layout.fragment_search_result_video

    override fun initView() {
        // The skin name only changes the delete button's text colour.
        isMgr = SkinPreference.getInstance().skinName == "mgr"
        if (isMgr) {
            dataBinding.tvDelete.textColor(R.color.news_menu_unselected_mgr)
        }
        initAdapter()
        dataBinding.apply {
            tvAll.setOnClickListener { it: View ->
                selectAll(it)
            }
            tvDelete.setOnClickListener { it: View ->
                deleteSelected(it)
            }
            // Starting a refresh fires onRefresh, which requests page 0.
            swipeRefresh.startRefresh()
        }
    }

    fun initAdapter() {
        dataList = arrayListOf()
        // The adapter receives dataList; later changes to dataList are followed by
        // notifyDataSetChanged.
        videoAdapter = HistorySmallVideoAdapter(R.layout.item_small_video_detail_recommend_news, dataList)
        videoAdapter.apply {
            initSelectState()
            setOnItemClickListener { _, view, position ->
                handleItemClick(view, position)
            }
            loadMoreModule.loadMoreView = VodLoadMoreView()
        }
        dataBinding.apply {
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = videoAdapter
            swipeRefresh.enableFootView()
            swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    pageIndex = 0
                    viewModel.loadHistory(pageIndex, type = mediaType)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    // With pageCount 45: at pageIndex 0, 20 < 45 so page 1 loads; at pageIndex 1,
                    // 40 < 45 so page 2 loads; at pageIndex 2, 60 >= 45 so loading only stops.
                    if ((pageIndex + 1).times(pageSize) >= pageCount) {
                        dataBinding.swipeRefresh.finishLoadmore()
                    } else {
                        pageIndex += 1
                        viewModel.loadHistory(pageIndex, type = mediaType)
                    }
                }
            })
        }
    }

    override fun initVM(): HistoryViewModel {
        // Scoped to the activity, so the same instance is returned to anything else that asks this
        // activity's provider.
        return ViewModelProvider(requireActivity()).get(HistoryViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from page 0, so the list is refetched when the user returns from the
        // detail screen.
        dataBinding.swipeRefresh.startRefresh()
    }

    override fun startObserve() {
        viewModel.apply {
            getHistoryData().observe(this@HistorySmallVideoFragment) {
                handleHistoryData(it)
            }
            getDeleteResult().observe(this@HistorySmallVideoFragment) {
                handleDeleteDone(it)
            }
        }
    }

    private fun handleItemClick(view: View, position: Int) {
        if (videoAdapter.isEditMode()) {
            val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
            // The count is adjusted from the state before performClick flips it: a box that is
            // checked now becomes unchecked, so the count drops.
            totalSelectedCount = if (checkbox.isChecked) totalSelectedCount - 1 else totalSelectedCount + 1
            checkbox.performClick()
            updateDeleteButton(totalSelectedCount)
        } else {
            // The position indexes dataList directly.
            val bundle = Bundle().apply { putString("video_id", dataList[position].assetId) }
            val intent = context?.let {
                val intent = Intent(it, SmallVideoDetailActivity::class.java)
                intent.putExtras(bundle)
                intent
            }
            // With no context the intent is null and nothing is started.
            context?.startActivity(intent)
        }
    }

    private fun selectAll(view: View) {
        videoAdapter.toggleSelectAll()
        // The count is read back from the adapter after the toggle instead of being tracked
        // locally.
        totalSelectedCount = videoAdapter.getSelectedAssetIdList().size
        updateDeleteButton(totalSelectedCount)
    }

    private fun deleteSelected(view: View) {
        viewModel.deleteHistory(videoAdapter.getSelectedAssetIdList())
    }

    private fun handleHistoryData(data: TordaRiaHistoryData) {
        pageCount = data.pageCount
        if (pageIndex == 0) {
            dataList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        // Load-more is finished on every response, including page 0 responses.
        dataBinding.swipeRefresh.finishLoadmore()
        data.browseList.let {
            updateStatus?.apply {
                // Reports empty only when this page has no items and nothing is already listed;
                // after a page 0 clear, an empty first page reports true.
                invoke(it.isNullOrEmpty() && dataList.isEmpty())
            }
            // An empty later page leaves the current list untouched.
            if (it.isNullOrEmpty()) {
                if (pageIndex == 0) {
                    dataList.clear()
                    videoAdapter.setList(dataList)
                    videoAdapter.apply {
                        setEmptyView(R.layout.empty_recycler_view_tips)
                    }
                }
            } else {
                dataList.addAll(it)
                videoAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun handleDeleteDone(it: Boolean?) {
        // A null or false result is ignored, and the selection stays as it is.
        if (it != true) return
        // The selected items are removed before the redraw, so the removed rows disappear in one
        // update.
        dataList.removeAll(videoAdapter.getSelectedItems())
        videoAdapter.notifyDataSetChanged()
        // A finished delete always leaves edit mode.
        isEditMode = false
        dataBinding.swipeRefresh.setEnableRefresh(true)
        dataBinding.swipeRefresh.setEnableLoadmore(true)
        updateStatus?.apply {
            invoke(videoAdapter.data.isEmpty())
        }
        hideEditBar()
    }


    fun setHostEditMode(editMode: Boolean){
        // The fragment must be attached to a HistoryActivity, or this cast throws.
        val historyActivity = activity as HistoryActivity
        historyActivity.updateCancelButton(editMode)
    }

    /**
     * 切换编辑模式
     */
    fun triggerEditMode() {
        // The selection count is reset whether edit mode is being entered or left.
        totalSelectedCount = 0
        updateDeleteButton(0)
        isEditMode = !isEditMode
        // Refresh and load-more are disabled while editing, so the list is not reloaded under an
        // active selection.
        dataBinding.swipeRefresh.setEnableRefresh(!isEditMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!isEditMode)
        if (isEditMode) {
            dataBinding.bottomMenu.visibility = View.VISIBLE
            setHostEditMode(true)
        } else {
            dataBinding.bottomMenu.visibility = View.GONE
            setHostEditMode(false)
        }
        videoAdapter.setEditMode(isEditMode)
        // 刷新适配器数据以更新UI
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * 退出editMode
     */
    fun hideEditBar(): Boolean {
        // Returns true only when a visible edit bar was closed, and false when there was nothing
        // to close.
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            videoAdapter.setEditMode(false)
            setHostEditMode(false)
            return true
        }
        return false
    }

    /**
     * 更新删除按钮文本
     */
    fun updateDeleteButton(selectedCount: Int) {
        // With a selectedCount of 3, the label becomes the delete string followed by "(3)"; with 0
        // it shows the bare string.
        if (selectedCount == 0) {
            dataBinding.tvDelete.text =getString(R.string.watch_history_delete)
            if (isMgr) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.news_menu_unselected_mgr,null))
            }
        } else {
            dataBinding.tvDelete.text =getString(R.string.watch_history_delete) + "(${selectedCount})"
            if (isMgr) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg,null))
            }
        }
    }
}
