/*
 * Saves and publishes system info only when the response succeeds and carries data.
 */
package com.fm.toxo.viewmodel


import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.SystemInfoBean
import com.fm.toxo.http.BaseResponse
import com.fm.toxo.utils.CommonUtils

internal suspend fun handleSystemInfoResult(response: BaseResponse<SystemInfoBean>, model: LoginViewModel) {
    val data = response.data
    // Code 0 with null data still counts as failure and posts a FailedBean, so saveSystemInfo
    // never receives null.
    if (response.code == 0 && data != null) {
        CommonUtils.saveSystemInfo(data)
        model.systemInfo.postValue(data)
    } else {
        model.failed.postValue(FailedBean(response.code, response.message))
    }
}
