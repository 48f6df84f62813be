/*
 * Posts a failure unless the code is 0 and data is true; then posts the flag and a "follow"
 * success notice.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.BaseResponse

fun BaseResponse<Boolean>.followResult(vm: VideoChatViewModel, response: BaseResponse<Boolean> = this): Unit = with(vm) {
    if (response.code != 0 || response.data != true) {
        failed.postValue(FailedBean(response.code, response.message))
    } else {
        follow.postValue(response.data)
        succeed.postValue(FailedBean(response.code, "follow"))
    }
}
