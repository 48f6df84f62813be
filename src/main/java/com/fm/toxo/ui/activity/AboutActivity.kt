/*
 * Fills the about screen once at start. Tapping the terms or privacy row opens WebViewActivity
 * with a url read from shared preferences under "user_agreement" or "privacy_policy".
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.R
import com.fm.toxo.base.BaseActivity
import com.fm.toxo.databinding.ActivityAboutBinding
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.setDebounceClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * App name, version, and the agreement and policy pages saved from the system info.
 */
@AndroidEntryPoint
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun initView() {
        super.initView()
        getViewBinding()?.apply {
            includeToolbar.tvTitle.text = "About"
            tvAppName.text = getString(R.string.app_name)
            // Shows the installed package's versionName with a V in front, so "1.2.0" is shown as
            // "V1.2.0".
            tvVersionName.text = "V${packageManager.getPackageInfo(packageName, 0).versionName}"
        }
    }

    override fun initListener() {
        super.initListener()
        // The url is read at tap time, so a value saved after this screen opened is still used.
        // When nothing is saved, an empty string is loaded.
        getViewBinding()?.tvTermsOfService?.setDebounceClickListener {
            WebViewActivity.startWebViewActivity(
                this, SharedPreferencesUtils.getString(this, "user_agreement", ""), "User Agreement"
            )
        }
        getViewBinding()?.tvPrivacyPolicy?.setDebounceClickListener {
            WebViewActivity.startWebViewActivity(
                this, SharedPreferencesUtils.getString(this, "privacy_policy", ""), "Privacy Policy"
            )
        }
    }
}
