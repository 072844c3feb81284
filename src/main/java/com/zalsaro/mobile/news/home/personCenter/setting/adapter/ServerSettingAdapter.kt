package com.zalsaro.mobile.news.home.personCenter.setting.adapter

import android.os.Bundle
import android.widget.RadioButton
import app.api.ToastUtils
import app.network.NetworkManager
import app.network.PlayerNetWorkManager
import app.server.model.ServerData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R

/**
 * The servers the app can talk to, the one in use checked. Tapping another switches the app's
 * server address and tenant code to it at once and tells the change listener, which tries the
 * new server; applyServerChange then keeps it (checked and saved), reinitApi goes back to the
 * server used before and says so.
 */
class ServerSettingAdapter(layoutResId: Int, data: MutableList<ServerData>) :
    BaseQuickAdapter<ServerData, BaseViewHolder>(layoutResId, data) {
    private var onChangeClick: (() -> Unit)? = null
    private var previous: ServerData? = null
    private var pending: ServerData? = null

    fun setOnChangeClickListener(listener: () -> Unit) {
        onChangeClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ServerData) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.detail, item.apiAddress)
        holder.getView<RadioButton>(R.id.checkbox).isChecked = item.isSelected
        holder.itemView.setOnClickListener {
            if (!item.isSelected) {
                previous = data.firstOrNull { it.isSelected }
                pending = item
                // An address the network layer can't take is handled as an unreachable server.
                try {
                    use(item)
                } catch (e: IllegalArgumentException) {
                    reinitApi()
                    return@setOnClickListener
                }
                onChangeClick?.invoke()
            }
        }
    }

    fun applyServerChange() {
        val chosen = pending ?: return
        data.forEach { it.isSelected = it.apiAddress == chosen.apiAddress && it.id == chosen.id }
        Hawk.put(SERVER_LIST, data)
        pending = null
        notifyDataSetChanged()
    }

    fun reinitApi() {
        previous?.let(::use)
        pending = null
        ToastUtils.showToast(R.string.setting_server_failed, context)
    }

    fun onSaveState(outState: Bundle) {
        outState.putString(KEY_PREVIOUS, gson.toJson(previous))
        outState.putString(KEY_PENDING, gson.toJson(pending))
    }

    fun onRestoreState(state: Bundle) {
        previous = gson.fromJson(state.getString(KEY_PREVIOUS), ServerData::class.java)
        pending = gson.fromJson(state.getString(KEY_PENDING), ServerData::class.java)
    }

    private fun use(server: ServerData) {
        UserInfoUtils.saveCurApiAddress(server.apiAddress)
        UserInfoUtils.saveCurTenantCode(server.id)
        NetworkManager.apiProvider.initRetrofit(context)
        PlayerNetWorkManager.getInstance().init(context)
    }

    companion object {
        private const val SERVER_LIST = "serverSettingList"
        private const val KEY_PREVIOUS = "server_previous"
        private const val KEY_PENDING = "server_pending"
        private val gson = Gson()
    }
}
