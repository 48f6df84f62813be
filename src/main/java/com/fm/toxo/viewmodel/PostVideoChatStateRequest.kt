/*
 * Sends a video chat state body to the service and returns its Boolean response unchanged.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.VideoChatStateBody
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.postVideoChatStateRequest(videoChatStateBody: VideoChatStateBody): BaseResponse<Boolean> {
    return postVideoChatState(videoChatStateBody)
}
