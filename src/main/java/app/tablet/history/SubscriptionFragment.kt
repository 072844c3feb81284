/*
 * Shows a horizontal list of purchasable products of one type and starts purchases through
 * PayController. The type arrives in the arguments set by newInstance. initView first creates the
 * controller and its listener, then reads the type, requests products and wires the buy button.
 * startObserve fills the list from productList; on a successful subscriptionResult it hands the
 * result to the controller, notifies the callback and reloads the products. Outcomes reported by
 * the listener are shown as PayResultDialog messages.
 */
package app.tablet.history

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBindingBase
import com.alnora.pay.PayController
import com.zalsaro.adapter.pay.TabletSubscriptionAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel
import pay.dialog.PayListener
import pay.dialog.PayResultDialog

class SubscriptionFragment : BaseVMFragment<PayViewModel, RecyclerBindingBase>() {

    /**
     * Assigned in initView; as a lateinit property, reading it earlier throws.
     */
    private lateinit var adapter: TabletSubscriptionAdapter

    /**
     * Added as an observer of this fragment's lifecycle, so it follows the fragment's lifecycle
     * events.
     */
    private lateinit var payController: PayController

    interface SubscriptionCallback {
        fun onSubscribed(subscription: SubscriptionResultData.Subscription?)
    }

    /**
     * Optional; it is told only about results whose resultCode is 0.
     */
    private var callback: SubscriptionCallback? = null

    /**
     * Stays NORMAL for every type except "base", which switches it to UPGRADE before any purchase.
     */
    private var productType: ProductType = ProductType.NORMAL

    /**
     * Reused for the reload after a successful subscription.
     */
    private var currentType = DEFAULT_TYPE

    override fun initView() {
        initPayController()
        // Without a type argument no products are requested, currentType keeps "base" and
        // productType stays NORMAL.
        arguments?.getString(TYPE_KEY)?.let {
            currentType = it
            if (currentType == DEFAULT_TYPE) {
                productType = ProductType.UPGRADE
            }
            // The reload in startObserve passes the same first two values with currentType.
            viewModel.loadProducts(0, 20, it)
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.additional_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = TabletSubscriptionAdapter()
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.buy)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position]
            // The !! throws if no stored user info exists when a buy button is tapped.
            val userInfo = UserInfoUtils.userInfo()!!.userInfo
            // Postpaid members get a refusal dialog instead of a purchase; any other payPlan value
            // goes on to purchase with that member id.
            if (userInfo.payPlan == "postpaid") {
                showRemindDialog(getString(R.string.pay_postpaid_rejection), false)
            } else {
                payController.purchase(item, productType, userInfo.memberId)
            }
        }
    }

    override fun createViewLayoutId() = R.layout.tablet_fragment_subscription_base_package

    private fun initPayController() {
        // The !! requires the fragment to be attached to an activity when initView runs.
        payController = PayController(activity!!)
        lifecycle.addObserver(payController)
        payController.init()
        payController.setPayListener(object : PayListener {
            override fun onOtherDevicePay() {
                showRemindDialog(getString(R.string.pay_other_device_pay), false)
            }

            override fun onCheckNetwork() {
                showRemindDialog(getString(R.string.pay_check_network), false)
            }

            override fun onSubscriptionDowngrade() {
                // Only the downgrade and success messages use the full-screen dialog style.
                showRemindDialog(getString(R.string.pay_subscription_downgrade), true)
            }

            override fun onNetworkFailed() {
                showRemindDialog(getString(R.string.pay_check_network), false)
            }

            override fun onPaySuccess() {
                // Products are refreshed before the success dialog is shown.
                viewModel.refresh()
                showRemindDialog(getString(R.string.pay_purchase_successful), true)
            }

            override fun onOtherDevicePayAgain() {
                showRemindDialog(getString(R.string.pay_other_device_pay), false)
            }

            override fun onGooglePay() {
                // This callback from the controller starts the actual payment with the "googlepay"
                // method string.
                payController.startPay("googlepay")
            }
        })
    }

    fun setCallback(callback: SubscriptionCallback) {
        this.callback = callback
    }

    override fun initVM(): PayViewModel {
        return ViewModelProvider(this).get(PayViewModel::class.java)
    }

    /**
     * A null message is shown as an empty string.
     */
    fun showRemindDialog(message: String?, isFullScreen: Boolean = false) {
        PayResultDialog.Builder(requireContext())
            .setMessage(message.orEmpty(), isFullScreen)
            .create(R.layout.tablet_dialog_pay_remind)
            .show()
    }

    override fun startObserve() {
        viewModel.productList.observe(this) {
            adapter.setList(it)
        }

        viewModel.subscriptionResult.observe(this) {
            // Non-zero result codes are ignored: no controller handling, no callback, no reload.
            if (it.resultCode == 0) {
                payController.handleSubscriptionResult(it)
                callback?.onSubscribed(it.subscription)
                viewModel.loadProducts(0, 20, currentType)
            }
        }
    }

    /**
     * The type strings are private; the getters expose them so callers can build arguments or
     * compare types, and newInstance stores the type under the key that initView reads.
     */
    companion object {
        private const val DEFAULT_TYPE = "base"
        private const val CONSUME_TYPE = "consume"
        private const val TYPE_KEY = "type"
        fun getBaseType() = DEFAULT_TYPE
        fun getConsumeType() = CONSUME_TYPE
        fun getTypeKey() = TYPE_KEY
        fun newInstance(type: String) = SubscriptionFragment().apply {
            arguments = Bundle().apply {
                putString(TYPE_KEY, type)
            }
        }
    }
}
