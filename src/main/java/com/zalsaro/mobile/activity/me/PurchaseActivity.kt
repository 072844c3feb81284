/*
 * Shows a content item's subscription products in two horizontal lists and drives the purchase
 * from a tapped product to the pay page. onCreate sets up the PayController listener and then the
 * adapters, and initAdapters asks PayViewModel for the products of the intent's contentId. The
 * products come back through the observers registered in startObserve. A created order is checked,
 * and the matching check opens the pay page; orderInfo and productType are kept in fields between
 * those callbacks. Reminder dialogs report rejections and failures, and a successful payment
 * refreshes auth and products, then finishes with RESULT_OK.
 */
package com.zalsaro.mobile.activity.me

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pay.dialog.PayListener
import pay.dialog.PayResultDialog
import app.ui.binding4.ListWithTitleBinding
import app.login.register.SubscriptionFragment
import com.alnora.pay.PayController
import com.zalsaro.common.CommonManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.SubscriptionAdapter
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.viewModel.AuthViewModel
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.PayViewModel

class PurchaseActivity : BaseVMActivity<PayViewModel, ListWithTitleBinding>() {

    /**
     * Filled from the "contentId" extra; if the extra is missing it stays empty and no products
     * are requested.
     */
    private var contentId = ""

    private lateinit var baseAdapter: SubscriptionAdapter
    private lateinit var additionalAdapter: SubscriptionAdapter
    private lateinit var payController: PayController
    /**
     * Set by onOrderCreated and read by onOrderChecked, which needs it to match the order id and
     * supply the SKU.
     */
    private var orderInfo: OrderData.OrderInfo? = null

    /**
     * Overwritten by whichever list's buy button was tapped last, and forwarded to the pay page,
     * so it reflects the most recent tap.
     */
    private var productType = ProductType.NORMAL
    private lateinit var configViewModel: ConfigViewModel
    private var linkInfo: LinkInfoData.LinkInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.purchase_title)

        // The controller must exist before initAdapters, because the buy click listeners call it
        // and would hit an uninitialised lateinit otherwise.
        initPayController()

        initAdapters()

        configViewModel = ConfigViewModel()
        // Link info is requested once, and linkInfo keeps the latest emitted value.
        configViewModel.requestLinkInfo()
        configViewModel.getLinkInfo().observe(this) {
            linkInfo = it
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_purchase
    }

    override fun initVM(): PayViewModel {
        return ViewModelProvider(this)[PayViewModel::class.java]
    }

    override fun startObserve() {
        viewModel.purchaseData.observe(this) {
            onPurchaseDataLoaded(it)
        }

        viewModel.orderData.observe(this) {
            onOrderCreated(it)
        }

        viewModel.orderCheckData.observe(this) {
            onOrderChecked(it)
        }
    }

    private fun initPayController() {
        payController = PayController(this)
        // The controller is registered as a lifecycle observer before init so it follows this
        // activity's lifecycle.
        lifecycle.addObserver(payController)
        payController.init()

        payController.setPayListener(object : PayListener {
            override fun onGooglePay() {
                payController.startPay("googlepay")
            }

            override fun onNetworkFailed() {
                showRemindDialog(getString(R.string.pay_check_network))
            }

            override fun onOtherDevicePay() {
                showRemindDialog(getString(R.string.pay_other_device_pay))
            }

            override fun onSubscriptionDowngrade() {
                // Only the downgrade message passes true for isReversePrice.
                showRemindDialog(getString(R.string.pay_subscription_downgrade), true)
            }

            override fun onCheckNetwork() {
                showRemindDialog(getString(R.string.pay_check_network))
            }

            override fun onPaySuccess() {
                LogUtil.e(TAG, "result ok")
                // The result is set before the dialog opens, so it is already in place when the OK
                // button calls finish().
                setResult(Activity.RESULT_OK)

                ViewModelProvider(this@PurchaseActivity)[AuthViewModel::class.java].refreshAuth()
                viewModel.refresh()
                with(PayResultDialog.Builder(this@PurchaseActivity)) {
                    setMessage(getString(R.string.pay_purchase_successful), true)
                    setOkClickListener {
                        finish()
                    }
                    create(R.layout.dialog_pay_remind).show()
                }

            }

            override fun onOtherDevicePayAgain() {
                showRemindDialog(getString(R.string.pay_other_device_pay))
            }
        })
    }

    private fun initAdapters() {
        baseAdapter = SubscriptionAdapter()
        dataBinding.rvHotList.layoutManager = LinearLayoutManager(CommonManager.context, RecyclerView.HORIZONTAL, false)
        dataBinding.rvHotList.adapter = baseAdapter
        baseAdapter.addChildClickViewIds(R.id.buy)
        // Buy taps in this list are upgrades; members on the "postpaid" plan get a rejection
        // dialog instead of a purchase.
        baseAdapter.setOnItemChildClickListener { _, _, position ->
            val product = baseAdapter.data[position] as PurchaseData.Product
            productType = ProductType.UPGRADE
            val info = UserInfoUtils.userInfo()?.userInfo
            if (info?.payPlan == "postpaid") {
                showRemindDialog(getString(R.string.pay_postpaid_rejection))
            } else {
                // Upgrade purchases pass no contentId, unlike purchases from the additional list.
                payController.purchase(product, productType, info?.memberId.toString())
            }
        }

        additionalAdapter = SubscriptionAdapter()
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(CommonManager.context, RecyclerView.HORIZONTAL, false)
        dataBinding.recyclerView.adapter = additionalAdapter
        additionalAdapter.addChildClickViewIds(R.id.buy)
        additionalAdapter.setOnItemChildClickListener { _, _, position ->
            val product = additionalAdapter.data[position] as PurchaseData.Product
            productType = ProductType.NORMAL
            val info = UserInfoUtils.userInfo()?.userInfo
            if (info?.payPlan == "postpaid") {
                showRemindDialog(getString(R.string.pay_postpaid_rejection))
            } else {
                payController.purchase(product, productType, info?.memberId.toString(), contentId)
            }
        }

        // The optional "type" extra picks the loadContent overload: null or empty uses the
        // one-argument form.
        val type = intent.getStringExtra("type")
        intent.getStringExtra("contentId")?.let {
            contentId = it
            if (type.isNullOrEmpty()) {
                viewModel.loadContent(contentId)
            } else {
                viewModel.loadContent(contentId, type)
            }
        }
    }

    private fun onPurchaseDataLoaded(data: PurchaseData) {
        // Responses with a non-zero resultCode are ignored, and both lists keep what they showed
        // before.
        if (data.resultCode == 0) {
            ViewModelProvider(this)[AuthViewModel::class.java].refreshAuth()
            data.products?.let {
                // Upgrade products go to the base list, all others to the additional list
                val upgradeList = arrayListOf<PurchaseData.Product>()
                val normalList = arrayListOf<PurchaseData.Product>()
                it.forEach { product ->
                    if (product.productType == SubscriptionFragment.upgradeType()) {
                        upgradeList.add(product)
                    } else {
                        normalList.add(product)
                    }
                }

                // The separator is hidden when either list is empty and is never set visible in
                // this class.
                if (upgradeList.isEmpty()) {
                    dataBinding.rvHotList.gone()
                    dataBinding.count.gone()
                    dataBinding.separator.gone()
                } else {
                    dataBinding.rvHotList.visibility = View.VISIBLE
                    dataBinding.count.visibility = View.VISIBLE
                }

                if (normalList.isEmpty()) {
                    dataBinding.recyclerView.gone()
                    dataBinding.textView2.gone()
                    dataBinding.separator.gone()
                } else {
                    dataBinding.recyclerView.visibility = View.VISIBLE
                    dataBinding.textView2.visibility = View.VISIBLE
                }

                baseAdapter.setList(upgradeList)
                additionalAdapter.setList(normalList)
            }
        }
    }

    private fun onOrderCreated(data: OrderData) {
        if (data.resultCode == 0) {
            // Without an order id nothing happens: orderInfo keeps its old value and no check is
            // made.
            if (data.orderId.isNullOrEmpty()) {
                return
            }
            orderInfo = data.orderInfo
            viewModel.checkOrder(data.orderId)
        }
    }

    private fun onOrderChecked(data: OrderCheckData) {
        if (data.resultCode == 0) {
            // Only the check whose orderId matches the last created order goes on, so checks of
            // older orders are ignored.
            if (orderInfo?.orderId == data.orderId) {
                // Only open the pay page when the order belongs to the logged-in member
                val userId = UserInfoUtils.userInfo()?.userInfo?.memberId ?: return
                // A check with no memberId is accepted; a different memberId blocks the pay page.
                if (data.memberId == null || data.memberId == userId) {
                    orderInfo?.let {
                        open(
                            "/pay/activity", 0
                        ) {
                            withString("skuId", it.externalCode)
                            withSerializable("productType", productType)
                        }
                        // Passing 0 for both animations opens the pay page with no transition.
                        overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

    /**
     * isReversePrice is handed straight to the dialog's setMessage and defaults to false.
     */
    fun showRemindDialog(msg: String, isReversePrice: Boolean = false) {
        with(PayResultDialog.Builder(this)) {
            setMessage(msg, isReversePrice)
            create(R.layout.dialog_pay_remind).show()
        }
    }

}
