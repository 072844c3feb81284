/*
 * Shows a paged list of favourited articles and lets the user select and delete them in an edit
 * mode. Pull-to-refresh and load-more call getFavorites with the current page index. Results
 * arrive through the observed favoritesData in onFavoritesLoaded, which fills dataList, the list
 * the adapter displays. Deleting sends the adapter's selected ids to deleteFavorites, and
 * onDeleteFinished removes those rows and closes the edit bar. The host must be a
 * FavouritesActivity, because edit-mode changes cast the activity to it, and it can receive
 * emptiness reports through setCallback.
 */
package app.favourites.video

import android.content.Intent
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
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.favour.FavouritesActivity
import com.zalsaro.mobile.news.home.personCenter.favour.adapter.FavouritesGraphicAdapter
import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.viewModel.HistoryViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.ui.binding4.NewsFragmentGraphicContentBinding
import news.favourites.graphic.model.FavouriteGraphicItem
import skin.support.utils.SkinPreference

class FavouritesGraphicFragment : BaseVMFragment<HistoryViewModel, NewsFragmentGraphicContentBinding>() {

    lateinit var graphicAdapter: FavouritesGraphicAdapter
    /**
     * The same list instance is handed to the adapter in initRecyclerView, so adding or removing
     * here and then calling notifyDataSetChanged updates the rows.
     */
    private lateinit var dataList: ArrayList<FavouriteGraphicItem>

    private var pageIndex = 0
    /**
     * Overwritten by every response and compared with (pageIndex + 1) * pageSize in onLoadMore to
     * decide whether another page exists.
     */
    private var pageCount = 0
    private val pageSize by lazy { 20 }

    /**
     * Only drives the delete button label, so it has to stay in step with the checkboxes.
     */
    private var selectedCount = 0
    private var isManager = false
    private var editMode = false

    private var callback: ((isEmpty: Boolean?) -> Unit)? = null

    override fun createViewLayoutId(): Int {
        return R.layout.news_fragment_graphic_content
    }

    override fun initView() {
        // The "mgr" skin gets its own delete button colours, both here and in updateDeleteButton.
        isManager = SkinPreference.getInstance().skinName == "mgr"
        if (isManager) {
            dataBinding.tvDelete.textColor(R.color.news_menu_unselected_mgr)
        }

        initRecyclerView()
        dataBinding.tvSelectAll.setOnClickListener { v -> onSelectAllClick(v) }
        dataBinding.tvDelete.setOnClickListener { v -> onDeleteClick(v) }

        // Starting a refresh runs onRefresh, which resets pageIndex to 0 and requests the first
        // page.
        dataBinding.refreshLayout?.startRefresh()
    }

    /**
     * 初始化RecyclerView
     */
    fun initRecyclerView() {
        dataList = arrayListOf()
        graphicAdapter = FavouritesGraphicAdapter(dataList)
        graphicAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        //条目点击监听
        graphicAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // 提前初始化全选数据
        graphicAdapter.initSelectState()

        dataBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = graphicAdapter
        }

        dataBinding.refreshLayout?.let { layout ->
            layout.enableFootView()
            layout.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    pageIndex = 0
                    viewModel.getFavorites("article", pageIndex)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // With pageSize 20 and pageCount 45, page 1 loads because 20 < 45, and page 2
                    // loads because 40 < 45. At pageIndex 2 the check is 60 < 45, which fails, so
                    // the footer is closed without a request.
                    if ((pageIndex + 1) * pageSize < pageCount) {
                        pageIndex++
                        viewModel.getFavorites("article", pageIndex)
                    } else {
                        dataBinding.refreshLayout?.finishLoadmore()
                    }
                }
            })
        }
    }

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from the first page, so rows favourited or removed elsewhere show
        // up.
        dataBinding.refreshLayout.startRefresh()
    }

    override fun startObserve() {
        viewModel.getDeleteResult().observe(this) { success ->
            onDeleteFinished(success)
        }

        viewModel.favoritesData.observe(this) { data ->
            onFavoritesLoaded(data)
        }
    }

    /**
     * 修改按钮操作
     */
    fun toggleEditMode() {
        editMode = !editMode
        // Refresh and load-more are switched off while editing and switched back on when editing
        // ends.
        dataBinding.refreshLayout.setEnableRefresh(!editMode)
        dataBinding.refreshLayout.setEnableLoadmore(!editMode)

        if (editMode) {
            dataBinding.bottomLayout.visibility = View.VISIBLE
            // 改变cancel图标状态
            updateActivityEditMode(true)
        } else {
            dataBinding.bottomLayout.visibility = View.GONE
            updateActivityEditMode(false)
        }
        graphicAdapter.setEditMode(editMode)
        graphicAdapter.notifyDataSetChanged()
    }

    /**
     * 隐藏编辑栏并退出编辑模式,返回是否已隐藏
     */
    fun hideEditBar(): Boolean {
        // Returns true only when the bar was visible. This resets the bar, the adapter and the
        // activity icon, but not the editMode field or the refresh switches.
        return if (dataBinding.bottomLayout.visibility == View.VISIBLE) {
            dataBinding.bottomLayout.visibility = View.GONE
            graphicAdapter.setEditMode(false)
            updateActivityEditMode(false)
            true
        } else {
            false
        }
    }

    /******************************************** view click ********************************************/
    /**
     * item点击
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (graphicAdapter.isEditMode()) {
            val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
            // The count is changed before performClick flips the box. A box that is checked now
            // will become unchecked, so the count goes down.
            selectedCount = if (checkbox.isChecked) --selectedCount else ++selectedCount
            checkbox.performClick()
            updateDeleteButton(selectedCount)
        } else {
            val bundle = Bundle()
            // position indexes dataList directly, because it is the list the adapter shows.
            bundle.putString("article_id", dataList[position].content.assetId)
            context?.let {
                val intent = Intent(it, ArticleDetailActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    /**
     * 选择全部
     */
    private fun onSelectAllClick(view: View?) {
        graphicAdapter.toggleSelectAll()
        // The count is read back from the adapter, not tracked, because toggling may select or
        // clear every row.
        selectedCount = graphicAdapter.getSelectedAssetIdList().size
        updateDeleteButton(selectedCount)
    }

    /**
     * 删除
     */
    private fun onDeleteClick(view: View?) {
        // The label is reset before the request finishes. The ids are still taken from the
        // adapter's current selection.
        selectedCount = 0
        updateDeleteButton(selectedCount)
        viewModel.deleteFavorites(graphicAdapter.getSelectedAssetIdList(), "article")
    }

    /******************************************** data callback  ********************************************/
    /**
     * 删除回调
     */
    private fun onDeleteFinished(success: Boolean?) {
        if (success == true) {
            // Rows are removed only when the delete succeeds. On failure or null they stay, but
            // the edit bar is closed anyway.
            dataList.removeAll(graphicAdapter.getSelectedItems())
            graphicAdapter.notifyDataSetChanged()
        }

        // The flag is flipped and refresh is re-enabled whatever the outcome.
        editMode = !editMode
        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadmore(true)

        // The host receives null when the adapter reports no data list.
        callback?.invoke(graphicAdapter.data?.isEmpty())

        // 删除后隐藏编辑栏
        hideEditBar()
    }

    /**
     * 接口回调
     */
    private fun onFavoritesLoaded(data: FavoritesData) {
        data.run {
            this@FavouritesGraphicFragment.pageCount = this.pageCount

            // Old rows stay on screen until the first-page response arrives, and only then are
            // they cleared.
            if (pageIndex == 0) { //刷新清空
                dataList.clear()
                dataBinding.refreshLayout?.finishRefreshing()
            }
            // The load-more footer is closed on every response, including refreshes.
            dataBinding.refreshLayout?.finishLoadmore()

            // A null contents counts as empty, the same as an empty list.
            val isEmpty = contents.isNullOrEmpty()
            // The host is told the list is empty only when nothing came back and nothing is
            // already loaded.
            callback?.invoke(isEmpty && dataList.isEmpty())

            // An empty response with no items loaded shows the empty view, and returns before the
            // notifyDataSetChanged below.
            if (isEmpty && dataList.isEmpty()) {
                dataList.clear()
                graphicAdapter.setList(dataList)
                // 接口返回为空时设置EmptyView
                graphicAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
                return
            } else if (!isEmpty) {
                for (i in contents.indices) {
                    // Entries with more than one image become type 1: three images give 1, while
                    // one image or none gives 0.
                    if (contents[i].images.size > 1) { //is gallery
                        dataList.add(FavouriteGraphicItem(1, contents[i]))
                    } else { //news
                        dataList.add(FavouriteGraphicItem(0, contents[i]))
                    }
                }
            }

            graphicAdapter.notifyDataSetChanged()
        }
    }

    /******************************************** update views  ********************************************/
    /**
     * 更新删除按钮标题
     */
    fun updateDeleteButton(selectedCount: Int) {
        // With no selection the label is just the delete text. With three selected it reads the
        // delete text followed by (3).
        if (selectedCount == 0) {
            dataBinding.tvDelete.text = getString(R.string.watch_history_delete)
            if (isManager) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.news_menu_unselected_mgr, null))
            }
        } else {
            dataBinding.tvDelete.text = "${getString(R.string.watch_history_delete)}($selectedCount)"
            if (isManager) {
                dataBinding.tvDelete.setTextColor(resources.getColor(R.color.skin_person_btn_normal_bg, null))
            }
        }
    }

    fun setCallback(callback: (isEmpty: Boolean?) -> Unit) {
        this.callback = callback
    }

    /**
     * The activity is cast directly, so any other host activity throws ClassCastException.
     */
    fun updateActivityEditMode(isEdit: Boolean) {
        (activity as FavouritesActivity).updateCancelIcon(isEdit)
    }
}
