/*
 * Routes a report response: code 0 fills report and succeed, and any other code posts the server's
 * code and message to failed.
 */
package com.fm.toxo.viewmodel


import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.BaseResponse

fun BaseResponse<Boolean>.reportResult(vm: VideoChatViewModel, status: BaseResponse<Boolean> = this): Unit = with(vm) {
    when (status.code) {
        0 -> {
            report.postValue(status.data)
            succeed.postValue(FailedBean(status.code, "summited successfully"))
        }
        else -> failed.postValue(FailedBean(status.code, status.message))
    }
}
