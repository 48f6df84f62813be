/*
 * Wraps a user id in a follow body and returns the API's raw response.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.FollowBody
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.followRequest(uid: String): BaseResponse<Boolean> =
    userFollow(FollowBody(uid))
