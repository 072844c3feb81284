/*
 * A WebView client that cancels the load on any SSL certificate error. It also loads each
 * navigated URL into the same WebView itself, returning true so the system does not open it
 * elsewhere.
 */
package com.zalsaro.tablet_login

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlLoadingWebClient : WebViewClient() {


    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        super.onReceivedSslError(view, handler, error)
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String) =
        true.apply { view.loadUrl(url) }


}
