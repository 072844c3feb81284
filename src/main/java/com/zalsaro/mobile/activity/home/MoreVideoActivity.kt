/*
 * Shows a three-column grid filled by the view model. onCreate reads the title and category-id
 * extras, sets up the list and tap handling, then asks the view model to load. startObserve
 * replaces the adapter's list each time categoryContent emits. start writes the extras under the
 * same private keys that onCreate reads.
 */
package com.zalsaro.mobile.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.SearchListBindingImpl
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.mobile.adapter.CategoryAdapter
import com.zalsaro.network.viewModel.HomeViewModel

/**
 * A category's titles as a poster grid, opened from a home row's "category" item: its url is the
 * category id, its title the screen's title. A tap opens the title's details.
 */
class MoreVideoActivity : BaseVMActivity<HomeViewModel, SearchListBindingImpl>() {
    /**
     * Starts empty; setList fills it when the content arrives.
     */
    private val adapter = CategoryAdapter(mutableListOf())

    override fun provideContentViewId() = R.layout.activity_more_video

    override fun initVM() = ViewModelProvider(this).get(HomeViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(KEY_TITLE)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = GridLayoutManager(this@MoreVideoActivity, 3)
            adapter = this@MoreVideoActivity.adapter
        }
        // position indexes adapter.data, which is the list last passed to setList.
        adapter.setOnItemClickListener { _, _, position -> VodActivity2.start(this, adapter.data[position].contentId) }
        // A missing id becomes an empty string, so the load still runs.
        viewModel.loadCategoryContent(intent.getStringExtra(KEY_URL).orEmpty())
    }

    override fun startObserve() {
        viewModel.categoryContent.observe(this) { adapter.setList(it.contents) }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        /**
         * A null context does nothing. A null url or title arrives as a missing extra, which shows
         * as an empty title and loads with an empty id.
         */
        fun start(context: Context?, url: String?, title: String?) {
            context?.startActivity(Intent(context, MoreVideoActivity::class.java)
                .putExtra(KEY_URL, url).putExtra(KEY_TITLE, title))
        }
    }
}
