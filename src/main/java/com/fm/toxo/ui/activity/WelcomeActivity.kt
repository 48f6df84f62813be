/*
 * Routes the user from the launch screen. loadData asks the view model for user info. On success,
 * the result is cached in UserInfoManage and saved as JSON under "userinfo", and the user is sent
 * to the first profile step still missing: sex, then nickname, otherwise MainActivity. On failure,
 * the "is_first_login" flag sends the user to GuideActivity the first time and to LoginActivity
 * after that. Each branch calls finish(), so going back does not return here.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.content.Intent
import androidx.activity.viewModels
import com.fm.toxo.databinding.ActivityWelcomeBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.viewmodel.WelcomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeActivity : BaseVMActivity<ActivityWelcomeBinding, WelcomeViewModel>() {

    private val welcomeViewModel: WelcomeViewModel by viewModels()

    override fun getViewModel(): WelcomeViewModel
        = welcomeViewModel

    override fun initObserve() {
        super.initObserve()
        welcomeViewModel.userInfo.observe(this) {
            UserInfoManage.userInfoBean = it
            SharedPreferencesUtils.putString(this, "userinfo", GsonUtils.toJson(it))
            // Sex is checked before nickname, so a user missing both goes to RegisterSexActivity
            // first.
            if (it!!.sex == null) {
                intent = Intent(this, RegisterSexActivity::class.java)
                intent.putExtra("userId", it.id)
                startActivity(intent)
                finish()
            } else if (it.nickname == null) {
                intent = Intent(this, RegisterInfoActivity::class.java)
                // The chosen sex is passed along so the info step can use it together with userId.
                intent.putExtra("sex", it.sex)
                intent.putExtra("userId", it.id)
                startActivity(intent)
                finish()
            } else {
                intent = Intent(context, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        welcomeViewModel.userInfoFailed.observe(this) {
            if (!SharedPreferencesUtils.getBoolean(this, "is_first_login", false)) {
                intent = Intent(context, GuideActivity::class.java)
                startActivity(intent)
                finish()
                // The flag is written after the guide starts, so the next failed lookup goes to
                // LoginActivity instead.
                SharedPreferencesUtils.putBoolean(this, "is_first_login", true)
            } else {
                intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        welcomeViewModel.getUserInfo()
    }

}
