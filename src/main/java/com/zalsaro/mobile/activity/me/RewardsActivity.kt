/*
 * Shows the rewards mall as a two-column grid and offers a check-in action and a link to the
 * rewards record screen. onCreate builds the adapter and the click handlers, then asks the view
 * model to load rewards info and mall products. Each list published through mallProducts replaces
 * the adapter contents. Each true value from checkInResult opens a new check-in dialog.
 */
package com.zalsaro.mobile.activity.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.CheckInDialog
import app.ui.binding4.RewardsBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.RewardsMallAdapter
import com.zalsaro.network.viewModel.RewardsViewModel

class RewardsActivity : BaseVMActivity<RewardsViewModel, RewardsBinding>() {

    private lateinit var rewardsMallAdapter: RewardsMallAdapter
    /**
     * Starts empty so the adapter can be built before any products arrive; each mallProducts
     * update replaces it as a whole.
     */
    private var rewardsList: List<String> = ArrayList()
    /**
     * Holds only the most recently created check-in dialog, so onDestroy dismisses just that one.
     */
    private var loadingDialog: CheckInDialog? = null

    override fun provideContentViewId(): Int = R.layout.activity_rewards

    private fun initRecycler() {
        // LiveData delivers values only after the activity has started, and by then onCreate has
        // set this lateinit adapter, which the mallProducts observer relies on.
        rewardsMallAdapter = RewardsMallAdapter(R.layout.item_rewards_mall, rewardsList)
        val layout = GridLayoutManager(this, 2)
        dataBinding.recyclerView.layoutManager = layout
        dataBinding.recyclerView.adapter = rewardsMallAdapter

        dataBinding.refreshButton.setOnClickListener {
            onRefreshClick(it)
        }
        dataBinding.recordButton.setOnClickListener {
            onRecordClick(it)
        }
    }

    private fun onRecordClick(v: View) {
        startActivity(Intent(this, RewardsRecordActivity::class.java))
    }

    private fun onRefreshClick(v: View) {
        // The refresh button triggers a check-in rather than reloading the product list.
        viewModel.checkIn()
    }

    override fun initVM(): RewardsViewModel = ViewModelProvider(this)[RewardsViewModel::class.java]

    override fun startObserve() {
        viewModel.checkInResult().observe(this@RewardsActivity) {
            showLoadingDialog(it)
        }
        viewModel.mallProducts.observe(this@RewardsActivity) {
            rewardsList = it
            rewardsMallAdapter.setList(rewardsList)
        }
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        // A false value does nothing and leaves any shown dialog in place. Each true value builds
        // a fresh dialog and overwrites the stored reference.
        if (isLoading) {
            loadingDialog = CheckInDialog(this@RewardsActivity)
            loadingDialog?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar("Rewards")
        initRecycler()
        viewModel.loadRewardsInfo()
        viewModel.loadMallProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }
}
