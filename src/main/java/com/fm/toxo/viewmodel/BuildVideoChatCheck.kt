/*
 * Wraps the check request in a cold flow that emits the response only when the check succeeded.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.body.VideoChatBuildBody
import com.fm.toxo.http.BaseResponse
import com.fm.toxo.http.apiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun VideoChatViewModel.checkVideoChatFlow(
  build: VideoChatBuildBody
): Flow<BaseResponse<Boolean>> = flow {
  val response = apiService.checkVideoChat(
    build.targetUid!!
  )
  // A null or nonzero code, or isSuccess false, counts as failure.
  val isFailed = response.code == null || response.code != 0 || !response.isSuccess()
  // 请求失败
  if (isFailed) {
    failed.postValue(FailedBean(response.code, response.message))
    // Returning without emitting ends the flow empty, so the build request never runs.
    return@flow
  }
  // 请求成功，执行下一个流程操作
  emit(response)
}
