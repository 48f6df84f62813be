/*
 * Posts a successful balance check's data to the view model; failures post nothing.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.http.BaseResponse

fun BaseResponse<Boolean>.checkBalanceEnoughResult(vm: VideoChatViewModel, response: BaseResponse<Boolean> = this): Unit = with(vm) {
    if (response.code == 0 && response.data != null) {
        checkBalanceEnough.postValue(response.data)
    }
}
