/*
 * Posts SMS preflight data to smsPreflight when the code is 0 and data is present; otherwise posts
 * a failure with the server message.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.SmsPreflightBean
import com.fm.toxo.http.BaseResponse

suspend fun LoginViewModel.handleSmsPreflightResponse(response: BaseResponse<SmsPreflightBean>) {
    if (response.code != 0 || response.data == null) {
        failed.postValue(FailedBean(response.code, response.message))
        return
    }
    smsPreflight.postValue(response.data)
}
