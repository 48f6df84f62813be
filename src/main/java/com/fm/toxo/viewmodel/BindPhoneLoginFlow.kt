/*
 * Calls the bind-phone API and emits true into the collecting flow only when the code is 0 and
 * isSuccess holds, updating the cached user's phone first.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.body.BindPhoneBody
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.http.apiService
import kotlinx.coroutines.flow.FlowCollector

/**
 * 绑定手机登录流
 */
suspend fun FlowCollector<Boolean>.emitBindPhoneLogin(viewModel: LoginViewModel, bindPhoneBody: BindPhoneBody) {
    val bindPhone = apiService.bindPhone(bindPhoneBody)
    when (bindPhone.code) {
        0 -> {
            // Code 0 alone is not enough: a false isSuccess posts a failure and emits nothing, so
            // the config fetch never starts.
            if (bindPhone.isSuccess) {
                // If no user is cached, the phone update is skipped without error.
                UserInfoManage.userInfoBean?.let { user ->
                    user.phone = bindPhoneBody.phone
                }
                emit(bindPhone.isSuccess)
            } else {
                viewModel.failed.postValue(FailedBean(bindPhone.code, bindPhone.message))
            }
        }
        else -> {
            viewModel.failed.postValue(FailedBean(bindPhone.code, bindPhone.message))
        }
    }
}
