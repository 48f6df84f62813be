/*
 * Posts the response data to userInfo only for code zero; any other code posts nothing.
 */
package com.fm.toxo.viewmodel


import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.BaseResponse

internal fun BaseResponse<UserInfoBean>.getUserInfoResult(viewModel: VideoChatViewModel, response: BaseResponse<UserInfoBean> = this) {
        if (response.code == 0) {
            viewModel.userInfo.postValue(response.data)
        }
}
