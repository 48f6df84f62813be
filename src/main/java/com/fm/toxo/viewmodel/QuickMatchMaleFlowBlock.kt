package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.apiService

/**
 * Answers the matched user only on success. Otherwise it posts a failure and the flow ends in its
 * catch step with no value.
 */
internal suspend fun quickMatchMaleSource(viewModel: VideoChatViewModel): UserInfoBean {
        val response = apiService.getQuickMatchMale()
        if (response.code != 0 || response.data == null) {
            viewModel.failed.postValue(FailedBean(response.code, "There's no match"))
        }
        else{
            return response.data!!
        }
        throw NoSuchElementException("There's no match")
}
