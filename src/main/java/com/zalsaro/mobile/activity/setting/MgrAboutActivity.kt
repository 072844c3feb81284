/*
 * Shows a contact-us screen made of included row layouts, each with a label from string resources
 * and a content value that is either fixed in code or, for the version row, read through
 * DeviceInfo2. onCreate fills all rows in bindContactInfo, then attaches long-press listeners in
 * bindCopyListeners. Every row is reached through the same two child ids: tv_setting_switch for
 * the label and tv_setting_content for the value. A long press on a listed value copies it to the
 * clipboard as plain text and shows a toast. The HomeViewModel is created but nothing is observed.
 */
package com.zalsaro.mobile.activity.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.TextView
import app.api.DeviceInfo2
import app.ui.binding4.ContactUsBinding
import app.api.ToastUtils
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.HomeViewModel

/**
 * The type parameters set the view model returned by initVM and the binding whose row fields are
 * read below; the layout comes from provideContentViewId.
 */
class MgrAboutActivity : BaseVMActivity<HomeViewModel, ContactUsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindContactInfo()     // 数据与标题
        // The listener reads the view's text at press time, not when it is attached, so it copies
        // whatever the row shows at that moment.
        bindCopyListeners()

    }

    /**
     * Calling findViewById on each included row, rather than on the activity, finds the child
     * inside that row, so the same two ids can repeat across rows without clashing.
     */
    fun bindContactInfo() {
        dataBinding.topLayout.findViewById<TextView>(R.id.base_title).text =
            getString(R.string.setting_about_contact_us)
        dataBinding.customerSupport.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_customer_support)
        dataBinding.customerSupport.findViewById<TextView>(R.id.tv_setting_content).text =
            getString(R.string.setting_about_contact_customer_support_content)

        dataBinding.membership.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_us_membership)
        dataBinding.membership.findViewById<TextView>(R.id.tv_setting_content).text = "+6620000001"

        dataBinding.advertising.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_us_advertising)
        dataBinding.advertising.findViewById<TextView>(R.id.tv_setting_content).text = "+6620000002"

        dataBinding.email.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_us_email)
        dataBinding.email.findViewById<TextView>(R.id.tv_setting_content).text = "contact@media.example"

        dataBinding.line.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_us_line)
        dataBinding.line.findViewById<TextView>(R.id.tv_setting_content).text = "https://line.example/contact"

        dataBinding.web.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_us_web)
        dataBinding.web.findViewById<TextView>(R.id.tv_setting_content).text = "media.example"

        dataBinding.contentBy.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_us_content_by)
        dataBinding.contentBy.findViewById<TextView>(R.id.tv_setting_content).text =""

        dataBinding.phone.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_contact_us_phone)
        dataBinding.phone.findViewById<TextView>(R.id.tv_setting_content).text =
            "+6620000001"

        dataBinding.aboutVersion.findViewById<TextView>(R.id.tv_setting_switch).text =
            getString(R.string.setting_about_version)
        // The version text is read from DeviceInfo2 at runtime rather than given as a fixed
        // string.
        dataBinding.aboutVersion.findViewById<TextView>(R.id.tv_setting_content).text =
            DeviceInfo2.getVersionName(this)
    }

    /**
     * The contentBy and aboutVersion rows get no listener, so a long press on them does nothing.
     */
    fun bindCopyListeners() {
        // 给需要复制的 TextView 设置长按监听
        setCopyOnLongClick(dataBinding.customerSupport.findViewById<TextView>(R.id.tv_setting_content))
        setCopyOnLongClick(dataBinding.membership.findViewById<TextView>(R.id.tv_setting_content))
        setCopyOnLongClick(dataBinding.advertising.findViewById<TextView>(R.id.tv_setting_content))
        setCopyOnLongClick(dataBinding.email.findViewById<TextView>(R.id.tv_setting_content))
        setCopyOnLongClick(dataBinding.line.findViewById<TextView>(R.id.tv_setting_content))
        setCopyOnLongClick(dataBinding.web.findViewById<TextView>(R.id.tv_setting_content))
        setCopyOnLongClick(dataBinding.phone.findViewById<TextView>(R.id.tv_setting_content))
    }

    /**
     * 给 TextView 设置长按复制
     */
    fun setCopyOnLongClick(copyTextView: TextView) {
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        copyTextView.setOnLongClickListener {
            val clipboardManager  = it.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Both the clip label and its text are the view's current text; the outer ClipData
            // constructor copies the clip built by newPlainText.
            val clipData = ClipData(ClipData.newPlainText(copyTextView.text, copyTextView.text.toString()))
            clipboardManager.setPrimaryClip(clipData)
            showCopiedToast()
            true
        }
    }

    /**
     * 弹出复制成功提示
     */
    fun showCopiedToast() {
        // The message comes from a string resource, so it follows the app's locale.
        ToastUtils.showToast(getString(R.string.setting_about_copied_to_clipboard),this@MgrAboutActivity)

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_about_mgr
    }

    /**
     * A new HomeViewModel is made for each activity instance; startObserve is empty, so it is
     * never queried here.
     */
    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun startObserve() {
    }
}
