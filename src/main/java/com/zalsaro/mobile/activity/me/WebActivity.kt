package com.zalsaro.mobile.activity.me

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.mobile.R

/**
 * Shows a page under the "title" extra: "url_address" is loaded as an address when the "url" extra
 * is true (the default), else shown as HTML text.
 */
class WebActivity : BaseActivity() {

    override fun provideContentViewId(): Int = R.layout.tablet_activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(intent.getStringExtra("title") ?: "")
        val address = intent.getStringExtra("url_address") ?: return
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        if (intent.getBooleanExtra("url", true)) {
            webView.loadUrl(address)
        } else {
            webView.loadDataWithBaseURL(null, address, "text/html", "utf-8", null)
        }
    }
}
