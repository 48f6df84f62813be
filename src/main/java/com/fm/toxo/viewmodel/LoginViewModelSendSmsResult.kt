/*
 * Routes an SMS-send response: code 0 posts data to sendSms, while any other code posts the data
 * to sendSmsFailed and a FailedBean to failed.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.BaseResponse

internal suspend fun handleSendSmsResult(response: BaseResponse<Any?>, model: LoginViewModel) {
    if (response.code != 0) {
        model.sendSmsFailed.postValue(response.data)
        model.failed.postValue(FailedBean(response.code, response.message))
    } else {
        model.sendSms.postValue(response.data)
    }
}
