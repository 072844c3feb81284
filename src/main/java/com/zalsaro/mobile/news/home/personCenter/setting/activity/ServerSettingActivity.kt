/*
 * Manages a persisted list of selectable servers shown in a RecyclerView. The list lives in
 * servers and is stored in Hawk under serverSettingList; on first run, or when the stored list is
 * empty, it is seeded with defaults. Each load and each add recomputes the selection from the
 * current tenant code. Tapping change in the adapter asks HomeViewModel to reload menu data, and
 * the menuLoaded result tells the adapter either to apply the switch or to reinit the API. New
 * servers come back from AddServerActivity as JSON.
 */
package com.zalsaro.mobile.news.home.personCenter.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.mobile.databinding.ServerSettingBinding
import app.server.model.ServerData
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.zalsaro.common.CommonManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.personCenter.setting.adapter.ServerSettingAdapter
import com.zalsaro.network.viewModel.HomeViewModel

class ServerSettingActivity : BaseVMActivity<HomeViewModel, ServerSettingBinding>() {
    lateinit var serverAdapter: ServerSettingAdapter
    /**
     * Additions mutate this list in place, because the adapter is built with this same instance.
     */
    var servers = mutableListOf<ServerData>()

    override fun initVM(): HomeViewModel {
        return ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun provideContentViewId(): Int = R.layout.activity_server_setting

    override fun startObserve() {
        viewModel.menuLoaded.observe(this) { onLoadResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initServerList must run first, because it may replace servers with the stored list and
        // the adapter captures whichever instance exists when it is built.
        initServerList()
        initRecyclerView()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // serverAdapter is lateinit and is already set at this point, because Android calls
        // onRestoreInstanceState after onCreate.
        serverAdapter.onRestoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        serverAdapter.onSaveState(outState)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the one passed in onAddClick.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val serverDataStr = data.getStringExtra("server_data")
                // Gson returns null for a null extra, and the check below skips that case.
                val addServer = Gson().fromJson(serverDataStr, ServerData::class.java)
                if (addServer != null) {
                    servers.add(addServer)
                    applyTenantCodes()
                    // The whole list is stored again so that the new entry survives restarts.
                    Hawk.put("serverSettingList", servers)
                    serverAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onLoadResult(success: Boolean) {
        if (success) {
            serverAdapter.applyServerChange()
        } else {
            serverAdapter.reinitApi()
        }
    }

    fun applyTenantCodes() {
        val tenantCode = UserInfoUtils.getCurTenantCode()
        servers.forEach {
            // Example: with tenant code T, every entry whose id equals T becomes selected and all
            // others are cleared. If none match, nothing is selected.
            it.isSelected = it.id == tenantCode
        }
    }

    fun initServerList() {
        setToolbar(getString(R.string.setting_server))

        if (!Hawk.contains("serverSettingList")) {
            addDefaultServers()
        } else {
            // This replaces the field with the stored list. If the stored list is empty, it falls
            // through to the defaults, which are appended to it.
            servers = Hawk.get("serverSettingList")
            if (servers.isEmpty()) {
                addDefaultServers()
            } else {
                applyTenantCodes()
            }
        }
    }

    // Fills the list with the built-in servers and stores it
    fun addDefaultServers() {
        servers.add(
            ServerData(
                "mainserver",
                UserInfoUtils.getCurApiAddress().toString(),
                UserInfoUtils.getCurTenantCode().toString(),
                true
            )
        )
        servers.add(
            ServerData(
                "saas",
                "http://saas.host.example:8888",
                "<TENANT_CODE_SAAS>",
                false
            )
        )
        servers.add(
            ServerData(
                "saasTwo",
                "http://10.10.63.33:8999",
                "<TENANT_CODE_SAAS_TWO>",
                false
            )
        )
        servers.add(
            ServerData(
                "tablet_test",
                "https://api.host.example",
                "<TENANT_CODE_TABLET_TEST>",
                false
            )
        )
        // The hard-coded true flag on the first entry is recomputed here from the tenant code
        // before saving.
        applyTenantCodes()
        Hawk.put("serverSettingList", servers)
    }

    fun initRecyclerView() {
        serverAdapter = ServerSettingAdapter(R.layout.item_server_setting_item, servers)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(CommonManager.context)
        dataBinding.recyclerView.adapter = serverAdapter

        serverAdapter.setOnChangeClickListener {
            // The result arrives through menuLoaded and is handled in onLoadResult.
            viewModel.loadMenuData(true)
        }

        dataBinding.addButton.setOnClickListener({ onAddClick(it) })
    }

    private fun onAddClick(view: View) {
        startActivityForResult(
            Intent(this, AddServerActivity::class.java),
            0
        )
    }
}
