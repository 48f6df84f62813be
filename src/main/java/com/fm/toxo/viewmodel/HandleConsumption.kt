/*
 * Routes a consumption-check response: nonzero codes post a failure carrying the server message,
 * and code 0 posts the data.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.http.BaseResponse

fun BaseResponse<CheckBeforeBody>.checkConsumptionResult(vm: VideoChatViewModel, consumption: BaseResponse<CheckBeforeBody> = this): Unit = with(vm) {
    if (consumption.code != 0) {
        failed.postValue(
            FailedBean(
                consumption.code,
                consumption.message
            )
        )
    } else {
        // Only the code is checked, so null data can be posted.
        checkConsumption.postValue(consumption.data)
    }
}
