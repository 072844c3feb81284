/*
 * Lists the user's reward records vertically and shows an empty view whose button closes the
 * screen. onCreate builds the adapter, attaches the empty view and layout manager, then asks the
 * view model to load records. Each list published through records replaces the adapter contents.
 */
package com.zalsaro.mobile.activity.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.RecyclerLayoutBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.RewardsRecordAdapter
import com.zalsaro.network.viewModel.RewardsViewModel

class RewardsRecordActivity : BaseVMActivity<RewardsViewModel, RecyclerLayoutBinding>() {

    lateinit var recordAdapter: RewardsRecordAdapter
    /**
     * Starts empty so the adapter has a list before the first load completes.
     */
    var records: List<String> = ArrayList()

    override fun provideContentViewId(): Int = R.layout.activity_rewards_record
    override fun initVM(): RewardsViewModel = ViewModelProvider(this)[RewardsViewModel::class.java]
    override fun startObserve() {
        viewModel.records.observe(this) {
            records = it
            // LiveData delivers values only once the activity has started, and by then onCreate
            // has initialised recordAdapter.
            recordAdapter.setList(records)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar("Rewards Record")
        recordAdapter = RewardsRecordAdapter(R.layout.item_rewards_record, records)
        // Inflated with no parent, so layout params on the root of the layout file are not
        // applied.
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.empty_view_records_record, null)
        // The check_in button in the empty view only finishes this screen; it does not start a
        // check-in itself.
        emptyView.findViewById<View>(R.id.check_in)
            .setOnClickListener { onBackClick(it) }
        recordAdapter.setEmptyView(emptyView)
        val layout = LinearLayoutManager(this)
        dataBinding.recyclerView.layoutManager = layout
        dataBinding.recyclerView.adapter = recordAdapter
        viewModel.loadRewardsRecords()
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
