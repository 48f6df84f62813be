/*
 * Routes a bind-phone SMS response to LiveData: any nonzero code posts a FailedBean to failed,
 * while code 0 posts the data to sendSms.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.BaseResponse

internal suspend fun handleBindPhoneSmsResult(response: BaseResponse<Any?>, model: LoginViewModel) {
    if (response.code != 0) {
        model.failed.postValue(FailedBean(response.code, response.message))
    } else {
        model.sendSms.postValue(response.data)
    }
}
