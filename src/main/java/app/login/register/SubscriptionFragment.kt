/*
 * Lists the packages of one type in a horizontal row and buys the one tapped. initView sets up the
 * PayController, asks the view model for packages and wires the buy buttons; startObserve fills
 * the adapter from the product list and passes a successful subscription answer to the listener.
 * The controller's callbacks turn each purchase outcome into a reminder dialog.
 */
package app.login.register

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.FragmentSubscriptionBasePackageBinding
import com.alnora.pay.PayController
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.SubscriptionAdapter
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel
import pay.dialog.PayListener
import pay.dialog.PayResultDialog

/**
 * The packages of one type (the "type" argument): "base" packages buy as an upgrade, the others
 * ("consume") as normal products. A buy tap goes to a PayController; after a verified purchase the
 * member's subscription is asked again and handed to the listener.
 */
class SubscriptionFragment : BaseVMFragment<PayViewModel, FragmentSubscriptionBasePackageBinding>() {

    interface OnSubscriptionSelectedListener {
        fun onSubscriptionSelected(subscription: SubscriptionResultData.Subscription)
    }

    private lateinit var adapter: SubscriptionAdapter
    private lateinit var payController: PayController
    private var listener: OnSubscriptionSelectedListener? = null
    private var productType = ProductType.NORMAL

    fun setOnSubscriptionSelectedListener(listener: OnSubscriptionSelectedListener) {
        this.listener = listener
    }

    override fun createViewLayoutId() = R.layout.fragment_subscription_base_package

    override fun initVM(): PayViewModel = ViewModelProvider(this)[PayViewModel::class.java]

    override fun initView() {
        // The controller has to exist before any buy tap reaches purchase, so it is set up before
        // the list.
        initPayController()
        // A missing argument counts as base, so those packages buy as upgrades;
        // newInstance(secondType()) keeps NORMAL.
        val type = arguments?.getString(TYPE_KEY) ?: BASE_TYPE
        if (type == BASE_TYPE) {
            productType = ProductType.UPGRADE
        }
        viewModel.loadProducts(0, 20, type)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.additional_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = SubscriptionAdapter()
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.buy)
        // Without a signed-in member the tap does nothing; a postpaid plan gets a refusal message
        // instead of a purchase.
        adapter.setOnItemChildClickListener { _, _, position ->
            val userInfo = UserInfoUtils.userInfo()?.userInfo ?: return@setOnItemChildClickListener
            if (userInfo.payPlan == "postpaid") {
                showRemindDialog(getString(R.string.pay_postpaid_rejection), false)
            } else {
                payController.purchase(adapter.data[position], productType, userInfo.memberId)
            }
        }
    }

    private fun initPayController() {
        payController = PayController(requireActivity())
        // Registered as a lifecycle observer so the controller receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(payController)
        payController.init()
        payController.setPayListener(object : PayListener {
            override fun onOtherDevicePay() = showRemindDialog(getString(R.string.pay_other_device_pay), false)
            override fun onCheckNetwork() = showRemindDialog(getString(R.string.pay_check_network), false)
            override fun onSubscriptionDowngrade() = showRemindDialog(getString(R.string.pay_subscription_downgrade), true)
            override fun onNetworkFailed() = showRemindDialog(getString(R.string.pay_check_network), false)
            override fun onOtherDevicePayAgain() = showRemindDialog(getString(R.string.pay_other_device_pay), false)
            override fun onGooglePay() = payController.startPay("googlepay")
            // The products and the member's subscription are asked for again; the subscription
            // answer reaches the listener through startObserve.
            override fun onPaySuccess() {
                viewModel.refresh()
                viewModel.querySubscription()
                showRemindDialog(getString(R.string.pay_purchase_successful), true)
            }
        })
    }

    /**
     * isReversePrice goes to the dialog unchanged; the downgrade and success messages pass true,
     * the others false.
     */
    private fun showRemindDialog(message: String, isReversePrice: Boolean) {
        PayResultDialog.Builder(requireContext())
            .setMessage(message, isReversePrice)
            .create(R.layout.dialog_pay_remind)
            .show()
    }

    override fun startObserve() {
        viewModel.productList.observe(this) { adapter.setList(it) }
        viewModel.subscriptionResult.observe(this) {
            val subscription = it.subscription
            // Failed answers and answers without a subscription are dropped, so the listener only
            // hears of a present subscription.
            if (it.resultCode == 0 && subscription != null) {
                listener?.onSubscriptionSelected(subscription)
            }
        }
    }

    companion object {
        private const val BASE_TYPE = "base"
        private const val CONSUME_TYPE = "consume"
        private const val TYPE_KEY = "type"

        /**
         * firstType and upgradeType both give base; secondType gives consume, the type bought as a
         * normal product.
         */
        fun firstType() = BASE_TYPE
        fun secondType() = CONSUME_TYPE
        /** The productType of the packages that are bought as an upgrade. */
        fun upgradeType() = BASE_TYPE

        /**
         * The type travels as an argument so it survives the fragment being recreated by the
         * system.
         */
        fun newInstance(type: String) = SubscriptionFragment().apply {
            arguments = Bundle().apply { putString(TYPE_KEY, type) }
        }
    }
}
