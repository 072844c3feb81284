/*
 * Shows a titled page in a WebView built from intent extras: a title, a link string and a flag
 * saying whether the link is a URL or raw HTML. onCreate reads the extras, and when a link is
 * present configureWebView renders it. A URL is loaded with zoom, DOM storage and
 * UrlLoadingWebClient; otherwise the string is rendered as HTML.
 */
package com.zalsaro.tablet_login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.network.viewModel.EmptyViewModel
import app.tablet.login.databinding.WebActivityBinding

class WebActivity : BaseVMActivity<EmptyViewModel, WebActivityBinding>() {

    /**
     * These are the extra key names callers put in the launching intent. The getters return the
     * current values of these vars.
     */
    companion object ExtrasKeys {
        var titleExtra = "title"
        var isUrlExtra = "isUrl"
        var linkExtra = "link"

        fun getTitleKey(): String = titleExtra
        fun getIsUrlKey(): String = isUrlExtra
        fun getLinkKey(): String = linkExtra
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadIntentExtras()
    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_web

    fun loadIntentExtras() {
        val title = intent.getStringExtra(ExtrasKeys.getTitleKey())
        // isUrl defaults to true, so a missing flag treats the link as a URL.
        val isUrl = intent.getBooleanExtra(ExtrasKeys.getIsUrlKey(), true)
        val url = intent.getStringExtra(ExtrasKeys.getLinkKey())
        title.let { setToolbar(title) }
        // Without a link nothing is loaded and the WebView stays empty.
        url?.let {
            configureWebView(isUrl, url)
        }
    }

    override fun initVM(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    override fun startObserve() {


    }

    fun configureWebView(isUrl: Boolean, url: String) {
        dataBinding.webView.settings.apply {
            displayZoomControls = false
            javaScriptEnabled = true
        }

        if (isUrl) {
            loadUrlWithSettings(url)
        } else {
            // The base and history URLs are null, and the link string itself is the HTML content,
            // decoded as UTF-8.
            dataBinding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }


    fun loadUrlWithSettings(url: String) {
        dataBinding.webView.loadUrl(url)
        dataBinding.webView.settings.setSupportZoom(true)
        dataBinding.webView.settings.builtInZoomControls = true
        dataBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        dataBinding.webView.settings.javaScriptEnabled = true
        dataBinding.webView.settings.domStorageEnabled = true

        // UrlLoadingWebClient keeps followed links inside this WebView and cancels on SSL errors.
        dataBinding.webView.webViewClient = UrlLoadingWebClient()
    }


}
