/*
 * Posts the Boolean result to videoChatState only for code 0; other codes leave it unchanged.
 */
package com.fm.toxo.viewmodel


import com.fm.toxo.http.BaseResponse

fun BaseResponse<Boolean>.postVideoChatStateResult(vm: VideoChatViewModel, status: BaseResponse<Boolean> = this): Unit = with(vm) {
    when (status.code) {
        0 -> {
            videoChatState.postValue(status.data)
        }
    }
}
