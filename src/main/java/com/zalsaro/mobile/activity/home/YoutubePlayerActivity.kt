/*
 * Loads a web address into the layout's WebView with JavaScript on; start() puts the address into
 * an intent extra and onCreate reads it back.
 */
package com.zalsaro.mobile.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.mobile.R

/** Plays a YouTube video or list: its page, opened full screen in a WebView. */
class YoutubePlayerActivity : BaseActivity() {
    override fun provideContentViewId() = R.layout.activity_youtube_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<WebView>(R.id.youtube_view).apply {
            settings.javaScriptEnabled = true
            // With a WebViewClient set, links the page follows load inside this WebView instead of
            // being handed to another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
    }

    companion object {
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context?, url: String?) {
            context?.startActivity(Intent(context, YoutubePlayerActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
