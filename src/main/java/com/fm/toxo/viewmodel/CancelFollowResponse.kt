/*
 * Maps a cancel follow response onto the view model's live data; response defaults to the
 * receiver.
 */
package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.http.BaseResponse

fun BaseResponse<Boolean>.cancelFollowResult(vm: VideoChatViewModel, response: BaseResponse<Boolean> = this): Unit = with(vm) {
  // 请求成功
  if (response.code == 0 && response.data == true) {
    cancelFollow.postValue(response.data)
    succeed.postValue(FailedBean(response.code, "cancel follow"))
  } else {
    // 请求失败
    failed.postValue(FailedBean(response.code, response.message))
  }
}
