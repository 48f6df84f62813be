package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.getApiService

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits at most once. On failure nothing is emitted and a fixed message replaces the server's.
 */
suspend fun VideoChatViewModel.fetchQuickMatchFemale(collector: FlowCollector<UserInfoBean>) {
        val response = getApiService().getQuickMatchFemale()
        if (response.code != 0 || response.data == null) {
            failed.postValue(FailedBean(response.code, "There's no match"))
        } else {
            collector.emit(response.data)
        }
    }
