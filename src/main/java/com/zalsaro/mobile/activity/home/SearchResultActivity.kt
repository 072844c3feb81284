/*
 * Shows search results in a tabbed pager for a query passed in through the "key_work" extra.
 * onCreate copies that query into the search input. initViewPager then builds five result
 * fragments with matching titles and binds them to the pager and tab layout. Pressing Enter in the
 * input re-runs onLazyLoad on whichever fragment the pager is showing, and getSearchText exposes
 * the input's current text. initViewPager must run before the key listener can fire, because the
 * listener reads homepageAdapter.
 */
package com.zalsaro.mobile.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import app.base.BaseBindingFragment
import app.ui.binding4.MainTabBinding
import app.personcenter.pager.DatePagerAdapter
import app.search.fragment.SearchGraphicFragment
import app.search.fragment.SearchRecommendFragment
import app.search.fragment.SearchUserFragment
import app.search.fragment.SearchVideoFragment
import com.zalsaro.network.viewModel.SearchViewModel

/**
 * 搜索界面
 */
class SearchResultActivity :  BaseVMActivity<SearchViewModel, MainTabBinding>(){
    /**
     * Both lists are lateinit and are created in initViewPager just before initTabData fills them,
     * so touching either one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentList:ArrayList<BaseBindingFragment<SearchViewModel, *>>
    private lateinit var titleList: ArrayList<String>
    private lateinit var homepageAdapter: DatePagerAdapter
    override fun provideContentViewId(): Int {
        return R.layout.activity_search_result
    }

    override fun startObserve() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        val searchResult = bundle?.getString("key_work","") // 返回填充默认值
        intent.getStringExtra("key_work")
        // A missing bundle or extra yields null, and an empty value is skipped, so in both cases
        // the input keeps its layout default.
        searchResult?.let {
            if (searchResult.isNotEmpty()) {
                dataBinding.searchInput.setText(searchResult)
            }
        }

        dataBinding.titleText.setOnClickListener{
            onBackClick(it)
        }

        initViewPager()

        dataBinding.searchInput.setOnKeyListener(View.OnKeyListener { view, keyCode, keyEvent ->
            val action = keyEvent.action
            // Only a key-up of the Enter key with non-empty input reaches the reload; for example,
            // Enter on an empty field does nothing.
            if (action == KeyEvent.ACTION_UP) {
                val s =  dataBinding.searchInput.text
                if (s.length > 0) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // The adapter returns the fragment the pager actually shows, which after
                        // recreation is the restored instance rather than the one in fragmentList.
                        homepageAdapter.startUpdate(dataBinding.viewPager)
                        val current = homepageAdapter.instantiateItem(dataBinding.viewPager, dataBinding.viewPager.currentItem)
                        homepageAdapter.finishUpdate(dataBinding.viewPager)
                        (current as? BaseBindingFragment<*, *>)?.onLazyLoad()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's default key handling
            // still runs after the reload.
            return@OnKeyListener false
        })

        // Tapping the back icon replaces this screen with SearchActivity through onSearchBarClick.
        dataBinding.backIcon.setOnClickListener{
            onSearchBarClick(it)
        }
    }

    /**
     *  搜索栏点击跳转搜索界面
     */
    fun onSearchBarClick(view: View ) {
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
        // Passing 0 for both resources turns off the enter and exit animations. finish then
        // removes this screen, so going back from SearchActivity does not return here.
        overridePendingTransition(0,0)
        finish()
    }

    /**
     *  回退
     */
    fun onBackClick(view: View) {
        finish()
    }

    fun getSearchText():String {
        // Read fresh on each call, so it reflects edits made after launch and not just the initial
        // extra.
        return dataBinding.searchInput.text.toString()
    }

    fun initTabData() {
        titleList.add(this.getString(R.string.search_category_vod))
        titleList.add(this.getString(R.string.search_category_news))
        titleList.add(this.getString(R.string.search_category_videos))
        titleList.add(this.getString(R.string.search_category_live))
        titleList.add(this.getString(R.string.search_category_user))

        // Fragment order matches titleList: index 0 is the vod list and index 3 the live list.
        // Both are SearchVideoFragment and differ only by the argument passed to newInstance.
        fragmentList.add(SearchVideoFragment.newInstance("vod")) //点播
        fragmentList.add(SearchGraphicFragment()) //新闻
        fragmentList.add(SearchRecommendFragment()) //視訊
        fragmentList.add(SearchVideoFragment.newInstance("live")) //直播
        fragmentList.add(SearchUserFragment()) //用户
    }

    fun initViewPager() {
        // Fresh lists are made on each call, and the adapter receives these same instances, so
        // tabs are added before the adapter is built.
        titleList =  ArrayList()
        fragmentList = ArrayList()
        initTabData()//标题和fragment 数据初始化
        //初始化ViewPager 设置适配器
        homepageAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = homepageAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)//关联
        dataBinding.tabLayout.bindData(this,true)
    }

    override fun initVM(): SearchViewModel {
        // A new SearchViewModel is constructed on each call rather than obtained from a
        // ViewModelProvider.
        return SearchViewModel()
    }
}
