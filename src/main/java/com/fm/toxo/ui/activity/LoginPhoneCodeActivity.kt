/*
 * Runs the SMS code step of phone sign-up or phone binding, chosen by the `type` extra. Tapping
 * send calls a preflight on `LoginViewModel`. When the preflight answers with `type` 1, a captcha
 * page opens in the WebView; otherwise the SMS is sent at once. The captcha page reports back
 * through the `Client` bridge, and a passed captcha stores `ticket` and `randomStr` before
 * `sendSms` runs. Observers on the view model's LiveData start the 60-step countdown, reset the
 * send button or open the main screen, and a filled code box triggers login or bind.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fm.toxo.R
import com.fm.toxo.bean.CaptchaBean
import com.fm.toxo.bean.body.BindPhoneBody
import com.fm.toxo.bean.body.LoginBody
import com.fm.toxo.bean.body.SendSmsBody
import com.fm.toxo.databinding.ActivityLoginPhoneCodeBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.countDown
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.Utils
import com.fm.toxo.viewmodel.LoginViewModel
import com.jyn.vcview.VerificationCodeView
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginPhoneCodeActivity :
    BaseVMActivity<ActivityLoginPhoneCodeBinding, LoginViewModel>() {

    /**
     * 1 means registration/login; any other value means binding a phone, and this switches the
     * texts, the code-complete action and the SMS endpoint.
     */
    private var type: Int = 1
    /**
     * `phone` and `areaCode` are assigned only when the intent carries extras, and the click
     * handlers and request builders read them.
     */
    private lateinit var phone: String
    private lateinit var areaCode: String
    /**
     * Assigned in `onComplete` just before `login` or `bindPhoneLogin` reads it.
     */
    private lateinit var smsCode: String
    /**
     * `ticket` and `randomStr` start empty and are overwritten by a passed captcha; only the
     * registration branch of `sendSms` sends them.
     */
    private var ticket: String? = ""
    private var randomStr: String? = ""

    private val loginViewModel: LoginViewModel by viewModels()

    override fun getViewModel(): LoginViewModel {
        return loginViewModel
    }

    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this)
            .transparent()
            .apply()

        // Pads the toolbar so its content sits below the now transparent status bar.
        UltimateBarX.addStatusBarTopPadding(viewBinding?.includeToolbar?.llToolbar)

        // Missing keys fall back to 1 and empty strings.
        intent.extras?.let {
            type = it.getInt("type", 1)
            phone = it.getString("phone", "")
            areaCode = it.getString("areaCode", "")
        }
        viewBinding?.apply {
            includeToolbar.tvTitle.text = "Sign Up"
            includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
            includeToolbar.toolbar.navigationIcon =
                ContextCompat.getDrawable(activity, R.mipmap.icon_backtrack_white)
            if (type == 1) {
                tvCodeTitleTop.text = getString(R.string.quick)
                tvCodeTitleMid.text = getString(R.string.registration)
                tvCodeDescribe.text = getString(R.string.quick_registration)
            } else {
                tvCodeTitleTop.text = getString(R.string.bind)
                tvCodeTitleMid.text = getString(R.string.phone_number)
                tvCodeDescribe.text = getString(R.string.bind_describe)
            }
        }
        initWebView()
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.apply {
            tvLogCodeBack.setDebounceClickListener {
                finish()
            }
            tvTryAgain.setDebounceClickListener {
                // Retry repeats the same preflight as the send button, always with the "login"
                // scene.
                loginViewModel.getSmsPreflight("login", phone, areaCode)
            }

            tvSendCode.setDebounceClickListener {
                // Disables the button before the request, so repeated taps do nothing until a
                // failure or the countdown end calls `setSendCodeNormal`.
                setSendCodeActive(getString(R.string.resend_code))
                loginViewModel.getSmsPreflight("login", phone, areaCode)
            }

            verificationCodeView.setOnCodeFinishListener(object :
                VerificationCodeView.OnCodeFinishListener {
                override fun onTextChange(view: View?, content: String?) {

                }

                // Runs once every code cell is filled; `content!!` assumes the widget passes a
                // non-null string.
                override fun onComplete(view: View?, content: String?) {
                    smsCode = content!!
                    if (type == 1) {
                        login()
                    } else {
                        bindPhoneLogin()
                    }
                }
            })
        }
    }

    override fun initObserve() {
        super.initObserve()
        loginViewModel.sendSms.observe(this) {
            // Any `sendSms` emission starts the countdown, so it begins only after the server
            // accepts the send.
            startCountDown()
        }
        loginViewModel.sendSmsFailed.observe(this) {
            setSendCodeNormal()
        }
        loginViewModel.failed.observe(this) {
            ToastUtils.show(this, it.message)
        }
        loginViewModel.loginSuccess.observe(this) {
            CommonUtils.startMainActivity(activity)
        }
        loginViewModel.smsPreflight.observe(this) {
            // A null emission or any type other than 1 skips the captcha and sends the SMS
            // directly; type 1 needs a non-null `url` or `!!` throws.
            if (it?.type == 1) {
                val url = it.url!!
                openCaptcha(url)
            } else {
                sendSms()
            }
        }
    }

    private fun login() {
        val loginBody = LoginBody().apply {
            this.type = this@LoginPhoneCodeActivity.type
            this.phone = this@LoginPhoneCodeActivity.phone
            this.smsCode = this@LoginPhoneCodeActivity.smsCode
            this.areaCode = this@LoginPhoneCodeActivity.areaCode
            // The device id goes with the login request and is logged on the next line.
            this.deviceUuid = Utils.getDeviceId(this@LoginPhoneCodeActivity)
        }
        Log.v("login", "${loginBody.deviceUuid}")
        loginViewModel.login(
            loginBody
        )
    }

    private fun bindPhoneLogin() {
        // Binding needs a loaded user; a null `userInfoBean` or id throws here.
        val id = UserInfoManage.userInfoBean?.id!!
        val bindPhoneBody = BindPhoneBody(
            id, phone, areaCode, smsCode
        )
        loginViewModel.bindPhoneLogin(
            bindPhoneBody
        )
    }

    private fun sendSms() {
        if (type == 1) {
            loginViewModel.sendSms(
                SendSmsBody(
                    phone,
                    areaCode,
                    0,
                    Utils.getDeviceId(this@LoginPhoneCodeActivity),
                    ticket,
                    randomStr,
                )
            )
        } else {
            // The bind branch builds `SendSmsBody` without `ticket` and `randomStr`, so it uses
            // whatever defaults that class gives.
            loginViewModel.sendBindPhoneSms(
                SendSmsBody(
                    phone,
                    areaCode,
                    0,
                    Utils.getDeviceId(this@LoginPhoneCodeActivity),
                )
            )
        }
    }

    private fun startCountDown() {
        // The count is 60; the first block is empty, the second runs at the end and the trailing
        // block runs with each `seconds` value.
        countDown(60, {
        }, {
            viewBinding?.apply {
                // At the end the retry label becomes clickable again and shows the try-again text
                // in the code colour.
                tvTryAgain.isEnabled = true
                tvTryAgain.isClickable = true
                tvTryAgain.isPressed = false
                tvTryAgain.text = getString(R.string.try_again)
                tvTryAgain.setTextColor(ContextCompat.getColor(this@LoginPhoneCodeActivity, R.color.code_color))
            }
            setSendCodeNormal()
        }) { seconds ->
            // 每秒更新 UI 显示秒数
            viewBinding?.apply {
                tvTryAgain.isEnabled = false
                tvTryAgain.isClickable = false
                tvTryAgain.isPressed = true
                // For example, with 42 seconds left both labels are formatted with 42, and both
                // buttons stay disabled.
                tvTryAgain.text = getString(R.string.get_validate_code_again, seconds)
                tvTryAgain.setTextColor(
                    ContextCompat.getColor(
                        this@LoginPhoneCodeActivity,
                        R.color.email_addressText_textcolor
                    )
                )
            }
            val resendCode = getString(R.string.get_resend_code, seconds)
            setSendCodeActive(resendCode)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Requires the binding and its WebView to exist, or `!!` throws during `initView`.
        val webSettings: WebSettings = viewBinding?.webView?.settings!!
        webSettings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // The captcha page needs JavaScript so that it can call the bridge registered below.
            javaScriptEnabled = true
        }
        viewBinding?.webView?.setBackgroundColor(Color.TRANSPARENT)
        viewBinding?.webView?.background?.alpha = 0
        // Exposes `Client` to the page's JavaScript under the name "Client", so the page can call
        // `receive`.
        viewBinding?.webView?.addJavascriptInterface(Client(), "Client")

        // An empty `WebViewClient` keeps page navigation inside this WebView instead of handing it
        // to another app.
        val webViewClient = object : WebViewClient() {}
        viewBinding?.webView?.webViewClient = webViewClient
    }

    private fun openCaptcha(url: String) {
        // The WebView stays hidden until a preflight asks for a captcha; `closeCaptcha` hides it
        // again.
        viewBinding?.webView?.visibility = View.VISIBLE
        viewBinding?.webView?.loadUrl(url)
    }

    private fun closeCaptcha() {
        viewBinding?.webView?.visibility = View.GONE
    }

    /**
     * Puts the send button in its waiting state with the given text; `setSendCodeNormal` undoes
     * every property set here.
     */
    private fun setSendCodeActive(resendCode: String?) {
        viewBinding?.apply {
            tvSendCode.isEnabled = false
            tvSendCode.isClickable = false
            tvSendCode.isPressed = true
            tvSendCode.text = resendCode
            tvSendCode.setTextColor(ContextCompat.getColor(activity, R.color.next_black))
            tvSendCode.setBackgroundResource(R.drawable.bg_toxo_ash)
        }
    }

    internal fun setSendCodeNormal() {
        viewBinding?.apply {
            tvSendCode.isEnabled = true
            tvSendCode.isClickable = true
            tvSendCode.isPressed = false
            tvSendCode.text = getString(R.string.resend_code)
            tvSendCode.setTextColor(ContextCompat.getColor(activity, R.color.white))
            tvSendCode.setBackgroundResource(R.drawable.bg_shade_info_next)
        }
    }

    inner class Client() {
        @JavascriptInterface
        fun receive(data: String) {
            Log.d("JavascriptInterface", data)
            runOnUiThread {
                // The captcha view is hidden for any reply, success or failure.
                closeCaptcha()
            }
            val captchaBean = GsonUtils.fromJson(data, CaptchaBean::class.java)
            // Success needs all of: parsed bean, `ret` 0, `errorCode` -1 and no error message; for
            // example, `ret` 0 with `errorCode` 5 counts as a failure and only re-enables the send
            // button.
            if (captchaBean != null && captchaBean.ret == 0 && captchaBean.errorCode == -1 &&
                captchaBean.errorMessage.isNullOrEmpty()
            ) {
                ticket = captchaBean.ticket
                randomStr = captchaBean.randstr
                sendSms()
            } else {
                runOnUiThread {
                    setSendCodeNormal()
                }
            }
        }
    }
}
