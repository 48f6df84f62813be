/*
 * Feeds a video chat token response into VideoChatViewModel by posting its data to videoChatToken.
 */
package com.fm.toxo.viewmodel


import com.fm.toxo.bean.VideoChatTokenBean
import com.fm.toxo.http.BaseResponse

/**
 * Posts status.data whatever status.code is.
 */
fun BaseResponse<VideoChatTokenBean>.getVideoChatTokenResult(vm: VideoChatViewModel, status: BaseResponse<VideoChatTokenBean> = this): Unit = with(vm) {
    videoChatToken.postValue(status.data)
}
