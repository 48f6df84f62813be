/*
 * Shows a payment page in a WebView with JavaScript on. When a finished page's url contains
 * "pay/complete", it posts "pay_succeed" and "get_user_info" on LiveEventBus and closes the
 * screen, so that other screens can react.
 */
package com.fm.toxo.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.fm.toxo.base.BaseActivity
import com.fm.toxo.databinding.ActivityPayWebViewBinding
import com.fm.toxo.payermax.PayerMaxWebViewClient
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 网页支付: opens the checkout url of a payment order; the checkout ends on its "pay/complete" page.
 */
@AndroidEntryPoint
class PayWebViewActivity : BaseActivity<ActivityPayWebViewBinding>() {

    companion object {
        /**
         * url may be null, in which case initView loads an empty string.
         */
        fun startWebViewActivity(context: Context, url: String?, title: String) {
            val intent = Intent(context, PayWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.run {
            includeToolbar.tvTitle.text = intent.getStringExtra("title")
            webView.settings.javaScriptEnabled = true
            // Extends the base client so its own page handling runs first through
            // super.onPageFinished. The loading overlay is then hidden after every finished page,
            // not only the first.
            webView.webViewClient = object : PayerMaxWebViewClient(activity) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    includeLoading.clLoading.visibility = View.GONE
                    // Any url that contains this text matches, query string included. Both events
                    // carry an empty string, so listeners get nothing beyond the event itself.
                    if (url != null && url.contains("pay/complete")) {
                        LiveEventBus.get("pay_succeed", String::class.java).post("")
                        LiveEventBus.get("get_user_info", String::class.java).post("")
                        finish()
                    }
                }
            }
            webView.loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
