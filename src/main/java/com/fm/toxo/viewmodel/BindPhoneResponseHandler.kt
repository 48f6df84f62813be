/*
 * Handles a bind-phone response without a flow: code 0 stores the new phone on the cached user and
 * posts the data to bindPhone, and any other code posts a failure.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.body.BindPhoneBody
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.http.BaseResponse

/**
 * 处理绑定手机响应
 */
fun LoginViewModel.handleBindPhoneResponse(response: BaseResponse<Boolean>, bindPhoneBody: BindPhoneBody) {
    when (response.code) {
        0 -> {
            UserInfoManage.userInfoBean?.let { user ->
                user.phone = bindPhoneBody.phone
            }
            bindPhone.postValue(response.data)
        }
        else -> {
            failed.postValue(FailedBean(response.code, response.message))
        }
    }
}
