/*
 * Reports an album unlock outcome, posting the given chat message to unlockMessageAlbum on success
 * and a FailedBean to failed otherwise.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.BaseResponse

import io.rong.imkit.model.UiMessage

fun BaseResponse<Boolean>.unlockAlbumResult(vm: VideoChatViewModel, uiMessage: UiMessage, status: BaseResponse<Boolean> = this): Unit = with(vm) {
    when (status.code) {
        0 -> {
            // Code 0 alone is not enough: false or null data also counts as failure.
            if (status.data == true) {
                unlockMessageAlbum.postValue(uiMessage)
            } else {
                failed.postValue(FailedBean(status.code, status.message))
            }
        }
        else -> failed.postValue(FailedBean(status.code, status.message))
    }
}
