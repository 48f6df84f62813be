package com.fm.toxo.viewmodel

import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.apiService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the matched user only on success. Otherwise it posts a failure and the flow completes with
 * no value.
 */
internal class QuickMatchMaleFlowBlock(private val viewModel: VideoChatViewModel) : suspend (FlowCollector<UserInfoBean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserInfoBean>) {
        val resIds = apiService.getQuickMatchMale()
        if (resIds.code != 0 || resIds.data == null) {
            viewModel.failed.postValue(FailedBean(resIds.code, "There's no match"))
        }
        else{
            collector.emit(resIds.data!!)
        }
    }
}
