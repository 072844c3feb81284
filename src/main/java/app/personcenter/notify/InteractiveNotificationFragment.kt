/*
 * Shows the signed-in member's interactive messages as a paged list and opens the related video or
 * article when one is tapped. initView builds the adapter and refresh layout, then requests page 0
 * from HomePagerViewModel. Every page arrives through the interactive LiveData into
 * handleDataResult, which appends wrapped items to dataList, the list the adapter shares.
 * pageIndex and pageCount link the load-more check to the result handler. No request is made while
 * the stored token is empty.
 */
package app.personcenter.notify

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.notify.adapter.InteractiveAdapter
import com.zalsaro.network.bean.tordaria.InteractiveData
import com.zalsaro.network.viewModel.HomePagerViewModel

import app.ui.binding4.NewsPersonCenterFragmentNotifcationBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import news.personcenter.entity.MessageItem

class InteractiveNotificationFragment :
    BaseVMFragment<HomePagerViewModel, NewsPersonCenterFragmentNotifcationBinding>() {

    lateinit var notificationAdapter: InteractiveAdapter
    lateinit var dataList: ArrayList<MessageItem>
    /**
     * Set from each result and compared against (pageIndex + 1) * pageSize to decide whether
     * another page exists.
     */
    private var pageCount=0
    /**
     * Zero-based page last requested; 0 makes the next result replace the list instead of
     * appending to it.
     */
    private var pageIndex=0
    private var pageSize=15

    override fun createViewLayoutId(): Int = R.layout.news_person_center_fragment_notifcation

    override fun initVM(): HomePagerViewModel = ViewModelProvider(this).get(HomePagerViewModel::class.java)


    override fun initView() {
        initAdapter()
        if (UserInfoUtils.getToken().isNotEmpty()){
            viewModel.fetchInteractive(UserInfoUtils.userInfo()?.userInfo?.memberId.toString(),pageIndex,pageSize)
        }
    }

    override fun startObserve() {
        viewModel.interactive.observe(this) {
            handleDataResult(it)
        }
    }

    private fun initAdapter() {
        // dataList is handed to the adapter by reference, so handleDataResult edits it in place
        // and then notifies the adapter.
        dataList= arrayListOf()
        notificationAdapter = InteractiveAdapter(dataList)
        notificationAdapter.setOnItemClickListener { adapter, view, position -> }
        val manager = LinearLayoutManager(context)

        dataBinding.recyclerView.apply {
            layoutManager=manager
            adapter=notificationAdapter
        }

        notificationAdapter.setOnItemClickListener { adapter, view, position -> onItemClicked(adapter, view, position) }

        dataBinding.refreshLayout.apply {

            enableFootView()
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    if(UserInfoUtils.getToken().isNotEmpty()){
                        // With pageSize 15 and pageCount 40, pageIndex 1 gives 30 < 40 and page 2
                        // is requested; at pageIndex 2, 45 >= 40 stops loading.
                        if((pageIndex+1)* pageSize >= pageCount){
                            finishLoadmore()
                        }else{
                            // The pre-increment advances pageIndex before the request, so
                            // handleDataResult sees a non-zero index and appends.
                            viewModel.fetchInteractive(UserInfoUtils.userInfo()?.userInfo?.memberId.toString(),++pageIndex,pageSize)
                        }
                    }else{
                        finishLoadmore()
                    }
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    if(UserInfoUtils.getToken().isNotEmpty()){
                        // Resetting before the request makes handleDataResult clear the old items
                        // when page 0 arrives.
                        pageIndex = 0
                        viewModel.fetchInteractive(UserInfoUtils.userInfo()?.userInfo?.memberId.toString(),pageIndex,pageSize)
                    }else{
                        finishRefreshing()
                    }
                }
            })
        }
    }

    /**
     * Only tordaria, graphic and article messages open a screen: tordaria goes to
     * SmallVideoDetailActivity, the other two to ArticleDetailActivity. Other types and a null
     * message do nothing.
     */
    fun openMessageDetail(message: InteractiveData.Message?) {
        when (message?.type) {
            "tordaria", "graphic", "article" -> {
                if (message?.type == "tordaria") {
                    SmallVideoDetailActivity.launch(
                        context,
                        message?.assetId ?: ""
                    )
                } else {
                    // The article screen opens only while the fragment has a context; the video
                    // screen above is given context as it is, which may be null.
                    context?.let {
                        ArticleDetailActivity.start(
                            it,
                            message?.assetId ?: ""
                        )
                    }
                }
            }
        }
    }

    private fun handleDataResult(data: InteractiveData?) {
            pageCount = data?.pageCount!!
            // Only a first-page result clears the list and ends the pull-to-refresh animation;
            // load-more is ended for every result.
            if (pageIndex == 0) {
                dataList.clear()
                notificationAdapter.notifyDataSetChanged()
                dataBinding.refreshLayout!!.finishRefreshing()
            }
            dataBinding.refreshLayout.finishLoadmore()

            // An empty page sets the empty view but leaves any items already in dataList.
            if(data?.massages.isNullOrEmpty()){
                notificationAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            }else{
                data?.massages?.forEach {
                    // the message action decides the item view type
                    val type = when(it.action){
                        "1"->MessageItem(2)
                        "2"->MessageItem(1)
                        else->MessageItem(0)
                    }
                    // The raw message is kept on the item so a tap can open its detail through
                    // openMessageDetail.
                    type.message = it
                    dataList.add(type)
                }

                notificationAdapter.notifyDataSetChanged()

            }

    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dataList.let {
            // A position beyond dataList is ignored.
            if (dataList.size > position) {
                    openMessageDetail(dataList[position].message)
            }
        }
    }


}
