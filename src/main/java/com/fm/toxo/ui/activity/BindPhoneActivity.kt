/*
 * Collects a phone number and area code for binding and asks LoginViewModel to send a bind SMS.
 * When that succeeds, it opens BindPhoneCodeActivity with the same phone and area code. The area
 * code starts at 62. Tapping the country label opens CountryListActivity, and any CountryBean
 * posted on the "country" event channel replaces the stored code and label. Each failure reuses
 * one tips dialog to show its message, and a true result from that dialog clears the phone field.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fm.toxo.R
import com.fm.toxo.bean.CountryBean
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.body.SendSmsBody
import com.fm.toxo.databinding.ActivityLoginPhoneBinding
import com.fm.toxo.ui.dialog.BaseTipsDialogFragment
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.Utils
import com.fm.toxo.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BindPhoneActivity : BaseVMActivity<ActivityLoginPhoneBinding, LoginViewModel>() {
    private val loginViewModel: LoginViewModel by viewModels()
    private var countryBean: CountryBean? = null
    private var phone: String = ""
    /**
     * Sent with every SMS request and forwarded to the code screen; it changes only when a country
     * event arrives.
     */
    private var areaCode: String = "62"
    /**
     * Created once and shown for every failure, with its arguments replaced before each show.
     */
    private var baseTipsDialogFragment = BaseTipsDialogFragment.newInstance()
    override fun getViewModel() = loginViewModel

    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this).transparent().apply()
        UltimateBarX.addStatusBarTopPadding(viewBinding?.includeToolbar?.llToolbar)

        viewBinding?.let {
            it.includeToolbar.toolbar.navigationIcon =
                ContextCompat.getDrawable(activity, R.mipmap.icon_backtrack_white)
            it.tvTitleTop.text = getString(R.string.bind)
            it.tvTitleMid.text = getString(R.string.phone_number)
            it.tvDescribe.text = getString(R.string.bind_describe)
            // Starts disabled; the text watcher below enables it once the field holds enough
            // characters.
            it.ivLoginNext.isEnabled = false
        }


    }

    override fun initListener() {
        super.initListener()

        viewBinding?.etPhone?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Recomputed on every edit: "1234567" leaves the button disabled, and "12345678"
                // enables it.
                viewBinding?.ivLoginNext?.isEnabled = s.toString().length >= 8
            }
        })
        viewBinding?.let {
            it.ivLoginNext.setDebounceClickListener {
                if (areaCode.isEmpty()) {
                    ToastUtils.show(this, getString(R.string.area_code))
                    return@setDebounceClickListener
                }
                // Rejects numbers shorter than 7 characters with a toast before any request is
                // made.
                if (viewBinding?.etPhone?.text.toString().length < 7) {
                    ToastUtils.show(this, getString(R.string.phone_area_code))
                    return@setDebounceClickListener
                }
                // Kept in a field so the sendSms observer forwards exactly the number that was
                // requested.
                phone = viewBinding?.etPhone?.text.toString()
                loginViewModel.sendBindPhoneSms(
                    SendSmsBody(
                        phone, areaCode, 0, Utils.getDeviceId(this)
                    )
                )

            }
            it.tvCountry.setDebounceClickListener {
                startActivity(Intent(activity, CountryListActivity::class.java))
            }
        }


        // The callback receives a Boolean, and only true clears the field so the user can retype
        // the number.
        baseTipsDialogFragment.setOnItemClickListeners({
            if (it) {
                viewBinding?.etPhone?.setText("")
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        loginViewModel.sendSms.observe(this, {
            // Replaces this activity's own intent before launching the code screen
            intent = Intent(this, BindPhoneCodeActivity::class.java)
            // The phone and areaCode fields are read when sendSms emits, so a country change after
            // the click but before the emission would forward the new code.
            intent.putExtra("phone", phone)
            intent.putExtra("areaCode", areaCode)
            startActivity(intent)
        })
        loginViewModel.failed.observe(this, { bean: FailedBean ->

            var bundle = Bundle()
            bundle.putString("message", bean.message)
            // A new bundle for each failure carries the message under the "message" key, replacing
            // the previous one.
            baseTipsDialogFragment.arguments = bundle
            baseTipsDialogFragment.show(supportFragmentManager, javaClass.name)

        })
        LiveEventBus.get("country", CountryBean::class.java).observe(this, {
            countryBean = it
            // The code is stored as text for the request, and the label adds a plus sign, so 62
            // shows as "+62".
            areaCode = it.areaCode.toString()
            viewBinding?.tvCountry?.text = "+${it.areaCode}"
        })

    }
}
