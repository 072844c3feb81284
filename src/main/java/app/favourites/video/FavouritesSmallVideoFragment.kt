/*
 * Shows the user's favourited short videos as a paged, pull-to-refresh list with a multi-select
 * delete mode. Refresh and load-more ask the HistoryViewModel for a page, and the favoritesData
 * observer either replaces or extends the shared dataList depending on pageIndex. In edit mode,
 * item taps toggle checkboxes and keep selectedCount in step, and the delete button sends the
 * selected asset ids. The delete observer then removes those items and leaves edit mode, while the
 * hosting FavouritesActivity and an optional empty-state callback are kept informed.
 */
package app.favourites.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.personCenter.favour.FavouritesActivity
import com.zalsaro.mobile.news.home.personCenter.favour.adapter.FavouritesSmallVideoAdapter
import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.viewModel.HistoryViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.ui.binding4.BaseEditableListBinding
import app.vod.loadmore.VodLoadMoreView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import skin.support.utils.SkinPreference

class FavouritesSmallVideoFragment : BaseVMFragment<HistoryViewModel, BaseEditableListBinding>() {
    private val pageSize = 20
    /**
     * Zero-based page number; while it is 0 the next response replaces the list instead of
     * appending.
     */
    private var pageIndex = 0
    /**
     * Holds pageCount from the last response and is compared in onLoadMore against (pageIndex + 1)
     * * pageSize.
     */
    private var totalPages = 0
    private lateinit var dataList: MutableList<FavoritesData.Content>
    private lateinit var videoAdapter: FavouritesSmallVideoAdapter
    /**
     * Counts checked items for the delete label; it is reset to 0 whenever edit mode is toggled.
     */
    private var selectedCount = 0
    private var isMgr = false
    private var isEditMode = false
    /**
     * Receives true when a response has no contents, or after a delete, whether the adapter's data
     * is empty (null if that data is null).
     */
    private var emptyCallback: ((Boolean?) -> Unit)? = null

    override fun createViewLayoutId(): Int = R.layout.fragment_search_result_video

    override fun initView() {
        // The "mgr" skin recolours the delete button according to whether anything is selected.
        isMgr = SkinPreference.getInstance().skinName.equals("mgr")
        if (isMgr) {
            dataBinding.tvDelete.textColor(R.color.news_menu_unselected_mgr)
        }
        setupAdapter()

        dataBinding.tvAll.setOnClickListener {
            videoAdapter.toggleSelectAll()
            // Recounts from the adapter because toggling may either select or clear every item.
            selectedCount = videoAdapter.getSelectedAssetIdList().size
            updateDeleteButton(selectedCount)
        }
        dataBinding.tvDelete.setOnClickListener {
            // The list is not changed here; items are only removed once getDeleteResult emits.
            viewModel.deleteFavorites(videoAdapter.getSelectedAssetIdList(), "tordaria")
        }
        // Starting the refresh runs onRefresh, which loads page 0.
        dataBinding.swipeRefresh?.startRefresh()
    }

    private fun setupAdapter() {
        dataList = mutableListOf()
        videoAdapter = FavouritesSmallVideoAdapter(R.layout.item_small_video_detail_recommend_news, dataList).apply {
            initSelectState()
            setOnItemClickListener { _, view, position ->
                if (this.isEditMode()) {
                    // 编辑模式，切换选中状态
                    val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
                    // The old checked state is read before performClick flips it, so a checked box
                    // means the click will uncheck it and the count drops by one.
                    selectedCount = if (checkBox.isChecked) selectedCount - 1 else selectedCount + 1
                    checkBox.performClick()
                    updateDeleteButton(selectedCount)
                } else {
                    val bundle = Bundle()
                    // The detail screen receives the tapped item's asset id under "video_id".
                    bundle.putString("video_id", dataList[position].assetId)
                    this@FavouritesSmallVideoFragment.context?.let {
                        val intent = Intent(it, SmallVideoDetailActivity::class.java)
                        intent.putExtras(bundle)
                        it.startActivity(intent)   // 跳转页面
                    }
                }
            }
        }
        videoAdapter.loadMoreModule.let {
            it.loadMoreView = VodLoadMoreView()
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = videoAdapter

        dataBinding.swipeRefresh?.enableFootView()
        dataBinding.swipeRefresh?.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                pageIndex = 0
                viewModel.getFavorites("tordaria", pageIndex)
            }

            override fun onLoadMore(twinklingRefreshLayout: TwinklingRefreshLayout) {
                // With pageSize 20, pageIndex 1 and pageCount 45, 40 < 45 so page 2 is requested;
                // with pageCount 40 loading stops and the footer is closed.
                if ((pageIndex + 1) * pageSize >= totalPages) {
                    dataBinding.swipeRefresh?.finishLoadmore()
                } else {
                    pageIndex++
                    viewModel.getFavorites("tordaria", pageIndex)
                }
            }
        })
    }

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 0, discarding pages loaded earlier.
        dataBinding.swipeRefresh.startRefresh()
    }

    override fun startObserve() {
        viewModel.getDeleteResult().observe(this) {
            // Removes the adapter's selected items from dataList, the list the adapter was built
            // with.
            dataList.removeAll(videoAdapter.getSelectedItems())
            videoAdapter.notifyDataSetChanged()
            // Flips the flag back out of edit mode and re-enables the refresh and load-more that
            // toggleEditMode turned off.
            isEditMode = !isEditMode
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            emptyCallback?.invoke(videoAdapter.data?.isEmpty())
            exitEditMode()
        }
        viewModel.favoritesData.observe(this) {
            totalPages = it.pageCount
            // 清空数据
            if (pageIndex == 0) {
                dataList.clear()
                dataBinding.swipeRefresh?.finishRefreshing()
            }
            // The load-more footer is closed after every response, whichever page it was.
            dataBinding.swipeRefresh?.finishLoadmore()
            emptyCallback?.invoke(it.contents.isNullOrEmpty())

            // An empty or null contents list clears the list and shows the empty-state layout
            // instead of appending.
            if (it.contents.isNullOrEmpty()) {
                dataList.clear()
                videoAdapter.setList(dataList)
                videoAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
                return@observe
            }

            dataList.addAll(it.contents)
            videoAdapter.notifyDataSetChanged()
        }
    }

    fun toggleEditMode() {
        selectedCount = 0
        // Uses the flag before it is flipped: entering edit mode (false) disables refresh and
        // load-more, and leaving edit mode (true) enables them again.
        dataBinding.swipeRefresh.setEnableRefresh(isEditMode)
        dataBinding.swipeRefresh.setEnableLoadmore(isEditMode)
        updateDeleteButton(0)
        isEditMode = !isEditMode
        if (isEditMode) {
            dataBinding.bottomMenu.visibility = View.VISIBLE
            setActivityEditMode(true)
        } else {
            dataBinding.bottomMenu.visibility = View.GONE
            setActivityEditMode(false)
        }
        videoAdapter.setEditMode(isEditMode)
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true only when the bottom menu was visible and has now been hidden; it changes
     * neither isEditMode nor the refresh settings.
     */
    fun exitEditMode(): Boolean {
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            videoAdapter.setEditMode(false)
            setActivityEditMode(false)
            return true
        }
        return false
    }

    /**
     * For example, 3 selected items give the delete label followed by "(3)", and 0 gives the plain
     * label.
     */
    private fun updateDeleteButton(selectedCount: Int) {
        if (selectedCount == 0) {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (isMgr) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.news_menu_unselected_mgr, null))
            }
        } else {
            dataBinding.tvDelete.text = "${getString(R.string.watch_history_delete)}($selectedCount)"
            if (isMgr) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
            }
        }
    }

    fun setEmptyCallback(callback: (Boolean?) -> Unit) {
        this.emptyCallback = callback
    }

    /**
     * Casts the host activity to FavouritesActivity to update its cancel icon.
     */
    private fun setActivityEditMode(isEditMode: Boolean) {
        (activity as FavouritesActivity).updateCancelIcon(isEditMode)
    }
}
