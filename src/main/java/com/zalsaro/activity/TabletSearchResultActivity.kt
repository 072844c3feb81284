/*
 * Search results screen whose ViewPager holds two SearchResultFragment tabs, "vod" and "live",
 * beside a search box and a list of popular tags. A search calls refresh() on the fragment of the
 * selected tab, and getKeyword gives the box's current text. Searches start from a non-empty
 * "key_word" launch extra, a popular-tag click, or typing, which posts a delayed Handler message
 * that handleMessage turns into a search.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalsaro.adapter.search.PopularAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.viewModel.SearchViewModel

import app.databinding.SwipeRecyclerBinding
import app.main.home.databinding.TabletSearchResultBinding
import app.home.search.DateFragmentPagerAdapter
import app.tablet.history.BaseSearchFragment
import app.tablet.history.SearchResultFragment

class TabletSearchResultActivity : BaseVMActivity<SearchViewModel, TabletSearchResultBinding>() {
    private var popularAdapter: PopularAdapter? = null
    private lateinit var fragmentList: MutableList<BaseSearchFragment<SearchViewModel, SwipeRecyclerBinding>>
    private lateinit var titleList: MutableList<String>
    private lateinit var pagerAdapter: DateFragmentPagerAdapter
    private val labels = mutableListOf<PopularTagData.Label>()
    /**
     * Set only from the launch extra or a tag click; typing does not update it, so getKeyword
     * reads the box instead.
     */
    private var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initSearchInput()
        // Runs after initViews, which creates fragmentList for searchCurrentTab, and after
        // initSearchInput so the text watcher is already attached.
        initKeyword()
        viewModel.loadPopularTags()
    }

    private fun initKeyword() {
        // A missing extra does nothing; an empty one only focuses the box; a non-empty one fills
        // it, moves the cursor to the end and searches.
        var keyword = intent.getStringExtra("key_word")
        keyword?.let {
            if (it.isNotEmpty()) {
                this.keyword = it
                findViewById<EditText>(R.id.et_search).setText(it)
                findViewById<EditText>(R.id.et_search).setSelection(this.keyword.length)
                findViewById<EditText>(R.id.et_search).requestFocus()
                searchCurrentTab()
            } else {
                findViewById<EditText>(R.id.et_search).requestFocus()
            }
        }
    }

    private fun initSearchInput() {
        findViewById<ImageView>(R.id.nav_back).setOnClickListener {
            onBackClick(it)
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val keyword = findViewById<EditText>(R.id.et_search).text.trim()
                // Search one second after non-blank input
                if (keyword.isNotEmpty()) {
                    // Earlier messages are not removed, so typing "a" at 0 ms and "b" at 500 ms
                    // queues messages for 1000 ms and 1500 ms; the first runs searchCurrentTab,
                    // which drops the second.
                    handler.sendEmptyMessageDelayed(HandlerSearchTime, 1000);
                } else {
                    // Clearing the box to blank cancels any pending search.
                    handler.removeMessages(HandlerSearchTime)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun initViews() {
        initPopularList()
        initTabs()
    }

    private fun initPopularList() {
        findViewById<RecyclerView>(R.id.rv_popular).apply {
            layoutManager = LinearLayoutManager(this@TabletSearchResultActivity)
            popularAdapter = PopularAdapter()
            adapter = popularAdapter
        }
        popularAdapter?.setOnItemClickListener { adapter, view, position ->
            onPopularItemClick(adapter, view, position)
        }
    }

    private fun initTabs() {
        // Titles and fragments are added in the same order, so tab 0 is vod and tab 1 is live.
        titleList = ArrayList()
        fragmentList = ArrayList()
        titleList.add(getString(R.string.search_vod))
        titleList.add(getString(R.string.search_live))
        fragmentList.add(SearchResultFragment("vod"))
        fragmentList.add(SearchResultFragment("live"))
        pagerAdapter = DateFragmentPagerAdapter(
            supportFragmentManager,
            fragmentList,
            titleList
        )
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = pagerAdapter
        findViewById<SuperTabLayoutView>(R.id.tab_layout).run {
            bindData(this@TabletSearchResultActivity, true)
            setupWithViewPager(viewPager)

        }
    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_search_result

    override fun initVM() = ViewModelProvider(this)[SearchViewModel::class.java]

    override fun startObserve() {
        viewModel.popularData.observe(this, ::showPopularTags)
    }

    private fun showPopularTags(data: PopularTagData) {
        val labels = data.labels
        // Null or empty labels keep the previous list and its visibility.
        if (labels.isNullOrEmpty()) {
            return
        }

        findViewById<TextView>(R.id.tv_popular).setVisibility(View.VISIBLE)
        // Replaced in step with popularAdapter so click positions index into labels.
        this.labels.clear()
        this.labels.addAll(labels)
        popularAdapter?.setList(labels)
    }

    /**
     * Returning true marks the message handled; other what values are ignored.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            HandlerSearchTime -> searchCurrentTab()
        }
        return true
    }

    /**
     * Closes this screen when back is clicked.
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Gets the keyword from current EditText.
     */
    fun getKeyword(): String {
        return findViewById<EditText>(R.id.et_search).text.toString()
    }

    /**
     * Puts the clicked popular label into the search box and searches the current tab.
     *
     * @param adapter adapter of the popular labels.
     * @param view clicked view sent from callback.
     * @param position clicked position sent from callback.
     */
    private fun onPopularItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The setText below fires the watcher, which posts a delayed search; searchCurrentTab then
        // removes it, so one tap gives one refresh.
        keyword = labels[position].labelName
        findViewById<EditText>(R.id.et_search).setText(keyword)
        findViewById<EditText>(R.id.et_search).setSelection(keyword.length)
        findViewById<EditText>(R.id.et_search).requestFocus()

        searchCurrentTab()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Without this, a queued message could refresh a fragment after the screen is destroyed.
        handler.removeMessages(HandlerSearchTime)
    }

    private fun searchCurrentTab() {
        // Cancels every queued delayed search, so a search from any source runs once per call.
        handler.removeMessages(HandlerSearchTime)
        // currentItem indexes fragmentList in tab order, so only the visible tab is refreshed.
        val item = fragmentList[findViewById<ViewPager>(R.id.view_pager).currentItem]
        item?.refresh()
    }

    companion object {
        // Message that triggers a search of the current tab
        private const val HandlerSearchTime = 1001

    }

    /**
     * Initialized at construction, before onCreate attaches the watcher; without a Looper argument
     * it uses the constructing thread's Looper, the main thread for an activity.
     */
    private val handler = Handler { msg -> handleMessage(msg) }
}
