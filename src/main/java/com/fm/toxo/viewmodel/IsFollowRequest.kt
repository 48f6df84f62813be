/*
 * Queries follow status for a user id and returns the service response unchanged.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FollowBean
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.isFollowRequest(uid: String): BaseResponse<FollowBean> {
    return isFollow(uid)
}
