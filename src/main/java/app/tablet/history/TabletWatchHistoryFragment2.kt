/*
 * Shows a paged four-column grid of watch-history items of one type ("vod" opens VOD details,
 * anything else opens live) loaded through HistoryViewModel, with pull-to-refresh, automatic
 * load-more and an edit mode for deleting several items at once. initView wires the adapter and
 * starts a refresh, the refresh listener requests pages, and the favoritesData observer replaces
 * the list on page 0 or appends on later pages. Deletion runs deleteSelected, then
 * viewModel.deleteFavorites, then the delete-result observer, which removes the selected items
 * locally and leaves edit mode. The host must be a TabletFavouritesActivity, and setCallback must
 * run before onResume or the first response, since callback is lateinit.
 */
package app.tablet.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletFavouritesActivity
import com.zalsaro.activity.TabletLiveActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.adapter.vod.FavouritesVodLiveAdapter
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.databinding.FragmentWatchHistoryBinding
import skin.support.utils.SkinPreference

class TabletWatchHistoryFragment2 : BaseVMFragment<HistoryViewModel, FragmentWatchHistoryBinding>(){

    private lateinit var vodLiveAdapter: FavouritesVodLiveAdapter
    /**
     * Zero-based index of the last page requested; the observer treats 0 as "replace the list" and
     * anything else as "append".
     */
    private var pageIndex =0
    /**
     * Taken from each response and compared with (pageIndex + 1) * pageSize in onLoadMore, so it
     * is used as a total item count.
     */
    private var pageCount =0
    private val pageSize =15
    /**
     * Flipped by toggleEditMode and by the delete-result observer; while true, refresh and
     * load-more are disabled.
     */
    private var isEditing = false
    private var type = "vod"
    private var isManager = false
    /**
     * Running count of checked items, shown on the delete button; select-all recounts it from the
     * adapter instead of adjusting it.
     */
    private var selectedCount = 0
    /**
     * Receives true when the list has no items, false otherwise.
     */
    private lateinit var callback: (Boolean) -> Unit //全部是否为空代理方法

    companion object{
        /**
         * The "type" argument is required: initView reads it with !! and throws if it is missing.
         */
        fun newInstance(type: String): TabletWatchHistoryFragment2 {
            val fragment = TabletWatchHistoryFragment2()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_watch_history
    }

    override fun initView() {
        dataBinding.tvAll.clickDelay {
            vodLiveAdapter.toggleSelectAll()
            selectedCount = vodLiveAdapter.getSelectedItems().size
            updateDeleteButton(selectedCount)
        }
        dataBinding.tvDelete.setOnClickListener {
            deleteSelected()
        }
        //当前是否为mgr
        isManager = SkinPreference.getInstance().skinName.equals("mgr")
        type = arguments?.getString("type")!!
        vodLiveAdapter = FavouritesVodLiveAdapter()
        // In edit mode the count changes before performClick flips the box, e.g. an unchecked box
        // with count 2 gives 3, then the box becomes checked and the adapter records it as
        // selected.
        vodLiveAdapter.setOnItemClickListener { _, view, position ->
            if(vodLiveAdapter.isEditMode()){
                val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
                if (checkBox.isChecked) {
                    selectedCount = selectedCount.minus(1)
                } else {
                    selectedCount = selectedCount.plus(1)
                }
                // 通知checkBox被点击
                checkBox.performClick()
                vodLiveAdapter.setItemSelected(position, checkBox.isChecked)
                // 增加更新添加删除按钮，显示被选中的数量
                updateDeleteButton(selectedCount!!)
            } else {
                // 正常状态下，跳转到详情
                val item = vodLiveAdapter.data[position] as FavoritesData.Content
                if (type == "vod") {
                    val intent = Intent(activity, TabletVodDetailsActivity::class.java)// 直接启动vod详情页面
                    intent.putExtra("contentId", item.contentId)
                    // A non-empty playSort is parsed as an Int (a non-numeric value throws);
                    // otherwise the sort defaults to 1.
                    intent.putExtra("sort", if(item.playSort?.isNotEmpty() == true) item.playSort.toString().toInt() else 1 )
                    startActivity(intent)
                }else{
                    TabletLiveActivity.start(requireContext(),item.scheduleId ,item.channelId.toString())
                }
            }
        }

        // view!! means initView must run after the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // 设置recyclerview的布局管理器为GridLayoutManager，并设置列数为4
            layoutManager = GridLayoutManager(this@TabletWatchHistoryFragment2.context,4)
            val itemDecoration = GridSpacingItemDecoration(4,20, true)
            addItemDecoration(itemDecoration)
            adapter = vodLiveAdapter
        }
        setupRefresh()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            // Starting a refresh fires onRefresh, which loads the first page.
            startRefresh()
        }
    }

    /**
     * Returns false with nothing selected and restores the non-edit UI at once; otherwise sends
     * the comma-split ids and returns true, leaving the UI reset to the delete-result observer.
     */
    fun deleteSelected(): Boolean {
        val selectedIds = vodLiveAdapter.getSelectedIds()
        if(selectedIds.isNullOrEmpty()){
            clearSelection()
            isEditing = false
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            hideBottomMenu()
            return false
        }else{
            viewModel.deleteFavorites(selectedIds.split(","),type)
            return true
        }
    }

    fun clearSelection() {
        vodLiveAdapter.exitEditMode()
    }

    fun setupRefresh(){
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            enableFootView()
            setAutoLoadMore(true)
            setHeaderView(RefreshHeaderView(this@TabletWatchHistoryFragment2.context))
            setBottomView(RefreshFooterView(this@TabletWatchHistoryFragment2.context))
            setOnRefreshListener(object : RefreshListenerAdapter() {

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    pageIndex =0
                    viewModel.getFavorites(type = type, page = pageIndex, pageSize = pageSize)
                }

                override fun onLoadMore(layout: TwinklingRefreshLayout?) {
                    // With pageSize 15 and pageCount 40: index 0 gives 15 < 40, so page 1 loads;
                    // index 1 gives 30 < 40, so page 2 loads; index 2 gives 45 >= 40, so only the
                    // spinner stops.
                    if ((pageIndex+1) * pageSize >= pageCount) {
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
                    } else {
                        pageIndex ++
                        viewModel.getFavorites(type = type, page = pageIndex, pageSize = pageSize)
                    }
                }

            })
            setEnableOverScroll(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports emptiness to the host each time the fragment resumes; callback must already be
        // set.
        callback.invoke(vodLiveAdapter.data.isEmpty())

    }

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun startObserve() {
        viewModel.favoritesData.observe(this){
            pageCount = it.pageCount
            // Only the first page clears old items and ends the refresh spinner; finishLoadmore
            // runs on every response.
            if(pageIndex == 0){
                vodLiveAdapter.data.clear()
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
            }
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
            val contents = it.contents

            // An empty later page adds nothing and leaves callback unchanged; only an empty first
            // page shows the empty-tips layout.
            if(contents.isNullOrEmpty()){
                if(pageIndex == 0){
                    callback.invoke(true)
                    vodLiveAdapter.setNewData(null)
                    vodLiveAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                }
            }else{
                callback.invoke(false)
                vodLiveAdapter.addData(contents)
            }
        }
        viewModel.getDeleteResult().observe(this){
            //刷新本地数据
            vodLiveAdapter.data.removeAll(vodLiveAdapter.getSelectedItems())
            // Flipped rather than set to false, so it ends up false only when deletion was started
            // from edit mode.
            isEditing = !isEditing
            dataBinding.swipeRefresh.setEnableRefresh(true)
            dataBinding.swipeRefresh.setEnableLoadmore(true)
            vodLiveAdapter.clearSelection()
            vodLiveAdapter.notifyDataSetChanged()
            vodLiveAdapter.exitEditMode()
            hideBottomMenu()
            if(vodLiveAdapter.data.isEmpty()){
                callback.invoke(true)
            }else{
                callback.invoke(false)
            }
        }
    }

    /**
     * Resets the count and turns off refresh and load-more while editing, so paging cannot change
     * the list during selection.
     */
    fun toggleEditMode() {
        selectedCount = 0
        updateDeleteButton(selectedCount)
        isEditing = !isEditing
        dataBinding.swipeRefresh.setEnableRefresh(!isEditing)
        dataBinding.swipeRefresh.setEnableLoadmore(!isEditing)
        if (isEditing) {
            dataBinding.bottomMenu.visible()
            notifyActivityEditMode(true)
            vodLiveAdapter.enterEditMode()
        } else {
            dataBinding.bottomMenu.gone()
            notifyActivityEditMode(false)
            vodLiveAdapter.exitEditMode()
        }
        // 刷新显示
        vodLiveAdapter.notifyDataSetChanged()
    }

    /**
     * The cast throws if the host activity is not a TabletFavouritesActivity.
     */
    fun notifyActivityEditMode(isEditMode: Boolean) {
        // 通知Activity当前编辑模式状态
        (activity as TabletFavouritesActivity).updateCancelButton(isEditMode)
    }

    /**
     * Returns true only when the menu was visible and has now been hidden; it does not change
     * isEditing or the adapter's edit mode.
     */
    fun hideBottomMenu() : Boolean{
        return if(dataBinding.bottomMenu.visibility == View.VISIBLE){
            dataBinding.bottomMenu.visibility = View.GONE
            notifyActivityEditMode(false)
            true
        }else{
            false
        }

    }
    /**
     * For example, size 3 gives the delete label followed by "(3)", and size 0 gives the plain
     * label; the colour changes only under the "mgr" skin.
     */
    private fun updateDeleteButton(size: Int) {
        //这里是添加编辑模式，退出编辑模式，修改删除按钮痕迹显示的item数量
        // Update the delete button with the count of selected items
        if(size == 0){
            dataBinding.tvDelete.setText(getString(R.string.watch_history_delete))
            if(isManager){
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.menu_unselected_mgr,null))
            }
        }else{
            dataBinding.tvDelete.setText(getString(R.string.watch_history_delete)+ "(" + size + ")")
            if(isManager){
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg,null))
            }
        }
    }

}
