/*
 * Lets the user enter a redemption code, sends it to the pay view model and reports the outcome in
 * one tips dialog. The submit button drives redeemCode, and the result comes back through the
 * redemptionCodeResult LiveData observed in startObserve. startObserve also creates the dialog, so
 * the dialog must exist before any result can be shown. showRedeemResult picks the message from
 * the result code, and onDestroy dismisses the dialog.
 */
package com.zalsaro.mobile.activity.me

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog.TipsDialog
import app.ui.binding4.RedeemCodeBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.PayViewModel

class RedeemCodeActivity : BaseVMActivity<PayViewModel, RedeemCodeBinding>() {

    /**
     * Created in startObserve and reused for every result; while it is null, the safe calls in
     * showRedeemResult show nothing.
     */
    private var dialog: TipsDialog? = null

    private fun submitCode(view: View) {
        // Sends the raw text of the input field; this class does no trimming or validation.
        viewModel.redeemCode(dataBinding.codeInput.text.toString())
    }

    override fun provideContentViewId(): Int = R.layout.activity_redeem_code

    override fun initVM(): PayViewModel = ViewModelProvider(this)[PayViewModel::class.java]

    override fun startObserve() {
        dialog = TipsDialog(this@RedeemCodeActivity)
        viewModel.redemptionCodeResult.observe(this@RedeemCodeActivity) {
            showRedeemResult(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.home_redemption_code)
        dataBinding.submitButton.setOnClickListener {
            submitCode(it)
        }
    }

    private fun showRedeemResult(data: ResultCodeData) {
        // A result code of 0 shows the fixed success message. Any other code, for example 3, is
        // passed to the dialog as a number.
        if (data.resultCode == 0) {
            dialog?.setMessageResId(R.string.redemption_code_success_msg)
            dialog?.setSingleButton(R.string.dialog_ok)
            dialog?.show()
        } else {
            // The dialog resolves the message from the result code
            dialog?.setMessage(data.resultCode)
            dialog?.setSingleButton(R.string.dialog_ok)
            dialog?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops a dialog that is still showing from outliving the activity window.
        dialog?.dismiss()
    }
}
