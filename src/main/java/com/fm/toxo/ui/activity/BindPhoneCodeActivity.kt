/*
 * Runs the second step of binding a phone number: the user types the SMS code sent to the number
 * passed in by the previous screen, and a complete code is sent to LoginViewModel to bind.
 * initView reads phone and areaCode and starts the resend countdown, listeners handle code entry,
 * resend and back, and observers react to send, bind and failure results. One countdown timer is
 * shared by initView, the resend observer and onDestroy.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import com.fm.toxo.R
import com.fm.toxo.bean.body.BindPhoneBody
import com.fm.toxo.bean.body.SendSmsBody
import com.fm.toxo.databinding.ActivityLoginPhoneCodeBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.utils.ActivityManagerUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.Utils
import com.fm.toxo.viewmodel.LoginViewModel
import com.jyn.vcview.VerificationCodeView
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BindPhoneCodeActivity:
    BaseVMActivity<ActivityLoginPhoneCodeBinding,LoginViewModel>() {

    /**
     * The same instance is returned from getViewModel, so the base class receives it too.
     */
    private val loginViewModel by viewModels<LoginViewModel>()

    // Resend countdown: disables the "try again" button for 60 seconds
    private val timer by lazy {
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding?.tvTryAgain?.let {
                    it.isEnabled = false
                    it.isClickable = false
                    it.isPressed = true
                    // Seconds are whole-divided: 45300 ms left shows 45.
                    it.text = getString(R.string.get_validate_code_again, millisUntilFinished / 1000)
                    it.setTextColor(ContextCompat.getColor(this@BindPhoneCodeActivity, R.color.email_addressText_textcolor))
                }
            }

            override fun onFinish() {
                viewBinding?.tvTryAgain?.let {
                    it.isEnabled = true
                    it.isClickable = true
                    it.isPressed = false
                    it.text = getString(R.string.try_again)
                    it.setTextColor(ContextCompat.getColor(this@BindPhoneCodeActivity, R.color.code_color))
                }
            }
        }
    }

    /**
     * phone and areaCode are set only when the intent has extras; a missing key gives an empty
     * string, but missing extras leave them unset, and the resend click or binding would then
     * throw.
     */
    private lateinit var phone: String
    private lateinit var areaCode: String
    private lateinit var smsCode: String

    override fun initView() {
        super.initView()
        timer.start()
        UltimateBarX.statusBar(this).transparent().apply()
        UltimateBarX.addStatusBarTopPadding(viewBinding?.includeToolbar?.llToolbar)
        intent.extras?.also {

            phone = it.getString("phone","")
            areaCode = it.getString("areaCode","")
        }

        viewBinding?.apply {
            includeToolbar.toolbar.navigationIcon = ContextCompat.getDrawable(this@BindPhoneCodeActivity,R.mipmap.icon_backtrack_white)

            tvCodeTitleTop.text = getString(R.string.bind)
            tvCodeTitleMid.text = getString(R.string.phone_number)
            tvCodeDescribe.text = getString(R.string.bind_describe)
        }
    }
    override fun getViewModel() = loginViewModel

    override fun initListener() {
        super.initListener()
        viewBinding?.verificationCodeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View?, content: String?) {
                // Called once every code cell is filled; a null content throws here.
                smsCode = content!!
                bindPhoneLogin()
            }

            override fun onTextChange(view: View?, content: String?) {}
        })

        viewBinding?.tvTryAgain?.setOnClickListener {
            // A successful send emits on sendSms, whose observer restarts the countdown.
            loginViewModel.sendBindPhoneSms(SendSmsBody(phone,areaCode, 0, Utils.getDeviceId(this)))
        }

        viewBinding?.tvLogCodeBack?.setOnClickListener {
            finish()
        }
    }

    override fun initObserve() {
        super.initObserve()

        loginViewModel.sendSms.observe(this) {
            // Begins a fresh 60-second countdown, even after the one started in initView.
            timer.start()
        }

        loginViewModel.bindPhone.observe(this) {
            // Both this code screen and the phone-entry screen are closed, returning the user past
            // them.
            ActivityManagerUtils.getInstance().finishActivity(this@BindPhoneCodeActivity)
            ActivityManagerUtils.getInstance().finishActivity(BindPhoneActivity::class.java)
            ToastUtils.show(this@BindPhoneCodeActivity,"The mobile phone number is bound successfully. Procedure")
        }

        loginViewModel.failed.observe(this) {
            ToastUtils.show(this@BindPhoneCodeActivity, it.message)
        }
    }

    private fun bindPhoneLogin() {
        // Requires a logged-in user: a null userInfoBean or id throws before any request is made.
        val body = BindPhoneBody(
            UserInfoManage.userInfoBean?.id!!,
            phone,
            areaCode,
            smsCode
        )
        loginViewModel.bindPhone(body)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks no longer update views after the activity is gone.
        timer.cancel()
    }
}
