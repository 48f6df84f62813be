package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.getApiService


/**
 * Answers at most once. On failure nothing is answered (the flow ends in its catch step) and a
 * fixed message replaces the server's.
 */
suspend fun quickMatchFemaleSource(vm: VideoChatViewModel): UserInfoBean {
        val response = getApiService().getQuickMatchFemale()
        if (response.code != 0 || response.data == null) {
            vm.failed.postValue(FailedBean(response.code, "There's no match"))
        } else {
            return response.data
        }
        throw NoSuchElementException("There's no match")
    }
