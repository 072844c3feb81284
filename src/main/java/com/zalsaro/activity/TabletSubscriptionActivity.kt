/*
 * Shows the user's subscription details above two tabs of SubscriptionFragment, one for base and
 * one for consumable packages, with terms and privacy links in the tips text. onCreate builds the
 * tabs, calls querySubscription and requests link info. The subscriptionResult observer binds the
 * current subscription, and the fragments report new purchases through onSubscribed. The link
 * spans read linkInfo only when tapped, so a tap before the link info arrives does nothing. The
 * tips spans are applied once at creation and again when the link info arrives.
 */
package com.zalsaro.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.tablet.history.SubscriptionFragment
import app.home.pager.FragmentTitlePagerAdapter
import app.databinding.SubscriptionDetailBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.setTipsClick
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.tablet_login.WebActivity
import java.util.ArrayList
import skin.support.utils.SkinPreference

class TabletSubscriptionActivity :
    BaseVMActivity<PayViewModel, SubscriptionDetailBinding>(),
    SubscriptionFragment.SubscriptionCallback {
    /**
     * Order matters: each index matches the tab title at the same index.
     */
    private lateinit var fragments: MutableList<Fragment>
    /**
     * Null until ConfigViewModel delivers link info; both link spans check it when clicked.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null
    private lateinit var configViewModel: ConfigViewModel
    /**
     * Initialised only when the skin is "news" or "mgr"; reading it under any other skin would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var historyButton: ImageView
    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_subscription
    }

    override fun initVM(): PayViewModel {
        // PayViewModel comes from ViewModelProvider, scoped to this activity.
        return ViewModelProvider(this).get(PayViewModel::class.java)
    }

    override fun startObserve() {
        // Only resultCode 0 is handled. A null subscription hides the detail group; otherwise the
        // subscription is bound and package_time is hidden when isPermanent is "Y".
        viewModel.subscriptionResult.observe(this) { data ->
            when (data.resultCode) {
                0 -> {
                    data.subscription?.productTime?.let { time ->
                        val yyyy = DateUtils.convertLongToTime(time.expiredTime, "yyyy")
                        val m = DateUtils.convertLongToTime(time.expiredTime, "MM")
                        val d = DateUtils.convertLongToTime(time.expiredTime, "dd")
                    }

                    if (data.subscription == null) {
                        findViewById<Group>(R.id.group).visibility = View.GONE
                    } else {
                        findViewById<Group>(R.id.group).visibility = View.VISIBLE
                        dataBinding.setSubscription(data.subscription)
                        data.subscription.productTime?.let {
                            if (it.isPermanent == "Y") {
                                findViewById<TextView>(R.id.package_time).gone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fragment callback after a purchase; binds the new subscription and shows the expiry date
     * text.
     */
    override fun onSubscribed(subscription: SubscriptionResultData.Subscription?) {
        dataBinding.setSubscription(subscription)
        dataBinding.expiryDateText.visible()
    }

    /**
     * With resultCode -1 (RESULT_OK), a toast appears only for request code 1. With any other
     * result code, it appears whenever a "message" extra is present.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val msg = data?.getStringExtra("message")
        if (resultCode == -1) {
            if (requestCode == 1) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        } else {
            if (msg != null) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.home_subscription)

        // Guarded to API 23 and up because the link spans call the Resources.getColor overload
        // that takes a Theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyTermsSpans(
                findViewById(R.id.tips),
                R.color.theme_color,
                getString(R.string.subscription_terms_service_th),
                getString(R.string.subscription_privacy)
            )
        }

        // Only the "news" and "mgr" skins get the purchase history button, looked up from the root
        // view of top_container.
        if (SkinPreference.getInstance().skinName == "news" || SkinPreference.getInstance().skinName == "mgr") {
            historyButton = findViewById<View>(R.id.top_container).rootView.findViewById<ImageView>(R.id.purchase_history)
            historyButton.visible()
            historyButton.setOnClickListener {
                this@TabletSubscriptionActivity.startActivity(
                    Intent(this@TabletSubscriptionActivity, TabletPurchaseHistoryActivity::class.java)
                )
            }
        }

        // Both fragments send their callbacks to this activity: one built with the base type, one
        // with the consume type.
        fragments = mutableListOf()
        val subFirgment =
            SubscriptionFragment.newInstance(SubscriptionFragment.getBaseType())
        val addFragment =
            SubscriptionFragment.newInstance(SubscriptionFragment.getConsumeType())

        subFirgment.setCallback(this)
        addFragment.setCallback(this)
        fragments.add(subFirgment)
        fragments.add(addFragment)

        // tabs
        val titles = ArrayList<String>()
        titles.add(getString(R.string.subscription_basic_packages))
        titles.add(getString(R.string.subscription_additional_bundles))

        // The tab layout is linked to the view pager before the adapter is set.
        findViewById<SuperTabLayoutView>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
        findViewById<SuperTabLayoutView>(R.id.tab_layout).bindData(this, true)

        // Titles follow the fragment order: index 0 is basic packages, index 1 is additional
        // bundles.
        val adapterPager = FragmentTitlePagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapterPager

        // The result arrives in the subscriptionResult observer in startObserve.
        viewModel.querySubscription()

        configViewModel = ConfigViewModel()
        configViewModel.requestLinkInfo()
        // Stores the link info and rebuilds the tips spans from the TextView's current plain text.
        configViewModel.getLinkInfo().observe(this) { info ->
            linkInfo = info
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                applyTermsSpans(
                    findViewById(R.id.tips),
                    R.color.theme_color,
                    getString(R.string.subscription_terms_service_th),
                    getString(R.string.subscription_privacy)
                )
            }
        }
    }

    /**
     * For each phrase, indexOf finds its first occurrence. For example, "Terms" at index 5 gives
     * range 5..10. A phrase missing from the text makes the method return before setting the text,
     * so no styling applies. The terms phrase gets TermsLinkSpan through setTipsClick; the privacy
     * phrase gets PrivacyLinkSpan plus a colour span; any other phrase gets only the colour span.
     */
    private fun applyTermsSpans(
        textView: TextView,
        color: Int,
        vararg str: String
    ) {
        val text = textView.text.toString()
        val style = SpannableStringBuilder()
        style.append(text)
        for (s in str) {
            val statrIndex = text.indexOf(s)
            val endIndex = statrIndex + s.length
            if (statrIndex == -1 || endIndex == -1) {
                return
            }
            if (s == getString(R.string.subscription_terms_service_th)) {
                textView.setTipsClick(style, statrIndex, endIndex, TermsLinkSpan())
            } else {
                if (s == getString(R.string.subscription_privacy)) {
                    textView.setTipsClick(style, statrIndex, endIndex, PrivacyLinkSpan())
                }
                style.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this, color)
                    ), statrIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.text = style
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * On click, opens WebActivity with the terms title and linkInfo.termsOfService, or does
     * nothing if that URL is null or empty. updateDrawState shows the text in the theme colour
     * with no underline.
     */
    inner class TermsLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (linkInfo?.termsOfService.isNullOrEmpty()) {
                return
            } else {
                val bundle = Bundle()
                bundle.putString(WebActivity.getTitleKey(), getString(R.string.subscription_terms_service_th))
                bundle.putString(WebActivity.getLinkKey(), linkInfo?.termsOfService)
                startActivity(Intent(this@TabletSubscriptionActivity, WebActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            ds.underlineThickness = 0.0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }

    /**
     * Works like TermsLinkSpan but uses the privacy title and linkInfo.privacyRules.
     */
    inner class PrivacyLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (linkInfo?.privacyRules.isNullOrEmpty()) {
                return
            } else {
                val bundle = Bundle()
                bundle.putString(WebActivity.getTitleKey(), getString(R.string.subscription_privacy))
                bundle.putString(WebActivity.getLinkKey(), linkInfo?.privacyRules)
                startActivity(Intent(this@TabletSubscriptionActivity, WebActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            ds.underlineThickness = 0.0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }
}
