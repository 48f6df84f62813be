package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.SystemInfoBean
import com.fm.toxo.http.BaseResponse
import com.fm.toxo.utils.CommonUtils

internal suspend fun handleSystemInfoResult(response: BaseResponse<SystemInfoBean>, model: LoginViewModel) {
    val data = response.data
    // Code zero with null data also counts as failure, so nothing is saved and no empty system
    // info is posted.
    if (response.code == 0 && data != null) {
        CommonUtils.saveSystemInfo(data)
        // systemInfo is exposed read-only; post through its mutable backing type
        (model.systemInfo as MutableLiveData<SystemInfoBean>).postValue(data)
    } else {
        model.failed.postValue(FailedBean(response.code, response.message))
    }
}
