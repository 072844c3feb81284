/*
 * Lets the user type a redemption code, submits it through the activity-scoped PayViewModel and
 * shows a success or error toast from the result. The observer is attached while the dialog is
 * started and removed when it stops, and the awaitingResult flag ties each shown result to a
 * submit made from this dialog.
 */
package app.account.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.tablet_login.R

import app.api.ToastUtils
import app.tv.tablet.login.RedemptionCodeBinding

class RedemptionCodeDialog(private val activity: FragmentActivity) :
    BaseVMDialog<PayViewModel, RedemptionCodeBinding>(activity) {

    private var code: String = ""

    private var awaitingResult = false

    /**
     * LiveData hands its latest value to an observer as soon as it is attached, so without this
     * flag a result left from an earlier redemption would raise a toast on start; the flag is
     * cleared before handling, so each submit shows at most one result.
     */
    private val redeemObserver = Observer<ResultCodeData> {
        if (awaitingResult) {
            awaitingResult = false
            onRedeemResult(it)
        }
    }

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { view ->
            onSubmitClick(view)
        }
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_dialog_redemption_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        viewModel.redemptionCodeResult.observe(activity, redeemObserver)
    }

    override fun onStop() {
        super.onStop()
        viewModel.redemptionCodeResult.removeObserver(redeemObserver)
    }

    override fun startObserve() {
        // The activity is the owner; the observer is removed when the dialog stops and added
        // again when it starts.
        viewModel.redemptionCodeResult.observe(activity, redeemObserver)
    }

    override fun initVM(): PayViewModel {
        val activity = getActivity(context) as AppCompatActivity
        val viewModelProvider = ViewModelProvider(activity)
        return viewModelProvider[PayViewModel::class.java]
    }

    private fun onSubmitClick(view: View) {
        code = (findViewById<EditText>(R.id.et_code)).text.toString().trim()
        // A blank or all-space entry trims to empty and is rejected with error code 1042 without
        // any request.
        if (code.isNotEmpty()) {
            awaitingResult = true
            viewModel.redeemCode(code)
        } else {
            ToastUtils.showErrorCode(1042,context)
        }
    }

    private fun onRedeemResult(data: ResultCodeData) {
        // A resultCode of 0 counts as success; any other code is passed to showErrorCode.
        if (data.resultCode == 0) {
            ToastUtils.showToast(R.string.redemption_code_success_msg,context)
        } else {
            ToastUtils.showErrorCode(data.resultCode,context)
        }
    }
}
