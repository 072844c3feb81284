/*
 * Shows the user's current subscription above a tabbed pager of two SubscriptionFragment pages,
 * basic packages and additional bundles. The querySubscription result fills the status area
 * through showSubscription. Picking a package on either page rebinds that same area through
 * onSubscriptionSelected. A separate ConfigViewModel fetches link info, whose privacy and terms
 * URLs back the two clickable spans in the tips text. Messages returned to onActivityResult are
 * shown as toasts.
 */
package com.zalsaro.mobile.activity.me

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.area.adapter.TitledPagerAdapter
import app.login.register.SubscriptionFragment
import app.ui.binding4.SubscriptionBinding
import app.ui.ext.setVisible
import com.alnora.pay.PayActivity
import com.zalsaro.tablet_login.WebActivity
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.viewExpand.setTipsClick
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.PayViewModel
import skin.support.utils.SkinPreference

class SubscriptionActivity : BaseVMActivity<PayViewModel, SubscriptionBinding>(), SubscriptionFragment.OnSubscriptionSelectedListener {

    lateinit var fragmentDateList: MutableList<Fragment>
    lateinit var history: ImageView
    lateinit var configViewModel: ConfigViewModel
    /**
     * Null until ConfigViewModel publishes link info; until then, taps on either link span return
     * without doing anything.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null

    override fun provideContentViewId(): Int = R.layout.activity_subscription

    override fun initVM(): PayViewModel = ViewModelProvider(this)[PayViewModel::class.java]

    override fun startObserve() {
        viewModel.subscriptionResult.observe(this) {
            showSubscription(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Constructed directly rather than through ViewModelProvider, so it is not kept in this
        // activity's ViewModelStore across configuration changes.
        configViewModel = ConfigViewModel()
        configViewModel.requestLinkInfo()
        configViewModel.getLinkInfo().observe(this) {
            linkInfo = it
        }
        setToolbar(R.string.home_subscription)

        // The purchase history entry is only offered to "news" and "mgr" members
        if (SkinPreference.getInstance().skinName == "news" || SkinPreference.getInstance().skinName == "mgr") {
            // The view is found from the toolbar's root view, and it is shown and wired only under
            // these two skin names; under any other skin it keeps the visibility set in its
            // layout.
            history = dataBinding.toolbar.rootView.findViewById(R.id.purchase_history)
            history.setVisible()
            history.setOnClickListener {
                onHistoryClick(it)
            }
        }

        // Below Android M the tips text stays plain; the spans call Resources.getColor(int,
        // Theme), which needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyClickableTerms(dataBinding.tipsText, R.color.theme_color
                , getString(R.string.subscription_terms_service_th)
                , getString(R.string.subscription_privacy))
        }

        // Page order must match titleList: index 0 is the basic page and index 1 the additional
        // page.
        fragmentDateList = ArrayList()
        val subscriptionFragment = SubscriptionFragment.newInstance(SubscriptionFragment.firstType())
        val subscriptionAdditionalFragment = SubscriptionFragment.newInstance(SubscriptionFragment.secondType())

        // Both pages report selections back to this activity, which rebinds the status area.
        subscriptionFragment.setOnSubscriptionSelectedListener(this)
        subscriptionAdditionalFragment.setOnSubscriptionSelectedListener(this)
        fragmentDateList.add(subscriptionFragment)
        fragmentDateList.add(subscriptionAdditionalFragment)

        val titleList = ArrayList<String>()
        titleList.add(getString(R.string.subscription_basic_packages))
        titleList.add(getString(R.string.subscription_additional_bundles))

        val pagerAdapter = TitledPagerAdapter(supportFragmentManager, fragmentDateList, titleList)
        dataBinding.viewPager.adapter = pagerAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)

        viewModel.querySubscription()
    }

    private fun showSubscription(data: SubscriptionResultData) {
        // Only a result code of 0 changes the view. With no subscription, the title is hidden.
        // Otherwise the status layout is shown and bound, and a product whose isPermanent is "Y"
        // also hides the expiry text.
        if (data.resultCode == 0) {
            if (data.subscription == null) {
                dataBinding.subscriptionTitle.visibility = View.GONE
            } else {
                dataBinding.statusLayout.visibility = View.VISIBLE
                dataBinding.setSubscription(data.subscription)
                if (data.subscription?.productTime?.isPermanent == "Y") {
                    dataBinding.expireText.visibility = View.GONE
                }
            }
        }
    }

    override fun onSubscriptionSelected(subscription: SubscriptionResultData.Subscription) {
        // Binds the chosen package, then calls setVisible on the expiry text, which
        // showSubscription may have hidden for a permanent product.
        dataBinding.setSubscription(subscription)

        dataBinding.expireText.setVisible()
    }

    /**
     * Opens linkInfo's privacy rules URL in WebActivity, passing a title, an isUrl flag and the
     * link; if that URL is null or empty, a tap does nothing.
     */
    inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (linkInfo?.privacyRules.isNullOrEmpty())
                return

            val webIntent = Intent(this@SubscriptionActivity, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.subscription_privacy))
            bundle.putBoolean("isUrl", true)
            bundle.putString("link", linkInfo?.privacyRules)
            webIntent.putExtras(bundle)
            startActivity(webIntent)
        }

        /**
         * Draws the span in the theme colour with no underline, replacing the link styling applied
         * by the super call.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            ds.underlineThickness = 0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }

    /**
     * Opens linkInfo's terms of service URL in WebActivity in the same way as the privacy span; if
     * that URL is null or empty, a tap does nothing.
     */
    inner class TermsOfServiceSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (linkInfo?.termsOfService.isNullOrEmpty())
                return

            val webIntent = Intent(this@SubscriptionActivity, WebActivity::class.java)

            val bundle = Bundle()
            bundle.putString("title", getString(R.string.subscription_terms_service_th))
            bundle.putBoolean("isUrl", true)
            bundle.putString("link", linkInfo?.termsOfService)
            webIntent.putExtras(bundle)
            startActivity(webIntent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            ds.underlineThickness = 0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }

    // Leaves the text untouched as soon as one of the terms is missing from it
    private fun applyClickableTerms(tip: TextView, color: Int, vararg clickableTerms: String) {
        // Each term is located by its first occurrence in the plain text. The builder starts as a
        // copy of that text, so the same offsets are valid on both.
        val spannableText = tip.text.toString()
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(spannableText)
        for (term in clickableTerms) {
            val indexOf = spannableText.indexOf(term)
            val lastIndex = indexOf + term.length
            if (indexOf == -1 || lastIndex == -1) {
                return
            }

            // Terms are recognised by comparing them with the same string resources onCreate
            // passes in. The terms-of-service text gets only its click span. Any other term gets a
            // ForegroundColorSpan in the given colour, and the privacy text also gets its click
            // span.
            if (term == getString(R.string.subscription_terms_service_th)) {
                setTipsClick(tip, spannableBuilder, indexOf, lastIndex, TermsOfServiceSpan())

            } else {
                if (term == getString(R.string.subscription_privacy)) {
                    setTipsClick(tip, spannableBuilder, indexOf, lastIndex, PrivacyPolicySpan())
                }
                val nameColorSpan =
                    ForegroundColorSpan(resources.getColor(color))
                spannableBuilder.setSpan(nameColorSpan, indexOf, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans would draw
        // but never respond.
        tip.text = spannableBuilder
        tip.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onHistoryClick(view: View) {
        startActivity(Intent(this, PurchaseHistoryActivity::class.java))
    }

    /**
     * On RESULT_OK a message is toasted only for PayActivity's request code. On any other result
     * code it is toasted whenever present, whatever the request code; for example, RESULT_CANCELED
     * from any launched screen with a message extra still shows that message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val message = data?.getStringExtra("message")
        if (resultCode == RESULT_OK) {
            if (requestCode == PayActivity.requestCode) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } else if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}
