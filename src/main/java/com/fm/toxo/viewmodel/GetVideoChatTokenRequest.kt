/*
 * Forwards a room id to the service's video chat token call and returns the response unchanged.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.VideoChatTokenBean
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.getVideoChatTokenRequest(roomId: String): BaseResponse<VideoChatTokenBean> {
    return getVideoChatToken(roomId)
}
