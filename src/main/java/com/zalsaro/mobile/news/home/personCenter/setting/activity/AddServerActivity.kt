/*
 * Collects a name, address and tenant for a new server and hands it back to the caller as an
 * activity result. initViews labels the three reused item panels and makes the title view the save
 * control. saveServer validates the inputs, serializes a ServerData with Gson and returns it under
 * the server_data extra with RESULT_OK before finishing. ServerSettingActivity reads that extra
 * under request code 0, so the key must stay in step with it.
 */
package com.zalsaro.mobile.news.home.personCenter.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.ItemPanelBinding
import app.server.model.ServerData
import com.google.gson.Gson
import com.zalsaro.common.CommonManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.EmptyViewModel

class AddServerActivity : BaseVMActivity<EmptyViewModel, ItemPanelBinding>() {

    override fun initVM(): EmptyViewModel {
        return ViewModelProvider(this)[EmptyViewModel::class.java]
    }

    override fun provideContentViewId(): Int = R.layout.activity_add_server

    override fun startObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupToolbar()
    }

    fun setupToolbar() {
        setToolbar(getString(R.string.setting_add_server))
    }

    fun initViews() {
        dataBinding.secondItem.title.text = getString(R.string.setting_add_server_name)
        dataBinding.firstItem.title.text = getString(R.string.setting_add_server_address)
        dataBinding.thirdItem.title.text = getString(R.string.setting_add_server_tenant)
        dataBinding.titleView.setOnClickListener({ onSaveClick(it) })
    }

    private fun onSaveClick(view: View) {
        saveServer()
    }

    fun saveServer() {
        val name = dataBinding.secondItem.input.text.toString()
        val address = dataBinding.firstItem.input.text.toString()
        val tenant = dataBinding.thirdItem.input.text.toString()
        // All three fields are required. If any one is empty, a toast is shown and the screen
        // stays open with no result set.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(tenant)) {
            Toast.makeText(
                CommonManager.context,
                getString(R.string.setting_add_server_remind),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // New entries start unselected. ServerSettingActivity recomputes the selection from
            // the current tenant code after adding them.
            val serverData = ServerData(name, address, tenant, false)
            val server = Gson().toJson(serverData)
            setResult(Activity.RESULT_OK, Intent().putExtra("server_data", server))
            finish()
        }
    }

}
