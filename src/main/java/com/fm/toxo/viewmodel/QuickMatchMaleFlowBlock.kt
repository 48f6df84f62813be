package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.apiService

/**
 * Answers the matched user only on success. Otherwise it posts a failure and the flow ends in its
 * catch step with no value.
 */
internal suspend fun quickMatchMaleSource(viewModel: VideoChatViewModel): UserInfoBean {
        val resIds = apiService.getQuickMatchMale()
        if (resIds.code != 0 || resIds.data == null) {
            viewModel.failed.postValue(FailedBean(resIds.code, "There's no match"))
        }
        else{
            return resIds.data!!
        }
        throw NoSuchElementException("There's no match")
}
