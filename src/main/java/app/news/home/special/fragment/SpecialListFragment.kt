/*
 * Lists one menu's special recommendations. initView sets up the list and the refresh listener,
 * then reads the menu id and starts a refresh. The refresh asks HomeViewModel for that menu's
 * recommendations. The observer then ends the refresh, rebuilds the shared item list from the
 * result and redraws the adapter.
 */
package app.news.home.special.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.special.adapter.SpecialFragmentAdapter
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.viewModel.HomeViewModel
import app.ui.binding4.SpecialContentBinding
import app.news.home.special.entity.SpecialRecommendItem
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class SpecialListFragment : BaseVMFragment<HomeViewModel, SpecialContentBinding>() {

    private lateinit var specialFragmentAdapter: SpecialFragmentAdapter
    /**
     * The adapter holds this same list instance, so the list is refilled in place rather than
     * replaced.
     */
    private lateinit var dataList: ArrayList<app.news.home.special.entity.SpecialRecommendItem>
    /**
     * Set from the arguments in loadMenuArguments; it stays 0 until then.
     */
    private var menuId = 0

    companion object {
        /**
         * Create the fragment through this method, because loadMenuArguments calls
         * requireArguments, which throws when no arguments are set.
         */
        fun newInstance(menuId: Int): Fragment {
            val f = SpecialListFragment()
            val args = Bundle()
            args.putInt("menu_id", menuId)
            f.arguments = args
            return f
        }
    }

    override fun createViewLayoutId(): Int = R.layout.fragment_special

    override fun initVM(): HomeViewModel = HomeViewModel()

    override fun initView() {
        // Setup must come first: starting the refresh in loadMenuArguments leads to the refresh
        // listener, which must already be registered and must see the menu id.
        setupRecyclerView()
        loadMenuArguments()
    }

    override fun startObserve() {
        viewModel.menuRecommendList.observe(this) {
            // The refresh ends on every delivered value, including null or empty results.
            dataBinding.refreshLayout.finishRefreshing()
            bindRecommends(it)
            specialFragmentAdapter.notifyDataSetChanged()
        }
    }

    private fun loadMenuArguments() {
        menuId = requireArguments().getInt("menu_id")
        dataBinding.refreshLayout.startRefresh()
    }

    private fun setupRecyclerView() {
        dataList = ArrayList()

        specialFragmentAdapter =
            SpecialFragmentAdapter(dataList).apply {
                // item clicks are not handled on this page
                setOnItemClickListener { adapter, view, position -> }
            }


        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = specialFragmentAdapter

        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(layout: TwinklingRefreshLayout) {
                // Each pull or startRefresh reloads with the current menuId; the results arrive
                // through menuRecommendList.
                viewModel.loadMenuRecommend(menuId)
            }
        })

    }


    private fun bindRecommends(recommendList:List<HomeMenuRecommend.Menu.Recommend>?) {
        // Clearing first means a null or empty result leaves the list empty instead of showing the
        // previous items.
        dataList.clear()
        if (recommendList.isNullOrEmpty()) {
            return
        }

        //HomeMenuRecommend.Menu.Recommend.style: M_CycleHorizontalPicturesSpecial 轮播横图
        val count = recommendList.size
        // Each known style maps to an item type: cycle horizontal pictures 0, big title buttons 1,
        // picture buttons 2 and vertical list 3. Other styles are dropped.
        for (i in 0 until count) {
            recommendList[i].also {
                when (it.style) {
                    "M_NormalPictureButtonsSpecial" -> {//常规图片按钮专题
                        val item =
                            app.news.home.special.entity.SpecialRecommendItem(
                                2,
                                it
                            )
                        dataList.add(item)
                    }
                    "M_NormalVerticalListSpecial" -> {//常规图片列表专题
                        val item =
                            app.news.home.special.entity.SpecialRecommendItem(
                                3,
                                it
                            )
                        dataList.add(item)
                    }
                    "M_CycleHorizontalPicturesSpecial" -> {
                        val item =
                            app.news.home.special.entity.SpecialRecommendItem(
                                0,
                                it
                            )
                        dataList.add(item)
                    }
                    "M_NormalBigTitleButtonsSpecial" -> {//常规大标题按钮专题
                        val item =
                            app.news.home.special.entity.SpecialRecommendItem(
                                1,
                                it
                            )
                        dataList.add(item)
                    }
                }
            }
        }
    }
}
