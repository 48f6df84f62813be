/*
 * Sends a cancel follow request for the given uid, wrapped in a FollowBody.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.body.FollowBody
import com.fm.toxo.http.ApiService
import com.fm.toxo.http.BaseResponse

suspend fun ApiService.cancelFollowRequest(uid: String): BaseResponse<Boolean> {
  val body = FollowBody(uid)
  return userCancelFollow(body)
}
