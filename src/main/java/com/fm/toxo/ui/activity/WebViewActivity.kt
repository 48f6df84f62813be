/*
 * Opened through startWebViewActivity, which passes the url and title as intent extras. initView
 * sets the toolbar title from them and loads the url in a WebView with JavaScript on.
 */
package com.fm.toxo.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.fm.toxo.base.BaseActivity
import com.fm.toxo.databinding.ActivityWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 协议页面: shows the page at the given url under the given title.
 */
@AndroidEntryPoint
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    companion object {
        /**
         * Both values travel as extras under "url" and "title", and initView reads them back under
         * those keys.
         */
        fun startWebViewActivity(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        getViewBinding()?.includeToolbar?.tvTitle?.text = intent.getStringExtra("title")
        getViewBinding()?.webView?.settings?.javaScriptEnabled = true
        // Links stay inside this WebView instead of opening a browser.
        getViewBinding()?.webView?.webViewClient = WebViewClient()
        // A missing url extra loads an empty string instead of failing.
        getViewBinding()?.webView?.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
