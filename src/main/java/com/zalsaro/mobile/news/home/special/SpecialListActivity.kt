/*
 * Shows one topic's contents as a vertical list. The topic ID comes in the launching intent,
 * HomeViewModel loads the detail, and the observed result fills the header and rebuilds the row
 * list. The activity and SpecialListContentAdapter hold the same ArrayList instance, so binding
 * clears and refills that list and then notifies the adapter. Row taps and video poster taps both
 * index into this list and send the item's content to a video or article screen, chosen by its
 * type.
 */
package com.zalsaro.mobile.news.home.special

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.special.adapter.SpecialListContentAdapter
import com.zalsaro.network.bean.SpecialDetailData
import com.zalsaro.network.bean.SpecialDetailData.Contents
import com.zalsaro.network.viewModel.HomeViewModel
import app.ui.binding4.ListBindingBase
import app.news.home.special.entity.SpecialContentItem
import java.util.ArrayList

class SpecialListActivity : BaseVMActivity<HomeViewModel, ListBindingBase>() {

    companion object {

        /**
         * 开启当前页面
         * @param context
         * @param specialId 专题ID
         **/
        fun start(context: Context, specialId: String) {
            val intent = Intent(context, SpecialListActivity::class.java)
            // The key must match the one loadSpecial reads. SpecialFragmentAdapter passes a
            // recommend item's url as this ID.
            intent.putExtra("special_id", specialId)
            context.startActivity(intent)
        }
    }

    private lateinit var specialId: String
    /**
     * The adapter is built over this exact instance, so changes made here are what the adapter
     * shows once it is notified.
     */
    private lateinit var dataList: ArrayList<SpecialContentItem>
    private lateinit var specialListContentAdapter: SpecialListContentAdapter

    override fun provideContentViewId(): Int = R.layout.activity_special_list

    override fun initVM(): HomeViewModel =
        ViewModelProvider(this).get(HomeViewModel::class.java)


    private fun setupViews() {

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The list is created before the adapter so both refer to the same instance. Assigning a
        // new list here later would leave the adapter showing the old one.
        dataList = arrayListOf()

        specialListContentAdapter = SpecialListContentAdapter(dataList)

        dataBinding.recyclerView.adapter = specialListContentAdapter

        specialListContentAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(baseAdapter, view, position)
        }

        // Video rows set their own click handler in the adapter, which reports here instead of
        // through the adapter's item click listener. Positions at or past the list size are
        // ignored.
        specialListContentAdapter.onPosterClickListener =
            object : SpecialListContentAdapter.OnPosterClickListener {
                override fun onPosterClick(position: Int) {
                    if (dataList.size > position) {
                        openContent(dataList[position].contentInfo)
                    }
                }
            }


        dataBinding.actionView.setOnClickListener { onButtonClick(item = it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The views must be set up before loading, so that dataList and the adapter exist before
        // any loaded detail is bound.
        setupViews()

        loadSpecial()
    }

    override fun startObserve() {

        viewModel.specialDetail.observe(this) {

            bindSpecialData(it)
        }

        viewModel.playAuth.observe(this) {
            handlePlayAuth(it)
        }

    }

    private fun loadSpecial() {
        // A missing extra becomes an empty ID, and that ID is still passed to loadSpecialList.
        specialId = intent.getStringExtra("special_id") ?: ""

        viewModel.loadSpecialList(specialId)
    }

    /**
     * 处理点击事件
     **/
    private fun onButtonClick(item: View?) {

    }

    /**
     * 处理item 点击事件
     **/
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter displays dataList directly, so an adapter position is also a dataList index.
        if (dataList.size > position) {
            openContent(dataList[position].contentInfo)
        }
    }

    /**
     * 打开 content 指向的页面
     **/
    private fun openContent(contents: Contents?) {
        // A row without content info opens nothing.
        if (contents == null) {
            return
        }

        // "tordaria" opens the small video screen. "article", "graphic" and every other type open
        // the article screen.
        when (contents.type) {
            "tordaria" -> {
                SmallVideoDetailActivity.launch(this, videoId = contents.contentId)
            }
            "article", "graphic" -> {
                ArticleDetailActivity.start(this, contents.contentId)
            }
            else -> {
                ArticleDetailActivity.start(this, graphicId = contents.contentId)
            }
        }
    }

    private fun bindSpecialData(specialDetail: SpecialDetailData) {
        // The header fields change only when the detail carries a special. The content list below
        // is rebuilt either way.
        specialDetail.special?.let {
            setToolbar(it.specialName)
            dataBinding.hitCount.text = specialDetail.special.hitCount.toString()
            dataBinding.time.text = TimeUtils.timeAnalysis(it.createTime, this)
        }

        // The list is refilled in place because the adapter holds this instance. A full
        // notifyDataSetChanged follows because the new rows may differ in count and in type.
        dataList.clear()
        dataList.addAll(buildItems(specialDetail.contents))


        specialListContentAdapter.notifyDataSetChanged()
    }

    /**
     * Maps each content to a row type in SpecialListContentAdapter, keeping the input order.
     * "tordaria" gives a vertical video row. Any other type with style "M_SinglePictureArticle"
     * gives a single-picture row, and everything else a multi-picture row. An empty input gives an
     * empty list.
     */
    fun buildItems(contents: List<Contents>): ArrayList<SpecialContentItem> {
        val list = arrayListOf<SpecialContentItem>()


        for (content in contents) {

            // The "article" branch and the else branch test the style the same way. Only
            // "tordaria" changes the row type by content type alone.
            when (content.type) {
                "tordaria" -> {
                    //小视频
                    list.add(SpecialContentItem(SpecialListContentAdapter.HOLDER_VER_VIDEO, content))
                }
                "article" -> {
                    //图文
                    if (content.style == "M_SinglePictureArticle") {
                        //单图样式
                        list.add(
                            SpecialContentItem(
                                SpecialListContentAdapter.HOLDER_NORMAL_ONE_PIC,
                                content
                            )
                        )
                    } else {
                        list.add(
                            SpecialContentItem(
                                SpecialListContentAdapter.HOLDER_NORMAL_MULTIPLE_PIC,
                                content
                            )
                        )
                    }
                }
                else -> {
                    if (content.style == "M_SinglePictureArticle") {
                        //单图样式
                        list.add(SpecialContentItem(SpecialListContentAdapter.HOLDER_NORMAL_ONE_PIC, content))
                    } else {
                        list.add(SpecialContentItem(SpecialListContentAdapter.HOLDER_NORMAL_MULTIPLE_PIC, content))
                    }
                }
            }

        }


        return list
    }

    private fun handlePlayAuth(data: PlayAuthData) {
        when (data.resultCode) {
            0, 1 -> {

            }
            else -> {
            }
        }
    }
}
