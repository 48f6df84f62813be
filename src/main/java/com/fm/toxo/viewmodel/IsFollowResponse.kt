/*
 * Posts follow status to the view model's isFollow only when the code is 0.
 */
package com.fm.toxo.viewmodel


import com.fm.toxo.bean.FollowBean
import com.fm.toxo.http.BaseResponse

fun BaseResponse<FollowBean>.isFollowResult(vm: VideoChatViewModel, status: BaseResponse<FollowBean> = this): Unit = with(vm) {
    // Any other code is ignored, so isFollow keeps its previous value.
    when (status.code) {
        0 -> {
            isFollow.postValue(status.data)
        }
    }
}
