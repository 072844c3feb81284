/*
 * Lists the products that can be bought for one content item and starts purchases through a
 * PayController. The intent extras drive loading, and the product response is split into a basic
 * list (products whose productType equals "base") and an additional list, each shown in its own
 * horizontal RecyclerView. A buy tap records the ProductType and hands the product to the
 * controller, unless the user is on a postpaid plan. The controller's listener callbacks show
 * result dialogs, and a success also refreshes auth and product data. Separately, an order
 * published by the view model is stored, checked through checkOrder, and matched against the
 * stored order and the local member before the pay route opens.
 */
package com.zalsaro.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TabletActivityPurchaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alnora.pay.PayController
import com.zalsaro.adapter.pay.TabletSubscriptionAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.home.R
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.viewModel.AuthViewModel
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.PayViewModel
import pay.dialog.PayListener
import pay.dialog.PayResultDialog

class TabletPurchaseActivity : BaseVMActivity<PayViewModel, TabletActivityPurchaseBinding>() {
    override fun provideContentViewId(): Int = R.layout.tablet_activity_purchase

    private lateinit var payController: PayController
    private lateinit var configViewModel: ConfigViewModel
    private var basicAdapter: TabletSubscriptionAdapter? = null
    private var additionalAdapter: TabletSubscriptionAdapter? = null

    /**
     * Stays empty unless the "contentId" extra is present; it is sent along with
     * additional-product purchases.
     */
    private var contentId = ""
    /**
     * Written by onOrderCreated and read by onOrderChecked, which matches the order id and takes
     * the externalCode passed as skuId.
     */
    private var orderInfo: OrderData.OrderInfo? = null
    private var linkInfo: LinkInfoData.LinkInfo? = null

    /**
     * Overwritten by each buy tap (UPGRADE for basic, NORMAL for additional) and later forwarded
     * to the pay route, so it reflects the most recent tap.
     */
    private var productType: ProductType = ProductType.NORMAL

    companion object {
        /**
         * callback is the request code the caller receives in its onActivityResult; with a null
         * activity the intent is built but nothing is started.
         */
        fun startPurchase(
            activity: Activity?,
            contentId: String,
            type: String,
            callback: Int
        ) {
            val intent = Intent(activity, TabletPurchaseActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("type", type)
            activity?.startActivityForResult(intent, callback)
        }

        /**
         * Matched case-sensitively against each product's productType; this is a companion var, so
         * it is shared by all instances.
         */
        private var basicProductType: String = "base"
    }

    /**
     * On RESULT_OK, a toast appears only for request code 1; on any other result code, any request
     * code with a non-empty message shows it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val message = data?.getStringExtra("message")
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } else if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(R.string.purchase_title)

        // The controller must exist before the lists are built, because the buy handlers call the
        // lateinit payController.
        initPayController()
        initRecyclerViews()
    }

    private fun initPayController() {
        payController = PayController(this)
        // Registering the controller as a lifecycle observer lets it follow this activity's
        // lifecycle before init is called.
        lifecycle.addObserver(payController)
        payController.init()
        payController.setPayListener(object : PayListener {
            override fun onPaySuccess() {
                // The result is set before the dialog so the caller sees RESULT_OK even if the
                // activity closes without the OK button.
                setResult(Activity.RESULT_OK)
                ViewModelProvider(this@TabletPurchaseActivity).get(AuthViewModel::class.java)
                    .refreshAuth()
                viewModel.refresh()
                val builder = PayResultDialog.Builder(this@TabletPurchaseActivity)
                builder.setMessage(getString(R.string.pay_purchase_successful), success = true)
                builder.setOkClickListener {
                    finish()
                }
                val dialog = builder.create(R.layout.tablet_dialog_pay_remind)
                dialog.show()
            }

            override fun onGooglePay() {
                // "googlepay" selects the payment channel passed to the controller.
                payController.startPay("googlepay")
            }

            override fun onOtherDevicePay() {
                showDialog(getString(R.string.pay_other_device_pay))
            }

            override fun onSubscriptionDowngrade() {
                // Only this listener message is shown with success = true; the others use the
                // default false.
                showDialog(getString(R.string.pay_subscription_downgrade), success = true)
            }

            override fun onCheckNetwork() {
                showDialog(getString(R.string.pay_check_network))
            }

            override fun onNetworkFailed() {
                showDialog(getString(R.string.pay_check_network))
            }

            override fun onOtherDevicePayAgain() {
                showDialog(getString(R.string.pay_other_device_pay))
            }
        })
    }

    override fun startObserve() {
        viewModel.purchaseData.observe(this, ::onProductsLoaded)
        viewModel.orderData.observe(this, ::onOrderCreated)
        viewModel.orderCheckData.observe(this, ::onOrderChecked)
    }

    override fun initVM() = PayViewModel()

    /**
     * Besides the two adapters, this starts the content load, the view-model refresh and the
     * link-info request.
     */
    private fun initRecyclerViews() {
        findViewById<RecyclerView>(R.id.basic_recyclerview).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        basicAdapter = TabletSubscriptionAdapter()
        findViewById<RecyclerView>(R.id.basic_recyclerview).adapter = basicAdapter

        findViewById<RecyclerView>(R.id.additional_recyclerview).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        additionalAdapter = TabletSubscriptionAdapter()
        findViewById<RecyclerView>(R.id.additional_recyclerview).adapter = additionalAdapter

        // Only taps on the buy view of a card start a purchase; taps elsewhere on the item are
        // ignored.
        basicAdapter?.addChildClickViewIds(R.id.buy)
        basicAdapter?.setOnItemChildClickListener(::onBasicItemBuyClick)
        
        additionalAdapter?.addChildClickViewIds(R.id.buy)
        additionalAdapter?.setOnItemChildClickListener(::onAdditionalItemBuyClick)

        val type = intent.getStringExtra("type")
        // Without a contentId extra, no content is loaded, but refresh still runs; the
        // two-argument load is used only when "type" is non-empty.
        intent.getStringExtra("contentId")?.let {
            contentId = it
            if (type.isNullOrEmpty()) {
                viewModel.loadContent(contentId)
            } else {
                viewModel.loadContent(contentId, type)
            }
        }

        viewModel.refresh()

        configViewModel = ConfigViewModel()
        configViewModel.getLinkInfo().observe(this, ::onLinkInfoChanged)
        configViewModel.requestLinkInfo()
    }

    private fun onProductsLoaded(data: PurchaseData) {
        // A non-zero resultCode or null products leaves both lists and their sections unchanged.
        if (data.resultCode != 0 || data.products == null) {
            return
        }

        val basicList = mutableListOf<PurchaseData.Product>()
        val additionalList = mutableListOf<PurchaseData.Product>()

        // For example, types "base", "addon" and "base" give two basic items and one additional
        // item; any type other than "base", null included, counts as additional.
        data.products.forEach {
            if (it.productType==basicProductType) {
                basicList.add(it)
            } else {
                additionalList.add(it)
            }
        }

        basicAdapter?.setList(basicList)
        additionalAdapter?.setList(additionalList)

        // An empty basic list hides its title, its list and the view separating it from the
        // additional section.
        if(basicList.isEmpty()){
            dataBinding.basicPackageTitle.gone()
            dataBinding.basicRecyclerview.gone()
            dataBinding.view.gone()
        }
        if(additionalList.isEmpty()){
            dataBinding.additionalTitle.gone()
            dataBinding.additionalRecyclerview.gone()
        }
    }

    private fun onOrderCreated(data: OrderData) {
        if (data.resultCode != 0) {
            return
        }

        // A response without an order id is dropped before orderInfo is replaced, so an earlier
        // order stays current.
        val orderId = data.orderId
        if (orderId.isNullOrEmpty()) {
            return
        }

        orderInfo = data.orderInfo
        viewModel.checkOrder(orderId)
    }

    private fun onOrderChecked(data: OrderCheckData) {
        if (data.resultCode != 0) {
            return
        }

        // This drops checks for any order other than the last one created; if both ids are null
        // they match here, and the null orderInfo return below stops it.
        if (orderInfo?.orderId != data.orderId) {
            return
        }

        // Without a logged-in member id, the check is ignored.
        val localMemberId = UserInfoUtils.userInfo()?.userInfo?.memberId ?: return

        // A null memberId in the check is accepted; only a different member id rejects it.
        if (data.memberId != null && data.memberId != localMemberId) {
            return
        }

        val orderInfo = orderInfo ?: return
        open("/pay/activity", 0) {
            withString("skuId", orderInfo.externalCode)
            withSerializable("productType", productType)
        }

        // Zero animations make the switch to the pay screen instant.
        overridePendingTransition(0, 0)
    }

    private fun onBasicItemBuyClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes the basic adapter's data, because this handler is only attached to that
        // adapter.
        val item = basicAdapter!!.data[position]

        // productType is set before the postpaid check, so it changes even when the purchase is
        // rejected.
        productType = ProductType.UPGRADE
        // A logged-in user is required here; a null userInfo() throws.
        val data = UserInfoUtils.userInfo()!!
         val userInfo = data.userInfo
        if (userInfo.payPlan == "postpaid") {
            showDialog(getString(R.string.pay_postpaid_rejection))
        } else {
            payController.purchase(item, productType, userInfo.memberId)
        }
    }

    private fun onAdditionalItemBuyClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = additionalAdapter!!.data[position]

        productType = ProductType.NORMAL

        val data = UserInfoUtils.userInfo()!!
        val userInfo = data.userInfo
        if (userInfo.payPlan == "postpaid") {
            showDialog(getString(R.string.pay_postpaid_rejection))
        } else {
            // Unlike basic purchases, additional ones also pass contentId, which is empty when no
            // extra was given.
            payController.purchase(
                item,
                productType,
                userInfo.memberId,
                contentId
            )
        }
    }

    private fun onLinkInfoChanged(linkInfo: LinkInfoData.LinkInfo?) {
        this.linkInfo = linkInfo
    }

    /**
     * Uses the same tablet layout as the success dialog but sets no OK listener, so the activity
     * stays open.
     */
    private fun showDialog(message:String,success:Boolean=false){
        val builder = PayResultDialog.Builder(this)
        builder.setMessage(message,success)
        val dialog = builder.create(R.layout.tablet_dialog_pay_remind)
        dialog.show()
    }
}
