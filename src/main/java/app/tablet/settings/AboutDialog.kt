/*
 * Shows the About dialog: it fills in the app version, makes the privacy and terms rows open a web
 * screen, and copies contact text to the clipboard on long press. onCreate builds the views and
 * creates its own ConfigViewModel, then asks it for link info. onStart attaches an observer that
 * keeps the latest LinkInfo in linkInfo, and onStop removes it. The two link handlers read
 * linkInfo only when tapped, so they use whatever value arrived last. Under the "mgr" skin the
 * contact group is shown and the privacy, terms and version rows are hidden.
 */
package app.tablet.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.tablet.login.TabletDialogAboutBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.DeviceTypeUtils
import com.zalsaro.common.views.LineTextView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import com.zalsaro.tablet_login.WebActivity
import skin.support.utils.SkinPreference

class AboutDialog  (
    private val activity: FragmentActivity
) : BaseVMDialog<LoginViewModel, TabletDialogAboutBinding>(activity){
    /**
     * Stays null until the observer first fires. Both link handlers treat null the same as an
     * empty link and do nothing.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null
    /**
     * This is lateinit and is assigned in onCreate, while onStart and onStop dereference it. So
     * onCreate must run before either of them, which the Dialog lifecycle ensures on show.
     */
    private lateinit var configViewModel: ConfigViewModel
    /**
     * It is kept in a field so that onStop can remove this same instance. A new lambda passed to
     * removeObserver would not match and would stay registered.
     */
    private val linkInfoObserver = Observer<LinkInfoData.LinkInfo?> { info ->
        this.linkInfo = info
    }

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_about

    override fun initVM() = ViewModelProvider(getActivity(context) as AppCompatActivity).get(LoginViewModel::class.java)

    override fun startObserve() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        initVersionAndLinks()
        initCopyViews()
        
        // Initialize ConfigViewModel
        configViewModel = ConfigViewModel()
        configViewModel.requestLinkInfo()
    }

    override fun onStart() {
        super.onStart()
        // The owner is the host activity, not the dialog. Without the removal in onStop, updates
        // would keep reaching this dialog after it stops.
        configViewModel.getLinkInfo().observe(activity, linkInfoObserver)
    }

    override fun onStop() {
        configViewModel.getLinkInfo().removeObserver(linkInfoObserver)
        super.onStop()
    }

    /**
     * The version name is written to two views: the "version" row gets the label string followed
     * by the name, and appVersion gets the bare name.
     */
    private fun initVersionAndLinks() {
        // Set app version
        findViewById<LineTextView>(R.id.version).text =
            context.getString(R.string.setting_about_version) + DeviceTypeUtils.getAppVersionName(context)

        // Set app version
        dataBinding.appVersion.text = DeviceTypeUtils.getAppVersionName(context)

        // "mgr": show the contact group, hide privacy, terms and version
        if (SkinPreference.getInstance().skinName.equals("mgr"))
        {
            dataBinding.groupContact.visible()

            // These rows are hidden but still get the click handlers set up below.
            findViewById<LineTextView>(R.id.privacy).gone()
            findViewById<LineTextView>(R.id.terms_of_service).gone()
            findViewById<LineTextView>(R.id.version).gone()
        }

        // Privacy
        findViewById<LineTextView>(R.id.privacy).clickDelay {
            // Link info arrives from requestLinkInfo in onCreate. Until it does, or if privacyRules
            // is empty, a tap does nothing instead of opening an empty page.
            if (linkInfo?.privacyRules.isNullOrEmpty()) return@clickDelay

            // The bundle carries the localized row label as the page title and the link, both
            // under keys that WebActivity supplies.
            val bundle = Bundle()
            bundle.putString(WebActivity.getTitleKey(), context.getString(R.string.setting_about_privacy))
            bundle.putString(WebActivity.getLinkKey(), linkInfo?.privacyRules)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        // Terms of Service
        findViewById<LineTextView>(R.id.terms_of_service).clickDelay {
            if (linkInfo?.termsOfService.isNullOrEmpty()) return@clickDelay

            val bundle = Bundle()
            bundle.putString(WebActivity.getTitleKey(), context.getString(R.string.setting_about_terms_service))
            bundle.putString(WebActivity.getLinkKey(), linkInfo?.termsOfService)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Each of these six text views copies its own current text when long-pressed.
     */
    private fun initCopyViews() {
        setCopyOnLongClick(dataBinding.customerSupportContent)
        setCopyOnLongClick(dataBinding.membershipContent)
        setCopyOnLongClick(dataBinding.advertisingContent)
        setCopyOnLongClick(dataBinding.contactUsEmail)
        setCopyOnLongClick(dataBinding.lineContent)
        setCopyOnLongClick(dataBinding.webContent)
    }

    private fun setCopyOnLongClick(view: TextView) {
        view.setOnLongClickListener {
            copyTextOnLongClick(view, this, it!!)
        }
    }

    /**
     * Copies the view's full text as a plain-text clip, using that same text as the clip label,
     * and then shows a toast. Returning true consumes the long press, so no click is delivered
     * after it.
     */
    private fun copyTextOnLongClick(copyTextView: TextView, dialog: AboutDialog, view: View): Boolean {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData(ClipData.newPlainText(copyTextView.text, copyTextView.text.toString()))
        clipboard.setPrimaryClip(clip)
        dialog.showCopiedToast()
        return true
    }

    private fun showCopiedToast() {
        ToastUtils.showToast(context.getString(R.string.setting_about_copied_to_clipboard), context)
    }
}
