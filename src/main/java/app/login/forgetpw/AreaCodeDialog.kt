/*
 * Shows phone area codes fetched through LoginViewModel and reports the tapped one to a callback
 * as "name code" text. onCreate builds the adapter and RecyclerView, then asks the view model for
 * the list. The result arrives through areaCodeListResult, whose observer hands it to
 * handleAreaData to preselect the stored code and fill the adapter. onStart and onStop attach and
 * detach that observer, and handledAreaData keeps one result object from being applied twice when
 * the dialog is reopened.
 */
package app.login.forgetpw

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ToastUtils
import app.tablet.login.AreaCodeDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.login.AreaData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import com.zalsaro.tablet_login.adapter.AreaAdapter

class AreaCodeDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, AreaCodeDialogBinding>(activity) {
    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_area

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    private lateinit var areaAdapter: AreaAdapter
    /**
     * Nullable, so a tap before setAreaSelectedCallback is silently ignored.
     */
    private var areaSelectedCallback: ((String) -> Unit)? = null
    private var handledAreaData: AreaData? = null

    private fun setupRecyclerView() {
        areaAdapter = AreaAdapter().apply {
            // Marks the tapped row selected, then joins that row's name and code with a space,
            // e.g. name "X" and code "+1" give "X +1".
            setOnItemClickListener { _, _, position ->
                areaAdapter.selectItem(position)
                val areaCode =
                    "${areaAdapter.data[position].areaName} ${areaAdapter.data[position].phoneAreaCode}"
                areaSelectedCallback?.invoke(areaCode)

            }
        }

        findViewById<RecyclerView>(R.id.rv_area).apply {
            layoutManager = LinearLayoutManager(
                this@AreaCodeDialog.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = areaAdapter
        }

        // Issued only after areaAdapter is assigned, since handleAreaData writes to that lateinit
        // field when the result is delivered.
        viewModel.getAreaCodeList()
    }

    fun setAreaSelectedCallback(callback: (String) -> Unit) {
        areaSelectedCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
    }

    // Preselects the stored area code (or the default one) and fills the list
    fun handleAreaData(data: AreaData) {
        // A nonzero resultCode only shows an error toast and leaves the list untouched.
        if (data.resultCode == 0) {
            var areaSelectedNumber = 0
            val showAreaCode =
                if (UserInfoUtils.getFullAreaCode().isNullOrEmpty())
                    context.getString(R.string.sign_up_area_code)
                else UserInfoUtils.getFullAreaCode()
            // Takes the text after the last space as the code, e.g. "Name +44" yields "+44"; a
            // value without a space is used whole.
            val areaCode = showAreaCode.split(" ").last()
            // Looks for the first row whose code matches; if none does, the selection stays at
            // index 0.
            for (i in 0..data.phoneAreaCodeList.size - 1) {
                if (data.phoneAreaCodeList[i].phoneAreaCode == areaCode) {
                    areaSelectedNumber = i
                    break
                }
            }
            areaAdapter.selectedPosition = areaSelectedNumber
            areaAdapter.addData(data.phoneAreaCodeList)
        }else{
            ToastUtils.showErrorCode(data.resultCode, context)
        }
    }

    override fun startObserve() {
        // Uses the activity as lifecycle owner; onStop removes the observer when the dialog
        // closes and onStart adds it back, skipping a result that was already handled.
        viewModel.areaCodeListResult.observe(activity) {
            // Compares by reference: LiveData replays its latest value to a newly added observer,
            // and this check drops that replay when it is the same object handled before.
            if (it !== handledAreaData) {
                handledAreaData = it
                handleAreaData(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Adds the observer only when none is registered, so repeated onStart calls do not stack
        // observers.
        if (!viewModel.areaCodeListResult.hasObservers()) startObserve()
    }

    override fun onStop() {
        // removeObservers drops every observer tied to the activity on this LiveData, before the
        // dialog's own stop handling runs.
        viewModel.areaCodeListResult.removeObservers(activity)
        super.onStop()
    }
}
