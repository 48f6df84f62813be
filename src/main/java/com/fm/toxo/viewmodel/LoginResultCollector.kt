/*
 * Final collector of the login flow: logs each emitted configuration and, only for a nonnull one,
 * posts the current UserInfoManage user info as login success.
 */
package com.fm.toxo.viewmodel

import android.util.Log
import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.global.UserInfoManage
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(private val viewModel: LoginViewModel) : FlowCollector<AwsS3ConfigBean?> {
    override suspend fun emit(value: AwsS3ConfigBean?) {
        Log.d(viewModel.TAG, "collect $value")
        if (value != null) {
            viewModel.loginSuccess.postValue(UserInfoManage.userInfoBean)
        }
    }
}
