/*
 * Runs the phone-number entry screen, used either for quick registration or for binding a phone
 * depending on the launch extra "type". The screen heading and description follow that type, and
 * the next button unlocks once at least eight characters are typed. Tapping the country label
 * opens CountryListActivity, and the chosen country arrives back through the LiveEventBus key
 * "country", which replaces the area code. Pressing next checks the number and passes type, phone
 * and area code on to LoginPhoneCodeActivity.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fm.toxo.R
import com.fm.toxo.bean.CountryBean
import com.fm.toxo.databinding.ActivityLoginPhoneBinding
import com.fm.toxo.ui.dialog.BaseTipsDialogFragment
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

//  手机号登录
@AndroidEntryPoint
class LoginPhoneActivity : BaseVMActivity<ActivityLoginPhoneBinding, LoginViewModel>() {
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * 1 selects the quick-registration texts; any other value selects the bind-phone texts and is
     * forwarded unchanged to the next screen.
     */
    private var type = 1
    private var phone: String = "" //手机号
    /**
     * Sent as is until a country event replaces it.
     */
    private var areaCode: String = "62" //区域编码
    private var countryBean: CountryBean? = null
    private var baseTipsDialogFragment: BaseTipsDialogFragment =
        BaseTipsDialogFragment.newInstance()

    override fun getViewModel() = loginViewModel

    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this@LoginPhoneActivity).transparent().apply()
        // The transparent status bar would otherwise overlap the toolbar, so the toolbar gets top
        // padding of the bar's height.
        UltimateBarX.addStatusBarTopPadding(viewBinding?.includeToolbar?.llToolbar)
        type = intent.extras?.getInt("type", 1) ?: type
        viewBinding?.apply {
            includeToolbar.tvTitle.text = "Sign Up"
            includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
            includeToolbar.toolbar.navigationIcon =
                ContextCompat.getDrawable(activity, R.mipmap.icon_backtrack_white)
            if (type == 1) {
                tvTitleTop.text = getString(R.string.quick)
                tvTitleMid.text = getString(R.string.registration)
                tvDescribe.text = getString(R.string.quick_registration)
            } else {
                tvTitleTop.text = getString(R.string.bind)
                tvTitleMid.text = getString(R.string.phone_number)
                tvDescribe.text = getString(R.string.bind_describe)
            }

        }

        // Starts disabled because the field begins empty; the text watcher re-enables it.
        viewBinding?.ivLoginNext?.isEnabled = false
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example "12345678" (8 chars) enables next, while "1234567" (7) keeps it
                // disabled.
                viewBinding?.ivLoginNext?.isEnabled = (s.toString().length >= 8)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding?.ivLoginNext?.setDebounceClickListener { loginNext() }
        viewBinding?.tvCountry?.setDebounceClickListener {
            startActivity(
                Intent(
                    activity,
                    CountryListActivity::class.java
                )
            )
        }
        baseTipsDialogFragment.setOnItemClickListeners {
            // Only a true result clears the typed number; false leaves it.
            if (it) viewBinding?.etPhone?.setText("")
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Bound to this activity's lifecycle, so a country picked in CountryListActivity is
        // applied once this screen observes again.
        LiveEventBus
            .get("country", CountryBean::class.java)
            .observe(this) { data ->
                countryBean = data
                areaCode = data.areaCode.toString()
                viewBinding?.tvCountry?.text = "+${data.areaCode}"
            }

    }

    //登陆下一步
    private fun loginNext() {
        phone = viewBinding?.etPhone?.text.toString()
        if (areaCode.isEmpty()) {
            ToastUtils.show(this, getString(R.string.area_code)); return
        }

        // The button already needs eight characters, so this 7-character check applies only if
        // loginNext runs another way.
        if (phone.length < 7) {
            ToastUtils.show(this, getString(R.string.phone_area_code)); return
        }

        intent = Intent(this, LoginPhoneCodeActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("phone", phone)
        intent.putExtra("areaCode", areaCode)
        startActivity(intent)
    }

}
