/*
 * Lets the user pick a phone area code from a list loaded by LoginViewModel and returns it to the
 * caller. onCreate requests the list, builds the RecyclerView and AreaAdapter2, then attaches the
 * item click listener. When areaCodeListResult delivers data, the entries are appended to areaList
 * and pushed to the adapter. Picking a row stores the code through UserInfoUtils and finishes with
 * RESULT_OK, passing back the combined name and code and the bare code as extras.
 */
package com.zalsaro.mobile.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import app.ui.binding4.ImageRecyclerBinding
import app.area.adapter.AreaAdapter2
import app.constant.ExtraKeys
import com.zalsaro.network.bean.login.AreaData
import com.zalsaro.network.viewModel.LoginViewModel

class AreaActivity : BaseVMActivity<LoginViewModel,ImageRecyclerBinding>() {
    /**
     * This list is handed to the adapter at construction and is filled only in onAreaDataLoaded.
     */
    private val areaList = ArrayList<AreaData.PhoneAreaCode>()
    private var adapter: AreaAdapter2? = null
    override fun provideContentViewId(): Int {
        return R.layout.activity_area
    }

    override fun startObserve() {
        viewModel.areaCodeListResult.observe(this){ data: AreaData? ->
            onAreaDataLoaded(data)
        }
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.getAreaCodeList()
        initRecyclerView()
        // bindItemClick dereferences adapter with !!, so it has to follow initRecyclerView.
        bindItemClick()
    }

    fun initRecyclerView() {
        dataBinding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.layoutManager = layoutManager
        adapter = AreaAdapter2(areaList,this)
        dataBinding.recyclerView.adapter = adapter
    }

    private fun onAreaDataLoaded(data: AreaData?){
        // A null result leaves the list as it was.
        if (data == null) {
            return
        }
        val list = data.phoneAreaCodeList
        areaList.addAll(list)

        adapter!!.setAreas(areaList)
    }

    fun bindItemClick() {
        adapter!!.setOnMyItemClickListener { position, list ->
            onAreaSelected(position,list)
        }
    }

    private fun onAreaSelected(position: Int, list: java.util.ArrayList<AreaData.PhoneAreaCode>) {
        val phoneAreaCode = list[position]
        // Combined label: an area name "X" with code "+1" gives "X +1". This string is saved and
        // returned under areaKey, while the bare code goes under numberKey.
        val fullArea = phoneAreaCode.areaName + " " + phoneAreaCode.phoneAreaCode
        UserInfoUtils.setAreaNum(phoneAreaCode.phoneAreaCode)
        UserInfoUtils.saveFullAreaCode(fullArea)
        val intent = Intent()
        intent.putExtra(ExtraKeys.areaKey, fullArea)
        intent.putExtra(ExtraKeys.numberKey, phoneAreaCode.phoneAreaCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
