/*
 * Shows the settings screen: the toolbar title, the cached user's phone number, and rows for
 * logout, feedback, blacklist and phone binding. Logout goes through a confirmation dialog and
 * then calls the view model's logout(). The activity observes the view model's logout LiveData and
 * runs CommonUtils.logout when it emits. The phone text is set again in onResume, so a number
 * bound on another screen shows when the user returns.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.content.Intent
import androidx.activity.viewModels
import com.fm.toxo.databinding.ActivitySettingsBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : BaseVMActivity<ActivitySettingsBinding, SettingsViewModel>() {

    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun getViewModel(): SettingsViewModel
        = settingsViewModel

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            includeToolbar.tvTitle.text = "Settings"
            // The phone may be null here, and then the text view is simply left empty.
            tvPhone.text = UserInfoManage.userInfoBean?.phone
        }


    }

    override fun initListener() {
        super.initListener()
        viewBinding?.apply {

            llLogout.setDebounceClickListener {
                val dialog = CommonDialogFragment.newInstance("Are you sure you want to log out?")
                dialog.show(supportFragmentManager, this@SettingsActivity::class.java.name)
                dialog.setOnConfirmClickListener {
                    dialog.dismiss()
                    // The dialog is dismissed before the request starts. The actual sign-out
                    // happens later, in the logout observer in initObserve.
                    settingsViewModel.logout()
                }
            }

            llFeedback.setDebounceClickListener {
                intent = Intent(activity, FeedbackActivity::class.java)
                startActivity(intent)
            }

            llBlacklist.setDebounceClickListener {

            }

            llPhone.setDebounceClickListener {
                // This row only opens BindPhoneActivity while no phone is stored. Once a phone
                // number exists, tapping the row does nothing.
                if (UserInfoManage.userInfoBean?.phone.isNullOrEmpty()) {
                    intent = Intent(activity, BindPhoneActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        settingsViewModel.logout.observe(this) {
            CommonUtils.logout(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.apply {
            tvPhone.text = UserInfoManage.userInfoBean?.phone
        }
    }
}
