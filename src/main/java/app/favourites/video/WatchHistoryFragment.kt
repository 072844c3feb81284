/*
 * Shows one type of saved video entries as a paged list with a multi-select delete mode, backed by
 * HistoryViewModel. initView reads the type from the arguments, builds the adapter and starts a
 * refresh. The refresh layout's listener asks the view model for pages, and startObserve routes
 * the results to onDataLoaded and delete results to onDeleteSuccess. The page, selection and
 * edit-mode fields are shared between the list callbacks and the bottom menu. The host activity
 * must be a FavouritesActivity, because edit-mode changes are forwarded to it by a cast.
 */
package app.favourites.video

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
import com.zalsaro.mobile.news.home.personCenter.favour.FavouritesActivity
import com.zalsaro.mobile.news.home.personCenter.history.adapter.FavoritesAdapter
import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.viewModel.HistoryViewModel
import app.ui.binding4.BaseEditableListBinding
import app.vod.loadmore.VodLoadMoreView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import skin.support.utils.SkinPreference


class WatchHistoryFragment : BaseVMFragment<HistoryViewModel, BaseEditableListBinding>() {
    private lateinit var videoAdapter: FavoritesAdapter
    private var page = 0 //page index, 默认0
    private val pageSize = 20
    /**
     * Holds data.pageCount from the last response; onLoadMore compares it with the number of items
     * already requested.
     */
    private var pageCount = 0
    private var isManagerMode = false
    private lateinit var dataList: ArrayList<FavoritesData.Content>

    private var selectedCount = 0
    private var  editMode = false

    /**
     * Told after every load and every delete whether the list is empty; a null argument is
     * possible after a delete if the adapter data is null.
     */
    private var emptyCallback: ((isEmpty: Boolean?) -> Unit)? = null
    private var type = "vod"

    override fun createViewLayoutId(): Int = R.layout.fragment_search_result_video

    override fun initView() {

        // The delete label gets a separate colour only when the active skin name is "mgr";
        // updateDeleteText repeats this check on every count change.
        isManagerMode = SkinPreference.getInstance().skinName == "mgr"
        if(isManagerMode) {
            dataBinding.tvDelete.textColor(R.color.news_menu_unselected_mgr)
        }

        arguments?.let {
            it.getString("type")?.let { value ->
                this.type = value
            }
        }
        // Must run after type is read, because the adapter and every later request use type.
        setupAdapter()

        dataBinding.tvAll.setOnClickListener { view ->
            onSelectAllClick(view)
        }

        dataBinding.tvDelete.setOnClickListener {
            onDeleteClick(it)
        }

        // start loading data
        dataBinding.swipeRefresh?.startRefresh()
    }


    fun setupAdapter(){
        // The same list instance is given to the adapter, so onDataLoaded and onDeleteSuccess
        // change what the adapter shows just by editing dataList and notifying.
        dataList =  ArrayList()
        videoAdapter = FavoritesAdapter(R.layout.item_search_result_video, dataList, type)
        videoAdapter.clearSelection()
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // specifies a custom loadMoreView
        videoAdapter.loadMoreModule.loadMoreView =
            VodLoadMoreView()

        val linearLayoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.adapter = videoAdapter

        dataBinding.swipeRefresh?.enableFootView()

        dataBinding.swipeRefresh?.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // With pageSize 20 and pageCount 45, page 0 gives 20 < 45 and loads page 1, page 1
                // gives 40 < 45 and loads page 2, and page 2 gives 60 >= 45, which only closes the
                // footer.
                if((page +1)* pageSize >= pageCount) {
                    dataBinding.swipeRefresh?.finishLoadmore()
                } else {
                    page++
                    viewModel.getFavorites(type,page)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // Resetting to 0 makes onDataLoaded clear the old list before it adds the new
                // first page.
                page = 0
                viewModel.getFavorites(type,page)
        }
        })
    }

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the fragment reloads from page 0, so entries changed elsewhere show up
        // again.
        dataBinding.swipeRefresh.startRefresh()
    }

    override fun startObserve() {
        // Respond for delete
        viewModel.getDeleteResult().observe(this) {
            onDeleteSuccess(it)
        }

        viewModel.favoritesData.observe(this) {
            onDataLoaded(it)
        }
    }

    /**
     * Pull-to-refresh and load-more are turned off while editing, so a reload cannot replace the
     * items being selected.
     */
    fun toggleEditMode() {
        // reset the selection count
        selectedCount = 0
        updateDeleteText(0)
        editMode = !editMode
        dataBinding.swipeRefresh.setEnableRefresh(!editMode)
        dataBinding.swipeRefresh.setEnableLoadmore(!editMode)
        if (editMode) {
            dataBinding.bottomMenu?.visibility = View.VISIBLE
            updateActivityEditMode(true)
        } else {
            dataBinding.bottomMenu?.visibility = View.GONE
            updateActivityEditMode(false)
        }
        videoAdapter.editMode = editMode
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true only if the bottom menu was open and has now been hidden, so a caller can tell
     * whether it consumed the action.
     */
    fun dismissEditBar(): Boolean {
        if (dataBinding.bottomMenu.visibility == View.VISIBLE) {
            dataBinding.bottomMenu.visibility = View.GONE
            videoAdapter.editMode = false
            updateActivityEditMode(false)
            return true
        }
        return false
    }

    fun updateDeleteText(count: Int) {
        if (count != 0) {
            dataBinding.tvDelete.text = "${getString(R.string.watch_history_delete)}(${count})"
            if(isManagerMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
            }
        }
        else {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if(isManagerMode) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.news_menu_unselected_mgr, null))
            }

        }
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    public fun setEmptyCallback(callback: (isEmpty: Boolean?)->Unit) {
        emptyCallback = callback
    }

    fun updateActivityEditMode(isEditMode: Boolean) {
        (activity as FavouritesActivity).updateCancelIcon(isEditMode)
    }

    //item click
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        //edit mode
        if (videoAdapter.editMode) {
            val cb = view.findViewById<CheckBox>(R.id.checkbox)
            // The count uses the checkbox state before performClick flips it: an unchecked box
            // becomes checked and adds one, and a checked box removes one.
            selectedCount = if (cb.isChecked) selectedCount - 1 else selectedCount + 1
            cb.performClick()
            updateDeleteText(selectedCount)
        } else {
            // Any type other than "vod" is opened as a live channel, using the channel and
            // schedule IDs of the clicked entry.
            if (type == "vod") {
                context?.let {
                    VodActivity2.start(
                        it,
                        dataList[position].contentId,
                        0
                    )
                }
            } else {
                context?.let {
                    LiveActivity.start(
                        it,
                        dataList[position].channelId.toString(), dataList[position].scheduleId
                    )
                }
            }
        }
    }

    private fun onSelectAllClick(view: View) {
        videoAdapter.toggleSelectAll()
        // The count is read back from the adapter instead of being tracked here, so it matches
        // whatever toggleSelectAll selected or cleared.
        selectedCount = videoAdapter.getSelectedIdList().size
        updateDeleteText(selectedCount)
    }

    private fun onDeleteClick(view: View) {
        // Sends the selected IDs; the list is updated only when the view model reports a result
        // through getDeleteResult.
        viewModel.deleteFavorites(videoAdapter.getSelectedIdList(), type)
    }

    private fun onDeleteSuccess(deleteSuccess: Boolean?) {
        // Removes the entries that the adapter still marks as selected, then restores refresh and
        // load-more and leaves edit mode.
        dataList?.removeAll(videoAdapter.getSelectedItems())
        videoAdapter?.notifyDataSetChanged()
        editMode = !editMode
        dataBinding.swipeRefresh.setEnableRefresh(true)
        dataBinding.swipeRefresh.setEnableLoadmore(true)
        emptyCallback?.invoke(videoAdapter.data?.isEmpty())
        dismissEditBar()
    }

    // load data from server
    private fun onDataLoaded(data: FavoritesData) {
        pageCount = data.pageCount
        //whether it is a pull-to-refresh or loadmore
        if (page == 0) {
            // A first page replaces the list, and later pages are added to it.
            this.dataList.clear()
            dataBinding.swipeRefresh?.finishRefreshing()
        }
        dataBinding.swipeRefresh?.finishLoadmore()

        //tell the listener whether the result is empty
        val isEmpty = data.contents.isNullOrEmpty()
        // Reports emptiness of the raw response, before the type filter below removes anything.
        emptyCallback?.invoke(isEmpty)

        //show an empty list
        if (data.contents.isNullOrEmpty()) {
            dataList.clear()
            videoAdapter.setList(dataList)
            // The empty view is set only when the response has no contents; a response whose
            // contents all have another type leaves the list empty without it.
            videoAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        } else {
            // keep only items of this fragment's type
            data.contents.forEach() {
                // Entries whose type differs from this fragment's type are dropped.
                if (type == it.type) {
                    dataList.add(it)
                }
            }

            videoAdapter?.notifyDataSetChanged()
        }
    }

    companion object {

        // creates a fragment for the given type
        fun newInstance(type: String): WatchHistoryFragment {
            // The type is passed in the arguments Bundle, so initView can read it back when the
            // fragment is created again.
            val args = Bundle()
            val fragment = WatchHistoryFragment()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }

    }
}
